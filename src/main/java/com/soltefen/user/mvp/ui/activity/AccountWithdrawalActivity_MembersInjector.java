/*
 * Holds the static method that assigns the injected WithdrawalAccountAdapter to an
 * AccountWithdrawalActivity's adapter field.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

/**
 * Sets AccountWithdrawalActivity's injected adapter (Dagger's generated form).
 */
public final class AccountWithdrawalActivity_MembersInjector {
  public static void injectAdapter(AccountWithdrawalActivity instance, WithdrawalAccountAdapter adapter) {
    instance.adapter = adapter;
  }
}
