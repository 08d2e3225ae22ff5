// Stand-in for the GuGame billing SDK (not rebuilt). It answers unpaid: a payment succeeds, or goes
// to the other SDK, only when a test sets paid or toOtherSdk. The configuration that init hands on
// is all zero until a test sets it.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class GuGame {
	public static int c1;
	public static int[] drop = new int[3], happiness = new int[3], kong = new int[4];
	public static int month;
	public static boolean paid, toOtherSdk;
	private static GuGame instance;
	private Activity activity;

	public static GuGame getInstance() {
		if (instance == null) {
			instance = new GuGame();
		}
		return instance;
	}

	public void init(Activity activity, Context context, boolean a, boolean b, BuyInfoCallback callback) {
		this.activity = activity;
		callback.setdrop(drop[0], drop[1], drop[2]);
		callback.setHappiness(happiness[0], happiness[1], happiness[2]);
		callback.setMonth(month);
		callback.setKong(kong[0], kong[1], kong[2], kong[3]);
	}

	public void pay(String code, GuGameCallback callback, OtherSDKCallback other) {
		pay(code, false, callback, other);
	}

	public void pay(String code, boolean b, GuGameCallback callback, OtherSDKCallback other) {
		Log.i("GuGame", "pay " + code);
		if (toOtherSdk) {
			other.pay(code, "");
		} else if (paid) {
			callback.paySusses();
		} else {
			callback.payFaild();
		}
	}

	public void otherTj(int event) {
		Log.i("GuGame", "otherTj " + event);
	}

	public void showToast(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public void otherExit(OtherSDKCallback callback) {
		callback.orherExit();
	}

	public void GuGameExit() {
		activity.finish();
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
