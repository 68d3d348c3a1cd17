/*
 * Native methods receiving login, payment and re-entry results from the Java side.
 */
package com.bd.sdk;

public class JniCallback {    
	public static native void nativeLoginResultCallback(int iState, String userId, String token);
	public static native void nativePayCallback(int iState,String orderId, String proCodeId);
	public static native void nativeDelayEnter();

}
