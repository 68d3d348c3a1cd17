// Stand-in for Baidu's game SDK analytics: sends nothing, logs the lifecycle it is told of.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() { Log.i("ActivityAnalytics", "onResume"); }

    public void onPause() { Log.i("ActivityAnalytics", "onPause"); }
}
