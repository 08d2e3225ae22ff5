// Stand-in for the other payment SDK (not rebuilt): the result of a payment.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
	void paySusses();

	void payFaild(String reason);

	void payCancal();
}
