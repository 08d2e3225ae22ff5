// Stand-in for the GuGame billing SDK (not rebuilt): the channel name and the SIM's provider.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class PhoneUtils {
	/** The app's meta-data of that name, or null. */
	public static String getChannelName(Activity activity, String key) {
		try {
			Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return meta == null ? null : meta.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 anything else. */
	public static int getProvidersType(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		switch (operator == null ? "" : operator) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return 1;
		case "46001": case "46006": case "46009":
			return 2;
		case "46003": case "46005": case "46011":
			return 3;
		default:
			return 0;
		}
	}
}
