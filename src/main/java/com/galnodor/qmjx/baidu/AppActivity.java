/*
 * Bridges a Cocos2d-x game to the Baidu game SDK. Static BD* methods start login, payment and
 * shutdown through the activity instance stored in onCreate. SDK callbacks report outcomes to
 * native code through JniCallback. SDK initialization finishes asynchronously, so a login
 * requested before then is recorded in mNeedLogin and started by the init callback. Lifecycle
 * events are forwarded to the analytics and ad-page helpers created in onCreate.
 */
package com.galnodor.qmjx.baidu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.bd.sdk.JniCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    public static final String TAG = "Guaji Java Log";
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;
	public static final String bdAppkey="YOUR_APP_KEY";
	public static final String bdAppId="0";
	/**
	 * This is set in onCreate. The static BD* entry points call through it, so calling them
	 * before onCreate throws a NullPointerException.
	 */
	private static AppActivity _gameActivity=null;
	public String mApporderId;
	public String mProductId;

    // 原始sdk init是否已经执行
    public boolean mSdkInit;
    // 是否等待登录
    public boolean mNeedLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Stored before initBDSdk because the init callback calls bdLogin through this static
        // reference.
        _gameActivity = this;
    	initBDSdk();
    	setSuspendWindowChangeAccountListener();
		setSessionInvalidListener();

    	// Created after SDK setup; onResume, onPause, onStop and onDestroy assume these are
    	// non-null.
    	mActivityAnalytics = new ActivityAnalytics(this);
		mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
				// 广告页面关闭
				Toast.makeText(getApplicationContext(),"\u7f01\u0445\u753b\u5a13\u544a\u5799",Toast.LENGTH_LONG).show();
			}
		});


    }

    //sdk退出
    public static void BDExitSdk()
    {
    	_gameActivity.exitSdk();
	}
    //sdk登录
    public static void BDdoSdkLogin()
    {
    	_gameActivity.bdLogin();
    }
    
    //sdk pay
    public static void BDdoSdkPay(String productId, String apporderId,
    		String productname, String moneyamount, String uid)
    {
    	// Saved on the shared instance because the pay success callback reports these fields, not
    	// its own arguments.
    	_gameActivity.mApporderId=apporderId;
    	_gameActivity.mProductId=productId;
    	_gameActivity.bdPay(apporderId, productId, productname, moneyamount, uid);
    }
    //sdk退出
    public void exitSdk() 
    {
		BDGameSDK.destroy();
	}
 	public void initBDSdk() 
 	{
		 // Both flags start false, so a login requested now waits until the init callback sets
		 // mSdkInit.
		 mSdkInit = false;
	     mNeedLogin = false;
         BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
         // The id string is parsed to int here, so a non-numeric value throws
         // NumberFormatException before init.
         mBDGameSDKSetting.setAppID(Integer.parseInt(bdAppId));
         mBDGameSDKSetting.setAppKey(bdAppkey);

		 mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		 //设置横竖屏，SDK会根据不同的朝向显示不同的图片,SDK会根据不同的朝向显示不同的图片,游戏必须调用！
		 mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
		 BDGameSDK.init(this, mBDGameSDKSetting, new IResponse<Void>(){
		        @Override
		        public void onResponse(int resultCode, String resultDesc, Void extraData) {
					// Result 0 is success. Any other code fails initialization and, if a login was
					// waiting, reports failure with an empty user id and token.
					switch (resultCode) {
						case 0:
		                //init success
                        mSdkInit = true;
                        // Runs the login deferred by an earlier bdLogin call, then clears the
                        // flag.
                        if (mNeedLogin)
                        {
	                    	_gameActivity.bdLogin();
	                    	mNeedLogin = false;
	                    }
						break;

			        default:
			        if (mNeedLogin) JniCallback.nativeLoginResultCallback(0, "", "");
		            break;
    		    }
		    }});
    }
    //sdk登录
    public void bdLogin()
    {
    	// Before init succeeds, only the request is recorded, and the init callback starts it
    	// later.
    	if (!mSdkInit)
        {
            mNeedLogin = true;
            return;
        }
    	
    	BDGameSDK.login(new IResponse<Void>() {
	        @Override
	        public void onResponse(int resultCode, String resultDesc, Void extraData) 
	        {
	            switch (resultCode) 
	            {
	            	// Code 0 passes state 1 with the uid and access token, -20 starts a new login,
	            	// and any other code passes state 0 with empty strings.
	            	case 0:
			        // 登陆成功后会回调实现该方法，接入方需要参考接口说明做相应的处理
			        // 比如显示账号信息或者调用登陆成功接口
			        String _userId = BDGameSDK.getLoginUid();
			        String _userAccessToken = BDGameSDK.getLoginAccessToken();
					JniCallback.nativeLoginResultCallback(1,_userId,_userAccessToken);
			        break;
					case -20:
						_gameActivity.bdLogin();
					break;
			        default:
					// 登陆失败接入方根据需求做相应的处理
						JniCallback.nativeLoginResultCallback(0, "", "");
			        break;
		        }
	        }
    	});
    }
    //sdk支付
    public void bdPay(String cpOrderId,
    				  String productCodeId,
    				  String productname,
    				  String moneyamount,
    				  String uid)
    {
    	// 定义计费传入参数
    	PayOrderInfo payOrderInfo = new PayOrderInfo();
    	payOrderInfo.setCooperatorOrderSerial(cpOrderId);
    	payOrderInfo.setProductName(productname);

    	// The amount string is parsed as a long count of cents, so "600" becomes 600. A
    	// non-numeric string throws before pay is called.
    	payOrderInfo.setTotalPriceCent(Long.parseLong(moneyamount));
    	payOrderInfo.setRatio(1);
    	// The caller's uid travels as the order's extra info.
    	payOrderInfo.setExtInfo(uid);

    	if (payOrderInfo != null) {
        	BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>(){
            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) 
            {
	                // Only 0 and -31 reach native code, as state 1 with the saved ids or state 0
	                // with empty strings. Other codes report nothing.
	                switch (resultCode) 
	                {
	                case 0:
	                    // 支付成功
	                    JniCallback.nativePayCallback(1,mApporderId,mProductId);
	                    break;
	                case -31:
	                    // 支付失败
	                    JniCallback.nativePayCallback(0, "", "");
	                    break;
	                default:
	                    break;
	            }
            }});
    	}
    }
    
	private void setSuspendWindowChangeAccountListener() {

		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				Log.e("------------------", resultCode+"::::::"+resultDesc);
				// Codes -21 and 0 both call nativeDelayEnter; other codes are only logged.
				switch (resultCode) {
				case -21:
					JniCallback.nativeDelayEnter();
					break;
				case 0:
					JniCallback.nativeDelayEnter();
					break;
				default:
					break;
				}
			}

		});

	}

	private void setSessionInvalidListener() {

		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only result 0 triggers nativeDelayEnter.
				if (resultCode == 0) {
					JniCallback.nativeDelayEnter();
				}
			}
		});

	}
    
    @Override
    protected void onResume() {
        super.onResume();
        mActivityAnalytics.onResume();
        mActivityAdPage.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityAdPage.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityAnalytics.onPause();
        mActivityAdPage.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // The ad page and the SDK are torn down before the superclass finishes destruction.
        mActivityAdPage.onDestroy();
		BDGameSDK.destroy();
        super.onDestroy();
    }
}
