/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
