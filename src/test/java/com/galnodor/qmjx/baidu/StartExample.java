/*
 * Runs one full session with no assertions: launch through AppActivityTest.launch(), then login,
 * pay, exit and the activity's teardown. The order comes from system properties, and amountCents
 * must be whole digits, since the pay test shows a decimal string throws NumberFormatException.
 */
package com.galnodor.qmjx.baidu;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app, then logs in, pays the order given as system properties and exits. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> app = AppActivityTest.launch().setup();
        AppActivity.BDdoSdkLogin();
        AppActivity.BDdoSdkPay(System.getProperty("productId"), System.getProperty("orderId"),
                System.getProperty("productName"), System.getProperty("amountCents"), System.getProperty("uid"));
        AppActivity.BDExitSdk();
        app.get().finish();
        app.pause().stop().destroy();
    }
}
