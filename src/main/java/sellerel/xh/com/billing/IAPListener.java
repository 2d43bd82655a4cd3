/*
 * Records the result of each purchase-SDK billing callback in SharedPreferences so other code can
 * read it later. A success code writes "buyResult" = 1 to "Cocos2dxPrefsFile" and, for the two
 * one-time products, sets an ownership flag in "ifbuygood". A failure writes -1 and shows a toast.
 * Which product the result belongs to is read from MMBilling.currentBuyID and MMBilling.toolName,
 * so MMBilling.pay must set them before the callback arrives. The download, apply, query and
 * unsubscribe callbacks do nothing.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private Context context;
	private SharedPreferences sp, ifBuyGood;
	private Purchase purchase;

	public static IAPListener Listener = null;

	
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int arg0, HashMap arg1) {
		// Any code other than these three, a cancel included, falls to the failure branch.
		if (102 == arg0 ||
			104 == arg0 ||	
		1001 == arg0 ) 			 //计费成功
		{
		
			sp.edit().putInt("buyResult", 1).commit();
			
			// These flags are the ones MMBilling.pay checks before ordering PAYID_001 or PAYID_01,
			// so a second order of either product is refused. currentBuyID still holds the id from
			// the last pay call, because nothing clears it.
			if(PayConstants.PAYID_001.equals(MMBilling.currentBuyID))
		    {
				ifBuyGood.edit().putBoolean("one", true).commit();
		    }
			if(PayConstants.PAYID_01.equals(MMBilling.currentBuyID))
		    {
				ifBuyGood.edit().putBoolean("five", true).commit();
		    }
			

		} else { // 计费不成功或者取消
			
			
			// toolName is the display name set by the last pay call.
			Toast.makeText(context, "购买" + MMBilling.toolName+"失败！", Toast.LENGTH_SHORT).show();
			sp.edit().putInt("buyResult", -1).commit();
			
		}
		
	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("初始化结果:" + Purchase.getReason(code));
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
		
	}

	@Override
	public void onUnsubscribeFinish(int arg0) {
		
	}

	/**
	 * Both preference files are opened in private mode here, so the listener must be built with a
	 * valid Context before billing starts. Each new instance replaces the one held in the static
	 * Listener.
	 */
	public IAPListener(Context con, Purchase purchase) {
		this.context = con;
		sp = con.getSharedPreferences("Cocos2dxPrefsFile",
				Context.MODE_PRIVATE);
		ifBuyGood = con.getSharedPreferences("ifbuygood",
				Context.MODE_PRIVATE);
		this.purchase = purchase;
		
		Listener = this;
		
	}

}
