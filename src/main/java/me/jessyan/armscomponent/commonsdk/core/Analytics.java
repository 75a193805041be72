package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;
import android.util.Log;

/**
 * The app's usage events. No analytics service is set up here: events are written to the log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void onEvent(String event) {
        Log.i(TAG, event);
    }
}
