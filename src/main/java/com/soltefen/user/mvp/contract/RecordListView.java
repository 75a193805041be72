package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * A paged list of records: pull to refresh, pull up for the next page, an empty page.
 */
public interface RecordListView extends IView {
    void finishRefresh();

    void finishLoadMore();

    void showEmptyView();
}
