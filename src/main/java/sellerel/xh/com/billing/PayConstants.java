/*
 * Holds the app id and key passed to Purchase.setAppInfo, plus the paycodes that MMBilling.pay
 * orders. The suffixes do not follow the NUM indexes. For example, NUM3 orders PAYID_1 and NUM15
 * orders PAYID_JS.
 */
package sellerel.xh.com.billing;

public class PayConstants {
	
	/**
	 * 应用程序id
	 */
	public final static String APPID = "YOUR_MM_APP_ID";
	/**
	 * 应用程序key
	 */
	public final static String APPKEY = "YOUR_MM_APP_KEY";
	
	
	public final static String PAYID_1 ="30000885817603";
	
	public final static String PAYID_2 ="30000885817604";
	
	public final static String PAYID_3 ="30000885817605";
	
	public final static String PAYID_4 ="30000885817606";
	
	public final static String PAYID_5 ="30000885817607";
	
	public final static String PAYID_6 ="30000885817608";
	
	public final static String PAYID_8 ="30000885817609";
	
	public final static String PAYID_10 ="30000885817610";
	
	public final static String PAYID_12="30000885817611";
	
	public final static String PAYID_15 ="30000885817612";
	
	public final static String PAYID_20 ="30000885817613";
	
	
	/**
	 * 解锁全部关卡 
	 */
	public final static String PAYID_JS ="30000885817614";
	
	public final static String PAYID_30 ="30000885817615";
	
	
	/**
	 * PAYID_01 and PAYID_001 are the one-time products, guarded by the "five" and "one" flags in
	 * "ifbuygood".
	 */
	public final static String PAYID_01 ="30000885817602";
	
	public final static String PAYID_001 ="30000885817601";
	
	

}
