package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

/**
 * Sets BalanceRecordActivity's injected adapter (Dagger's generated form).
 */
public final class BalanceRecordActivity_MembersInjector {
  public static void injectAdapter(BalanceRecordActivity instance, BalanceRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
