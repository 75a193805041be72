/*
 * Holds the withdrawal record list's view, a paged record list adding nothing.
 */
package com.soltefen.user.mvp.contract;

public interface WithdrawalRecordContract {
    interface WithdrawalRecordView extends RecordListView {
    }
}
