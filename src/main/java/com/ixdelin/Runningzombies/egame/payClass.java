/*
 * Routes in-app purchase requests from the game to the GuGame payment SDK and to a second SDK
 * behind otherClass, and copies switch values supplied by the SDK into static fields of
 * UnityPlayerActivity. init must run first, because pay, exit and the callbacks all use the stored
 * mActivity and mContext. A pay call reaches GuGame.pay together with gameCallback and
 * otherSDKCallback. When GuGame hands the purchase to the other SDK through otherSDKCallback.pay,
 * the result arrives in guGameOtherCallback, and both result paths end in PaymentCtl.success or
 * PaymentCtl.fail. The jidi value set by setHappiness is later read by pay.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.Funny.PaymentCtl;
import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;

public class payClass{
	public static Activity mActivity;
	public static Context mContext;
	public static payClass instance;
	private static int funcID = 0;
	/**
	 * Holds the last code of 100 or less passed to pay; the UI-thread runnable reads it only when
	 * it later runs.
	 */
	public static String SIM_ID;
	/** 由 setHappiness 回调设置；为 0 时计费点 15 在该运营商下不可用 */
	private static int jidi = 1;
	
	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static payClass getInstance() {
		if (instance == null) {
			synchronized (payClass.class) {
				instance = new payClass();
			}
		}
		return instance;
	}
	
	/**
	 * Stores the activity and context in static fields and logs the channel name read from the
	 * UMENG_CHANNEL entry. It then initializes GuGame with setBuyinfoCallback, so its
	 * configuration callbacks can arrive, and initializes otherClass after that.
	 */
	public void init(Activity activity,Context context) {
		
		mActivity=activity;
		mContext=context;

		String channelName = PhoneUtils.getChannelName(mActivity, "UMENG_CHANNEL");
		Log.i("tag","channelName="+channelName);
		// 初始化SDK
		GuGame.getInstance().init(activity, context,true,true,setBuyinfoCallback);
		Log.i("tag", "payClass初始化");
		otherClass.getInstance().init(context,activity);
		Log.i("tag", "payClass初始化end");


	}
	
	/**
	 * Handles results from GuGame itself. Success maps to PaymentCtl.success, while failure and
	 * cancel both map to PaymentCtl.fail, each after 500 ms.
	 */
	public static GuGameCallback gameCallback = new GuGameCallback() {
		
		@Override
		public void paySusses() {
			// new Handler() binds to the calling thread's Looper, so this callback must arrive on
			// a thread that has one.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PaymentCtl.success();
				}
			},500);
			

		}
		
		@Override
		public void payFaild() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PaymentCtl.fail();
				}
			},500);
			
		}
		
		@Override
		public void payCancal() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PaymentCtl.fail();
				}
			},500);
			
		}
	};
	
	/**
	 * Passed to otherClass.otherExit; when the other SDK finishes its exit flow, control returns
	 * to GuGame's exit.
	 */
	public static GuGameOtherExitCallback  guGameOtherExitCallback = new GuGameOtherExitCallback() {
		
		@Override
		public void GuGameExit() {
			GuGame.getInstance().GuGameExit();
		}
	};
	/**
	 * Handles results from the other SDK, where each outcome reports its own code through otherTj
	 * and shows a toast. Only success delays PaymentCtl, by 500 ms; failure and cancel call
	 * PaymentCtl.fail at once.
	 */
	public static GuGameOtherCallback guGameOtherCallback = new GuGameOtherCallback() {
		
		@Override
		public void paySusses() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					PaymentCtl.success();
				}
			},500);
			GuGame.getInstance().otherTj(20);
			GuGame.getInstance().showToast("\u05a7支付成功");
		}
		
		@Override
		public void payFaild(String str) {
			PaymentCtl.fail();
			GuGame.getInstance().otherTj(30);
			GuGame.getInstance().showToast("支付失败");
		}
		
		@Override
		public void payCancal() {
			PaymentCtl.fail();
			GuGame.getInstance().otherTj(40);
			GuGame.getInstance().showToast("取消支付");
		}
	};

	/**
	 * Receives configuration values from GuGame after init and maps them onto UnityPlayerActivity
	 * static fields. Values outside the listed cases leave the matching fields unchanged.
	 */
	public static BuyInfoCallback setBuyinfoCallback = new BuyInfoCallback() {
		public void setdrop(int DropAct,int DropChe,int DropAu) {
			// drop数据回调
			Log.i("tag","d1="+DropAct);
			Log.i("tag","d2="+DropChe);
			Log.i("tag","d3="+DropAu);

			// Example: DropAct 2 gives DropA 1 and DropFree 0, and DropAu 3 gives DropC 1, DropD 0
			// and DropE 1.
			if(DropAct == 0) {
				UnityPlayerActivity.DropA=0;
				UnityPlayerActivity.DropFree=0;
			}
			else if(DropAct == 1) {
				UnityPlayerActivity.DropA=1;
				UnityPlayerActivity.DropFree=1;
			}
			else if(DropAct == 2) {
				UnityPlayerActivity.DropA=1;
				UnityPlayerActivity.DropFree=0;
			}

			// Any nonzero DropChe, including a negative one, gives DropB 1.
			if(DropChe == 0) {
				UnityPlayerActivity.DropB=0;
			}
			else {
				UnityPlayerActivity.DropB=1;
			}

			if(DropAu == 0) {
				UnityPlayerActivity.DropC=0;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=0;
			}
			else if(DropAu == 1) {
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=1;
				UnityPlayerActivity.DropE=1;
			}
			else if(DropAu == 2) {
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=0;
			}
			else if(DropAu == 3) {
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=0;
				UnityPlayerActivity.DropE=1;
			}
			else if(DropAu == 4) {
				UnityPlayerActivity.DropC=1;
				UnityPlayerActivity.DropD=1;
				UnityPlayerActivity.DropE=0;
			}

			// PaymentForCancel follows GuGame.c1 by the same test pay uses: a value of 1 or 3
			// gives 1.
			if(GuGame.c1==1 || GuGame.c1==3)
			{
				UnityPlayerActivity.PaymentForCancel=1;
			}
			else
			{
				UnityPlayerActivity.PaymentForCancel=0;
			}
		}

		@Override
		public void setHappiness(int payNumber, int ji,int Kong) {
			// Example: payNumber 2 sets MM to 0, but ji 2 then overrides it to 1. A payNumber
			// outside 0 to 3 leaves MM as it was unless ji is 2.
			if (payNumber == 0) {
				UnityPlayerActivity.MM = 1;
			} else if(payNumber == 1) {
				UnityPlayerActivity.MM = 1;
			}else if(payNumber == 2) {
				UnityPlayerActivity.MM = 0;
			}else if(payNumber == 3) {
				UnityPlayerActivity.MM = 0;
			}

			// Kept for pay, which rejects code 15 when this is 0 and the provider type is 1.
			jidi = ji;
			if(ji == 2) {
				UnityPlayerActivity.MM = 1;
			}
		}

		@Override
		public void setMianFei(int i) {

		}
		
		@Override
		public void setMonth(int month) {
			// 月包回调
			if (month == 0) {
				Log.i("tag", "liantong0");

			} else {
				Log.i("tag", "liantong1");
			}
		}

		@Override
		public void setMyDlog(int arg0) {
			
		}

		@Override
		public void setSound(boolean arg0) {

		}

		@Override
		public void setOtherKong(String arg0, String arg1, String arg2) {

		}

		@Override
		public void setKong(int SannianSwitch, int Guanggao, int TuichuSwitch, int LiebiaoSwitch) {
			Log.i("tag","k1="+SannianSwitch);
			Log.i("tag","g1="+Guanggao);
			Log.i("tag","v1="+TuichuSwitch);


			// 设置各种开关状态
			if (SannianSwitch == 0) {
				UnityPlayerActivity.TouShu=0;
			} else {
				UnityPlayerActivity.TouShu=1;
			}

			// Guanggao picks a pair of Buy and ScreenControl values; for example, 4 gives Buy 2
			// and ScreenControl 1.
			if (Guanggao == 0) {
				UnityPlayerActivity.Buy=0;
				UnityPlayerActivity.ScreenControl=0;

			}else if(Guanggao == 1){
				UnityPlayerActivity.Buy=1;
				UnityPlayerActivity.ScreenControl=0;
			}else if(Guanggao == 2){
				UnityPlayerActivity.Buy=2;
				UnityPlayerActivity.ScreenControl=0;
			}else if(Guanggao == 3){
				UnityPlayerActivity.Buy=0;
				UnityPlayerActivity.ScreenControl=1;
			}else if(Guanggao == 4){
				UnityPlayerActivity.Buy=2;
				UnityPlayerActivity.ScreenControl=1;
			}

			// For TuichuSwitch 0 only ShowTip is cleared, and ShowTipHD keeps its earlier value.
			if (TuichuSwitch == 0) {
				UnityPlayerActivity.ShowTip=0;

			}else if(TuichuSwitch == 1){
				UnityPlayerActivity.ShowTip=1;
				UnityPlayerActivity.ShowTipHD=0;

			}else if(TuichuSwitch == 2){
				UnityPlayerActivity.ShowTip=1;
				UnityPlayerActivity.ShowTipHD=1;

			}
			// LiebiaoSwitch is not logged, and only the value 1 triggers DropPackage.
			if (LiebiaoSwitch == 1) {
				UnityPlayerActivity.DropPackage();
			}

		}
	};
	
	/**
	 * Integer.parseInt throws NumberFormatException for a code that is not a decimal integer.
	 */
	public void pay(String code) {
		int codenum =  Integer.parseInt(code);
		// Codes above 100 are shifted down by 100 and sent through the GuGame.pay overload without
		// the boolean, so "115" becomes "15". This happens only when GuGame.c1 is 1 or 3.
		if(codenum>100){
			codenum-=100;
			final String pay=String.valueOf(codenum);
			if(GuGame.c1==1 || GuGame.c1==3)
			{
				Log.i("tag", "code="+codenum);
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("tag","zhifu3");
						GuGame.getInstance().pay(pay, gameCallback, otherSDKCallback);
						Log.i("tag","zhifu4");
					}
				});
			}
		}else{
			// Codes of 100 or less are sent unchanged through the overload that takes true.
			SIM_ID=code;
			Log.i("tag", "zhifu2");
			// Example: "15" on provider type 1 with jidi 0 shows a toast and reports failure
			// without calling GuGame.
			if (code.equals("15") && PhoneUtils.getProvidersType(mContext) == 1 && jidi == 0) {
				GuGame.getInstance().showToast("支付失败,该计费点未开通");
		    	PaymentCtl.fail();
			} else {
				// The SDK call is posted to the UI thread, so pay may be called from another
				// thread once init has run.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("tag","zhifu3");
						GuGame.getInstance().pay(SIM_ID,true, gameCallback, otherSDKCallback);
						Log.i("tag","zhifu4");
					}
				});
			}
		}
		
	}
	/**
	 * Passed to GuGame with each purchase and with exit. Its pay forwards a purchase to otherClass
	 * with guGameOtherCallback, and its orherExit forwards exit with guGameOtherExitCallback.
	 */
	public OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {

		@Override
		public void pay(final String code, final String arg1) {
			/**
			 * 其他SDK执行支付
			 */
			Log.i("jill","arg0="+code+"/"+arg1);
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					otherClass.getInstance().pay(code, arg1, guGameOtherCallback);
				}
			});
			
		}

		@Override
		public void orherExit() {
			/**
			 * 其他支付退出
			 */
			otherClass.getInstance().otherExit(guGameOtherExitCallback);
			
		}
	};
	/**
	 * Starts exit through GuGame on the UI thread, passing otherSDKCallback so the exit can be
	 * forwarded to otherClass.
	 */
	public void exit() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GuGame.getInstance().otherExit(otherSDKCallback);
				Log.i("tedu","Exit");
			}
		});
		
	}
	/**
	 * Forwards lifecycle events to both SDKs; the host activity has to call these from its own
	 * onResume, onPause and onDestroy.
	 */
	public void onResume(){
		GuGame.getInstance().onResume();
		otherClass.getInstance().onResume();
		
	}
	public void onPause(){
		GuGame.getInstance().onPause();
		otherClass.getInstance().onPuase();
	}
	
	/**
	 * Only otherClass receives onDestroy; GuGame is not notified here.
	 */
	public void onDestroy(){
		otherClass.getInstance().onDestroy();
	}

	
}
