/*
 * Butter Knife binding for Main1Activity: the constructor finds the pager and the bottom
 * navigation view in the given root view and stores them in the activity's fields.
 * Utils.findRequiredViewAsType fails if either view is missing or has the wrong type. unbind nulls
 * both fields and can run only once per binding.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltefen.hztask.R;

public class Main1Activity_ViewBinding implements Unbinder {
  private Main1Activity target;

  @UiThread
  public Main1Activity_ViewBinding(Main1Activity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_menu, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main1Activity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.navigationView = null;
  }
}
