/*
 * Robolectric tests that start the app through its launcher intent, call AppActivity's static SDK
 * entry points, and check the messages that the Baidu SDK stubs and the JniCallback shadow write
 * to the log, compared per tag as whole lists in call order. The stub BDGameSDK keeps its answers
 * in static fields (initResult, loginResults, payResult, the registered listeners, the last uid
 * and token). Tests set these fields before a call to choose its answer, and the values outlive a
 * single launch.
 */
package com.galnodor.qmjx.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Builds the activity that the launcher intent names. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and the next
        // line then throws NullPointerException. The controller comes back before any lifecycle
        // step, so callers pick create() or setup().
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Keeps only each entry's message, in logged order, including entries from every launch made
     * in the same test.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The stub makes a fresh random uid and token on each successful login, so call this after the
     * login being checked.
     */
    private static String signedIn() {
        return "nativeLoginResultCallback(1, " + BDGameSDK.getLoginUid() + ", " + BDGameSDK.getLoginAccessToken() + ")";
    }

    /**
     * payResult is private with no setter, so it is written by reflection. It is read at every
     * later pay call, so it sets the answer for the next BDdoSdkPay, not the one just made.
     */
    private static void answerPay(int resultCode) throws ReflectiveOperationException {
        Field payResult = BDGameSDK.class.getDeclaredField("payResult");
        payResult.setAccessible(true);
        payResult.setInt(null, resultCode);
    }

    @Test
    public void startsFromLauncherIntentAndTellsSdkOfLifecycle() throws Exception {
        ActivityController<? extends Activity> app = launch().setup();
        assertTrue(app.get() instanceof AppActivity);
        app.pause().stop().destroy();
        // Index 0 holds the settings AppActivity passed to init, and destroy must follow with
        // nothing logged between. The ad page hears all four later steps, analytics only resume
        // and pause.
        assertEquals(List.of("init appId=0 appKey=YOUR_APP_KEY domain=RELEASE orientation=PORTRAIT", "destroy"),
                logs("BDGameSDK"));
        assertEquals(List.of("onResume", "onPause", "onStop", "onDestroy"), logs("ActivityAdPage"));
        assertEquals(List.of("onResume", "onPause"), logs("ActivityAnalytics"));
    }

    @Test
    public void exitDestroysSdk() throws Exception {
        launch().setup();
        // Exit alone, with the activity still alive, must log destroy right after init.
        AppActivity.BDExitSdk();
        assertEquals("destroy", logs("BDGameSDK").get(1));
    }

    @Test
    public void closingAdPageShowsToast() throws Exception {
        launch().setup();
        // close() calls the listener of the last ActivityAdPage made, here the one AppActivity
        // built during setup. The toast text must match exactly.
        ActivityAdPage.close();
        assertTrue(ShadowToast.showedToast("\u7f01\u0445\u753b\u5a13\u544a\u5799"));
    }

    @Test
    public void loginAskedBeforeInitWaitsForInitResult() throws Exception {
        // Only create() runs, and login is asked twice before the main looper is idled, which is
        // where the stub runs its init answer. Both requests must then end in a single success
        // callback.
        launch().create();
        AppActivity.BDdoSdkLogin();
        AppActivity.BDdoSdkLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(signedIn()), logs("JniCallback"));
        // With init answering -1, a login on a new launch must end in the failure callback with
        // empty uid and token. The first launch's entries stay in the list.
        BDGameSDK.initResult = -1;
        launch().create();
        AppActivity.BDdoSdkLogin();
        shadowOf(Looper.getMainLooper()).idle();
        // Put back because the field is static and later init calls would keep answering -1.
        BDGameSDK.initResult = 0;
        assertEquals(List.of(signedIn(), "nativeLoginResultCallback(0, , )"), logs("JniCallback"));
    }

    @Test
    public void loginStartsAgainOnMinus20AndSendsFailure() throws Exception {
        launch().setup();
        // One queued code is used per stub login call. The first request gets -20, must ask again
        // and gets 0 (success). The second gets -1 and only a failure callback. subList skips the
        // init line.
        BDGameSDK.loginResults.addAll(List.of(-20, 0, -1));
        AppActivity.BDdoSdkLogin();
        AppActivity.BDdoSdkLogin();
        assertEquals(List.of("login -> -20", "login -> 0", "login -> -1"), logs("BDGameSDK").subList(1, 4));
        assertEquals(List.of(signedIn(), "nativeLoginResultCallback(0, , )"), logs("JniCallback"));
    }

    @Test
    public void paySendsOrderAndAnswersNativeSide() throws Exception {
        launch().setup();
        // Trace: p1 meets the default -31 and gives (0, , ). p2 meets 0 and gives (1, o2, p2), so
        // the order id comes before the product id. p3 meets -32 and gives no callback. p4 throws
        // because "6.00" is not a whole number.
        AppActivity.BDdoSdkPay("p1", "o1", "Gold", "600", "u1");
        answerPay(0);
        AppActivity.BDdoSdkPay("p2", "o2", "Gems", "1200", "u2");
        answerPay(-32);
        AppActivity.BDdoSdkPay("p3", "o3", "Gems", "100", "u3");
        answerPay(-31);
        assertThrows(NumberFormatException.class, () -> AppActivity.BDdoSdkPay("p4", "o4", "Gems", "6.00", "u4"));
        assertEquals("pay serial=o1 name=Gold cents=600 ratio=1 ext=u1 -> -31", logs("BDGameSDK").get(1));
        assertEquals(List.of("nativePayCallback(0, , )", "nativePayCallback(1, o2, p2)"), logs("JniCallback"));
    }

    @Test
    public void accountSwitchAndSessionExpiryEnterAgain() throws Exception {
        launch().setup();
        for (int resultCode : new int[] {-21, 0, 1}) {
            BDGameSDK.changeAccountListener.onResponse(resultCode, "", null);
        }
        BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        // Five answers must give exactly three nativeDelayEnter calls; this fixes the count, not
        // which codes cause them.
        assertEquals(List.of("nativeDelayEnter()", "nativeDelayEnter()", "nativeDelayEnter()"), logs("JniCallback"));
    }
}
