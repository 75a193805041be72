/*
 * Butter Knife binding for SplashActivity: the constructor finds the age-tips image and the splash
 * container in the given root view and stores them in the activity's fields.
 * Utils.findRequiredViewAsType fails on a missing or mistyped view. unbind nulls both fields and
 * throws if it is called twice.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltefen.hztask.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivAgeTips = Utils.findRequiredViewAsType(source, R.id.iv_age_tips, "field 'ivAgeTips'", ImageView.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgeTips = null;
    target.mSplashContainer = null;
  }
}
