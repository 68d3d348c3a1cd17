// Stand-in for the game's native library, which implements JniCallback and is not rebuilt here:
// a Robolectric shadow that logs each call with its arguments.
package org.cocos2dx.lib;

import android.util.Log;

import com.bd.sdk.JniCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniCallback.class)
public class ShadowJniCallback {
    @Implementation
    public static void nativeLoginResultCallback(int iState, String userId, String token) {
        Log.i("JniCallback", "nativeLoginResultCallback(" + iState + ", " + userId + ", " + token + ")");
    }

    @Implementation
    public static void nativePayCallback(int iState, String orderId, String proCodeId) {
        Log.i("JniCallback", "nativePayCallback(" + iState + ", " + orderId + ", " + proCodeId + ")");
    }

    @Implementation
    public static void nativeDelayEnter() {
        Log.i("JniCallback", "nativeDelayEnter()");
    }
}
