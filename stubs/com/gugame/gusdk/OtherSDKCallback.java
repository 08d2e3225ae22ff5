// Stand-in for the GuGame billing SDK (not rebuilt): what GuGame hands to the other payment SDK.
package com.gugame.gusdk;

public interface OtherSDKCallback {
	void pay(String code, String info);

	void orherExit();
}
