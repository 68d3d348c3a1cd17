// Stand-in for Baidu's game SDK: reaches no service and logs each call. init answers initResult on
// the main looper; login answers the codes queued in loginResults (0 when none); pay answers unpaid.
package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    public static final Queue<Integer> loginResults = new ArrayDeque<>();
    public static int initResult;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;
    private static int payResult = -31;
    private static String uid;
    private static String token;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        Log.i(TAG, "init appId=" + setting.appId + " appKey=" + setting.appKey
                + " domain=" + setting.domain + " orientation=" + setting.orientation);
        new Handler(Looper.getMainLooper()).post(() -> response.onResponse(initResult, "init", null));
    }

    public static void login(IResponse<Void> response) {
        int result = loginResults.isEmpty() ? 0 : loginResults.poll();
        if (result == 0) {
            token = UUID.randomUUID().toString();
            uid = token.substring(0, 8);
        }
        Log.i(TAG, "login -> " + result);
        response.onResponse(result, "login", null);
    }

    public static String getLoginUid() { return uid; }

    public static String getLoginAccessToken() { return token; }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        Log.i(TAG, "pay " + order + " -> " + payResult);
        response.onResponse(payResult, payResult == 0 ? "paid" : "unpaid", order);
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void destroy() { Log.i(TAG, "destroy"); }
}
