/*
 * Wraps the purchase SDK behind static state that MMBilling and IAPListener share. The constructor
 * saves the context, the Purchase and the listener. MMBillingInit then registers the app
 * credentials, starts the SDK with that listener and opens the "ifbuygood" preferences. pay turns
 * a product number into a display name and a paycode, publishes them as currentBuyID and toolName,
 * and posts the order to the UI thread of DuckHuntSuper's activity. The calls must run in that
 * order, because pay depends on purchase, listener and sp being set.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.DuckHuntSuper;

public class MMBilling {
	public static MMBilling mmbilling =null;
	public static Context context;
    public static Purchase purchase;
   
    public static IAPListener listener;
    /**
     * toolName and currentBuyID are written by pay and read by IAPListener.onBillingFinish.
     */
    public static String toolName =null;
    public static String currentBuyID =null;
    public static boolean ONEMINUTECOIN =false;
    public static boolean TENMINUTECOIN =false;
    
    /**
     * NUM1 to NUM15 are the only ids pay maps to a product.
     */
    public static final int NUM1 =1;
    public static final int NUM2 =2;
    public static final int NUM3 =3;
    public static final int NUM4 =4;
    public static final int NUM5 =5;
    public static final int NUM6 =6;
    public static final int NUM7 =7;
    public static final int NUM8 =8;
    public static final int NUM9 =9;
    public static final int NUM10 =10;
    public static final int NUM11 =11;
    public static final int NUM12 =12;
    public static final int NUM13 =13;
    public static final int NUM14 =14;
    public static final int NUM15 =15;

    public static boolean isPay = false;
    
    public static boolean result = false;
    

    public static String payId =null;
    /**
     * Stays null until MMBillingInit succeeds. The order runnable reads it to check the one-time
     * flags.
     */
    public static SharedPreferences sp =null;
    
    private static int type=0;
    
    public static final int BUY_OK = 1;//购买成功
    public static final int BUY_FAILED = 2;//购买失败
    
    
    
    
    /**
     * Each assignment writes a static field, so constructing a new instance overwrites the shared
     * state.
     */
    public MMBilling(Context context,Purchase purchase,IAPListener listener){
    	this.context =context;
    	this.purchase =purchase;
    	this.listener =listener;
    	mmbilling =this;
    }
    
    /**
     * 初始化purchase
     */
    public boolean MMBillingInit(){
    	// Returns false if any of the three calls throws, which can leave sp unset.
    	boolean result =false;
    	try{
			purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);
			purchase.init(context, listener);
			
			sp =context.getSharedPreferences("ifbuygood", Context.MODE_PRIVATE);
			result =true;
			
		}catch(Exception e){
			System.out.println("初始化有异常");
		}
    	
    	return result;
    }
    
    
    /**
     * An id outside 1 to 15 matches no case, so payId and toolName keep the previous call's values
     * and that product is ordered again. Example: pay(2) sets toolName "20金币" and payId and
     * currentBuyID to PAYID_01.
     */
    public static boolean pay(final int id){
    	type=id;
    	switch(id){
    	case NUM1:
    		toolName ="1金币";
    		payId =PayConstants.PAYID_001;	
    		break;
    	case NUM2:
    		toolName ="20金币";
    		payId =PayConstants.PAYID_01;	
    		break;
    	case NUM3:
    		toolName ="400金币";
    		payId =PayConstants.PAYID_1;
    		break;
    	case NUM4:
    		toolName ="1000金币";
    		payId =PayConstants.PAYID_2;
    		break;
    	case NUM5:
    		toolName ="1600金币";
    		payId =PayConstants.PAYID_3;
    		break;
    	case NUM6:
    		toolName ="2500金币";
    		payId =PayConstants.PAYID_4;
    		break;
    	case NUM7:
    		toolName ="3500金币";
    		payId =PayConstants.PAYID_5;
    		break;
    	case NUM8:
    		toolName ="5000金币";
    		payId =PayConstants.PAYID_6;
    		break;
    	case NUM9:
    		toolName ="8000金币";
    		payId =PayConstants.PAYID_8;
    		break;
    	case NUM10:
    		toolName ="12000金币";
    		payId =PayConstants.PAYID_10;
    		break;
    	case NUM11:
    		toolName ="15000金币";
    		payId =PayConstants.PAYID_12;
    		break;
    	case NUM12:
    		toolName ="20000金币";
    		payId =PayConstants.PAYID_15;
    		break;
    	case NUM13:
    		toolName ="30000金币";
    		payId =PayConstants.PAYID_20;
    		break;
    	case NUM14:
    		toolName ="999999金币";
    		payId =PayConstants.PAYID_30;
    		break;
    	case NUM15:
    		
    		toolName ="解锁全部关卡";
    		payId=PayConstants.PAYID_JS;
    		break;
    	}
    	currentBuyID = payId;
    	
    	//需要在主线程中更新
    
    	DuckHuntSuper.getAct().runOnUiThread(new Runnable() {
    		public void run() {

    			try{
    		    	
    		    	// The flags "one" and "five" are set by IAPListener after a successful
    		    	// purchase. When a flag is set, the code shows a toast and returns without
    		    	// ordering.
    		    	if(PayConstants.PAYID_001.equals(payId)){
    		    		if(sp.getBoolean("one", false) ){
    		    			Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_SHORT).show();
    		    	    	return ;
    		    		}
    		    	}
    		    	if(PayConstants.PAYID_01.equals(payId)){
    		    		if(sp.getBoolean("five", false) ){
    		    			Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_SHORT).show();
    		    	    	return ;
    		    		}
    		    	}
    			

    				// Orders a quantity of 1 with the shared listener. The billing result arrives
    				// through onBillingFinish.
    				String orderID = purchase.order(context, payId, 1, listener);
    				System.out.println("购买返回的订单号："+orderID);
    				
    			}catch(Exception e){
    				System.out.println("购买异常");
    				result =false;
    				isPay =false;
    				e.printStackTrace();
    			}
    		
    		};
    	});
    	return result;
    }

}
