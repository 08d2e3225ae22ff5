// Stand-in for the other payment SDK (not rebuilt): called when it lets the game exit.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
	void GuGameExit();
}
