// Stand-in for the Unity engine's player (the engine is not rebuilt): a message meant for the
// game's scripts is only logged under the tag "Unity", so a run can read what reached the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
