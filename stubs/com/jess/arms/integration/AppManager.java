/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Intent;

/** Starts screens from anywhere, through the Application. */
public class AppManager {
    private static AppManager appManager;
    private final Application application;

    public AppManager(Application application) {
        this.application = application;
        appManager = this;
    }

    public static AppManager getAppManager() {
        return appManager;
    }

    public Application getApplication() {
        return application;
    }

    public void startActivity(Class<?> activityClass) {
        application.startActivity(new Intent(application, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
