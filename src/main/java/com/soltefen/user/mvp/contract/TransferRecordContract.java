/*
 * Holds the transfer record list's view, a paged record list adding nothing.
 */
package com.soltefen.user.mvp.contract;

public interface TransferRecordContract {
    interface TransferRecordView extends RecordListView {
    }
}
