package com.Funny;

import com.unity3d.player.UnityPlayer;

/** Sends the result of a payment to the game's scripts. */
public class PaymentCtl {
	public static void success() {
		UnityPlayer.UnitySendMessage("PaymentCtl", "success", "");
	}

	public static void fail() {
		UnityPlayer.UnitySendMessage("PaymentCtl", "fail", "");
	}
}
