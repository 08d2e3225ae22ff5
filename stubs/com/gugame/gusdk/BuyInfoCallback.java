// Stand-in for the GuGame billing SDK (not rebuilt): the configuration that the SDK hands the game.
package com.gugame.gusdk;

public interface BuyInfoCallback {
	void setdrop(int DropAct, int DropChe, int DropAu);

	void setHappiness(int payNumber, int ji, int Kong);

	void setMianFei(int i);

	void setMonth(int month);

	void setMyDlog(int i);

	void setSound(boolean on);

	void setOtherKong(String a, String b, String c);

	void setKong(int SannianSwitch, int Guanggao, int TuichuSwitch, int LiebiaoSwitch);
}
