// Stand-in for the other payment SDK (not rebuilt). It answers unpaid; a payment succeeds only when
// a test sets paid.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;

public class otherClass {
	public static boolean paid;
	private static otherClass instance;

	public static otherClass getInstance() {
		if (instance == null) {
			instance = new otherClass();
		}
		return instance;
	}

	public void init(Context context, Activity activity) {
	}

	public void pay(String code, String info, GuGameOtherCallback callback) {
		if (paid) {
			callback.paySusses();
		} else {
			callback.payFaild("unpaid");
		}
	}

	public void otherExit(GuGameOtherExitCallback callback) {
		callback.GuGameExit();
	}

	public void onResume() {
	}

	public void onPuase() {
	}

	public void onDestroy() {
	}
}
