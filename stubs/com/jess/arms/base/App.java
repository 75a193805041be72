/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application: the screens take their AppComponent from it. */
public interface App {
    AppComponent getAppComponent();
}
