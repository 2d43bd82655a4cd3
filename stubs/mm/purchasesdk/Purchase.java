/*
 * Stand-in for the carrier's purchase SDK, which no registry serves. It bills nobody:
 * init reports whether the app info was set, and every order is answered unpaid
 * (BILLING_UNPAID, none of the codes the game takes as paid) and places no order.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 101;
	public static final int BILLING_UNPAID = 401;

	private static Purchase instance = null;
	private String appId, appKey;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null || appKey == null ? INIT_NO_APP_INFO : INIT_OK);
	}

	public String order(Context context, String payCode, int count, OnPurchaseListener listener) {
		listener.onBillingFinish(BILLING_UNPAID, new HashMap());
		return null;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case INIT_NO_APP_INFO:
			return "未设置应用信息";
		case BILLING_UNPAID:
			return "未付费：计费服务不可用";
		default:
			return "未知结果(" + code + ")";
		}
	}
}
