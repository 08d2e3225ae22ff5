package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.GuGame;
import com.gugame.othersdk.otherClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	private UnityPlayerActivity activity;

	@Before
	public void unpaid() {
		GuGame.c1 = 0;
		GuGame.paid = GuGame.toOtherSdk = otherClass.paid = false;
		GuGame.drop = new int[3];
		GuGame.happiness = new int[3];
		GuGame.kong = new int[4];
	}

	private void start() {
		// setup runs create, start and resume, so payClass is initialised and GuGame's init has
		// handed the current static configuration to the switches.
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** What GuGame was asked and what reached the game's scripts since the last call. */
	private static String log() {
		StringBuilder s = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("GuGame") || item.tag.equals("Unity")) {
				s.append(item.msg).append(';');
			}
		}
		// Clearing the log makes each call report only what happened since the previous call.
		ShadowLog.clear();
		return s.toString();
	}

	private static void idle(long millis) {
		// Nothing posted to the main looper runs until the clock is advanced here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Pays code, expecting the log at once and the result only half a second later. */
	private static void pays(String code, String atOnce, String result) {
		payClass.getInstance().pay(code);
		// Idling 499 ms and then 1 ms pins the delayed result to exactly 500 ms, so it must not
		// appear early.
		idle(499);
		assertEquals(atOnce, log());
		idle(1);
		assertEquals(result, log());
	}

	@Test
	public void startsAndInitialisesPayClass() {
		GuGame.kong = new int[] {1, 2, 2, 0};
		start();
		assertSame(activity, payClass.mActivity);
		assertEquals(2, UnityPlayerActivity.Buy);
		assertEquals(1, UnityPlayerActivity.ShowTipHD);
	}

	@Test
	public void payUpTo100ReportsGuGamesAnswerHalfASecondLater() {
		start();
		pays("5", "pay 5;", "PaymentCtl.fail();");
		GuGame.paid = true;
		pays("5", "pay 5;", "PaymentCtl.success();");
	}

	@Test
	public void payAbove100PaysTheCodeLess100OnlyWhenC1Is1Or3() {
		start();
		for (int c1 : new int[] {1, 3}) {
			GuGame.c1 = c1;
			// Code 115 less 100 is paid as 15.
			pays("115", "pay 15;", "PaymentCtl.fail();");
		}
		GuGame.c1 = 2;
		// With c1 2 nothing is paid and no result ever arrives.
		pays("115", "", "");
	}

	@Test
	public void code15FailsAtOnceOnChinaMobileWhenJiIs0() {
		start();
		// 46000 is an operator code that PhoneUtils maps to provider 1, China Mobile.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46000");
		payClass.getInstance().pay("15");
		assertEquals("支付失败,该计费点未开通", ShadowToast.getTextOfLatestToast());
		// There is no idling here: the refusal is reported at once and GuGame is never asked to
		// pay.
		assertEquals("PaymentCtl.fail();", log());

		// Setting ji, the second value, to 1 lets the same code be paid normally; start re-runs
		// init so the new value takes effect.
		GuGame.happiness = new int[] {0, 1, 0};
		start();
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46000");
		pays("15", "pay 15;", "PaymentCtl.fail();");
	}

	@Test
	public void otherSdkSuccessArrivesLaterAndFailureAtOnce() {
		GuGame.toOtherSdk = otherClass.paid = true;
		start();
		// The other SDK's success is logged with otherTj 20 at once, but it reaches the game only
		// after 500 ms.
		pays("5", "pay 5;otherTj 20;", "PaymentCtl.success();");
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("支付成功"));

		otherClass.paid = false;
		payClass.getInstance().pay("5");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// Failure reaches the game at once, and otherTj 30 follows it.
		assertEquals("pay 5;PaymentCtl.fail();otherTj 30;", log());
	}

	@Test
	public void exitFinishesTheGame() {
		start();
		payClass.getInstance().exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aCodeThatIsNotANumberThrowsBeforeAnyPayment() {
		start();
		assertThrows(NumberFormatException.class, () -> payClass.getInstance().pay("five"));
		idle(500);
		// Even after the full delay, nothing was paid or sent.
		assertEquals("", log());
	}

	@Test
	public void setdropSetsTheDropSwitches() {
		int[][] cases = { // c1, DropAct, DropChe, DropAu -> PaymentForCancel, DropA, DropFree, DropB, DropC, DropD, DropE
				{1, 1, 7, 1, 1, 1, 1, 1, 1, 1, 1}, {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, {3, 2, 0, 2, 1, 1, 0, 0, 1, 0, 0},
				{2, 9, 0, 3, 0, 1, 0, 0, 1, 0, 1}, {0, 0, 0, 4, 0, 0, 0, 0, 1, 1, 0}, {0, 0, 0, 9, 0, 0, 0, 0, 1, 1, 0}};
		// For example, the row 2, 9, 0, 3 expects DropA, DropC and DropE on, and DropAu 4 and 9
		// give the same switches.
		for (int[] c : cases) {
			GuGame.c1 = c[0];
			GuGame.drop = new int[] {c[1], c[2], c[3]};
			start();
			assertArrayEquals(Arrays.copyOfRange(c, 4, 11), new int[] {UnityPlayerActivity.PaymentForCancel,
					UnityPlayerActivity.DropA, UnityPlayerActivity.DropFree, UnityPlayerActivity.DropB,
					UnityPlayerActivity.DropC, UnityPlayerActivity.DropD, UnityPlayerActivity.DropE});
		}
	}

	@Test
	public void setHappinessSetsMM() {
		int[][] cases = {{0, 1, 1}, {2, 1, 0}, {1, 1, 1}, {3, 1, 0}, {9, 1, 0}, {2, 2, 1}}; // payNumber, ji -> MM
		// payNumber 0 or 1 with ji 1 gives MM 1, and 2, 3 or 9 give 0, but payNumber 2 with ji 2
		// gives 1 again.
		for (int[] c : cases) {
			GuGame.happiness = new int[] {c[0], c[1], 0};
			start();
			assertEquals(c[2], UnityPlayerActivity.MM);
		}
	}

	@Test
	public void setKongSetsTheSwitchesAndDropsThePackage() {
		int[][] cases = { // SannianSwitch, Guanggao, TuichuSwitch -> TouShu, Buy, ScreenControl, ShowTip, ShowTipHD
				{1, 1, 1, 1, 1, 0, 1, 0}, {0, 0, 2, 0, 0, 0, 1, 1}, {5, 3, 0, 1, 0, 1, 0, 1},
				{0, 4, 9, 0, 2, 1, 0, 1}, {0, 9, 1, 0, 2, 1, 1, 0}, {0, 2, 0, 0, 2, 0, 0, 0}};
		for (int[] c : cases) {
			GuGame.kong = new int[] {c[0], c[1], c[2], 0};
			start();
			assertArrayEquals(Arrays.copyOfRange(c, 3, 8), new int[] {UnityPlayerActivity.TouShu,
					UnityPlayerActivity.Buy, UnityPlayerActivity.ScreenControl, UnityPlayerActivity.ShowTip,
					UnityPlayerActivity.ShowTipHD});
		}
		// A fourth value of 1, LiebiaoSwitch, makes starting send DropPackage to the game's
		// scripts.
		GuGame.kong = new int[] {0, 0, 0, 1};
		start();
		assertEquals("PaymentCtl.DropPackage();", log());
	}
}
