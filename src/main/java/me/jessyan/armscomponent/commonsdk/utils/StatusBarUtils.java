package me.jessyan.armscomponent.commonsdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** A transparent status bar; the content stays below it. */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons, for a light background. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
