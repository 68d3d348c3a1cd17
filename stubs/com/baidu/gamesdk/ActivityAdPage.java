// Stand-in for Baidu's game SDK ad page: shows no ad and logs the lifecycle it is told of;
// close() closes the last page made, as the player would.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
    private static Listener last;

    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) { last = listener; }

    public static void close() { last.onClose(); }

    public void onResume() { Log.i("ActivityAdPage", "onResume"); }

    public void onPause() { Log.i("ActivityAdPage", "onPause"); }

    public void onStop() { Log.i("ActivityAdPage", "onStop"); }

    public void onDestroy() { Log.i("ActivityAdPage", "onDestroy"); }
}
