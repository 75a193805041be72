/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Sets BaseActivity.mPresenter, for the screens' Dagger components. */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
