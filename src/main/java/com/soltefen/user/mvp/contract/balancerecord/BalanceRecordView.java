/*
 * The balance record page's view: a paged record list adding no calls.
 */
package com.soltefen.user.mvp.contract.balancerecord;

import com.soltefen.user.mvp.contract.RecordListView;

public interface BalanceRecordView extends RecordListView {
}
