/*
 * Startup activity: it stores itself in a static field that getAct returns, then sets up billing
 * by handing the shared Purchase instance and a new IAPListener to MMBilling and calling
 * MMBillingInit.
 */
package sellerel.xh.com;

import android.app.Activity;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.billing.IAPListener;
import sellerel.xh.com.billing.MMBilling;

/**
 * 启动界面：初始化计费，游戏引擎（不在此工程中）调用 MMBilling.pay
 */
public class DuckHuntSuper extends Activity {
	private static DuckHuntSuper act = null;

	public static DuckHuntSuper getAct() {
		return act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before billing init runs, so getAct already returns this activity during that call.
		act = this;

		Purchase purchase = Purchase.getInstance();
		IAPListener listener = new IAPListener(this, purchase);
		new MMBilling(this, purchase, listener).MMBillingInit();
	}
}
