/*
 * Each test launches DuckHuntSuper afresh, so onCreate rebuilds billing, and then buys through
 * MMBilling.pay. The stub Purchase answers every order with 401, which counts as a failure, so the
 * tests imitate paid orders by calling IAPListener.Listener.onBillingFinish directly with 102 or
 * 1001. Results are read from "Cocos2dxPrefsFile" (buyResult) and "ifbuygood" (flags for one-off
 * items).
 */
package sellerel.xh.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.billing.IAPListener;
import sellerel.xh.com.billing.MMBilling;
import sellerel.xh.com.billing.PayConstants;

/** The app as it joins itself: launch DuckHuntSuper, then buy as the game's engine does, through MMBilling.pay. */
@RunWith(RobolectricTestRunner.class)
public class DuckHuntSuperTest {

	/**
	 * setup() takes the activity through create, start and resume, so billing is initialised
	 * before the test goes on.
	 */
	private DuckHuntSuper launch() {
		return Robolectric.buildActivity(DuckHuntSuper.class).setup().get();
	}

	private SharedPreferences prefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void launchSetsUpBilling() {
		// Init prints its result to standard out, so output is captured only during launch and is
		// restored in finally even if launch throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		DuckHuntSuper act;
		try {
			act = launch();
		} finally {
			System.setOut(out);
		}

		assertEquals("bjkp.xh.com", act.getPackageName());
		assertEquals("DuckHuntSuper", act.getApplicationInfo().loadLabel(act.getPackageManager()).toString());
		Intent start = act.getPackageManager().getLaunchIntentForPackage("bjkp.xh.com");
		assertEquals(DuckHuntSuper.class.getName(), start.getComponent().getClassName());

		assertSame(act, DuckHuntSuper.getAct());
		assertSame(Purchase.getInstance(), MMBilling.purchase);
		assertSame(IAPListener.Listener, MMBilling.listener);
		assertSame(MMBilling.sp, prefs(act, "ifbuygood"));
		// The stub reports INIT_OK only when both app id and key were set, so this also shows that
		// MMBillingInit called setAppInfo.
		assertTrue(printed.toString().contains("初始化结果:" + Purchase.getReason(Purchase.INIT_OK)));
	}

	@Test
	public void payNamesTheItemAndAnUnpaidOrderFails() {
		DuckHuntSuper act = launch();

		MMBilling.pay(MMBilling.NUM15);

		assertEquals("解锁全部关卡", MMBilling.toolName);
		assertEquals(PayConstants.PAYID_JS, MMBilling.payId);
		assertEquals(PayConstants.PAYID_JS, MMBilling.currentBuyID);
		assertEquals("购买解锁全部关卡失败！", ShadowToast.getTextOfLatestToast());
		// The default of 0 tells an unwritten key apart from the -1 written for a failed order.
		assertEquals(-1, prefs(act, "Cocos2dxPrefsFile").getInt("buyResult", 0));
	}

	@Test
	public void paidOrderIsRecorded() {
		DuckHuntSuper act = launch();
		SharedPreferences ifBuyGood = prefs(act, "ifbuygood");

		// the SDK's answer for a paid order, as the real one would give it
		MMBilling.pay(MMBilling.NUM4);
		// pay has already had 401 from the stub; this second callback overwrites buyResult with 1,
		// and NUM4 sets no one-off flag.
		IAPListener.Listener.onBillingFinish(102, new HashMap());
		assertEquals(1, prefs(act, "Cocos2dxPrefsFile").getInt("buyResult", 0));
		assertTrue(ifBuyGood.getAll().isEmpty());

		MMBilling.pay(MMBilling.NUM1);
		IAPListener.Listener.onBillingFinish(102, new HashMap());
		assertTrue(ifBuyGood.getBoolean("one", false));
		assertFalse(ifBuyGood.getBoolean("five", false));

		MMBilling.pay(MMBilling.NUM2);
		// Code 1001 is taken as paid too, and NUM2 marks "five".
		IAPListener.Listener.onBillingFinish(1001, new HashMap());
		assertTrue(ifBuyGood.getBoolean("five", false));
	}

	@Test
	public void oneOffItemIsSoldOnce() {
		DuckHuntSuper act = launch();
		// With "one" already set, NUM1 is refused before any order is placed, so buyResult is
		// never written.
		prefs(act, "ifbuygood").edit().putBoolean("one", true).commit();

		MMBilling.pay(MMBilling.NUM1);
		assertEquals("抱歉，该商品只能购买一件", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs(act, "Cocos2dxPrefsFile").contains("buyResult"));

		// The "one" flag does not block NUM2, which goes on to order and fails as usual.
		MMBilling.pay(MMBilling.NUM2);
		assertEquals("购买20金币失败！", ShadowToast.getTextOfLatestToast());
	}
}
