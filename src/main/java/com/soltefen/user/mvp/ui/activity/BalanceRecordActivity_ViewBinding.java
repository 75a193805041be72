/*
 * Binds BalanceRecordActivity's refresh layout and list view by id when constructed, and clears
 * both fields on unbind.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;

public class BalanceRecordActivity_ViewBinding implements Unbinder {
  private BalanceRecordActivity target;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
