// Stand-in for the GuGame billing SDK (not rebuilt): the result of a payment.
package com.gugame.gusdk;

public interface GuGameCallback {
	void paySusses();

	void payFaild();

	void payCancal();
}
