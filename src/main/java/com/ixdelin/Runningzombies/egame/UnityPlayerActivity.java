package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
	// 游戏脚本读取的开关，由 payClass 按 SDK 的配置设置
	public static int DropA, DropFree, DropB, DropC, DropD, DropE, PaymentForCancel;
	public static int MM, TouShu, Buy, ScreenControl, ShowTip, ShowTipHD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// payClass must be initialised before the game calls pay or exit.
		payClass.getInstance().init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		payClass.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		payClass.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		payClass.getInstance().onDestroy();
		super.onDestroy();
	}

	/** Tells the game to drop its package. */
	public static void DropPackage() {
		UnityPlayer.UnitySendMessage("PaymentCtl", "DropPackage", "");
	}
}
