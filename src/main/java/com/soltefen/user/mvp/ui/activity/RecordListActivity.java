/*
 * Provides the shared screen for a paged record list: a SmartRefreshLayout around a RecyclerView.
 * Subclasses set mPresenter in setupActivityComponent. initData then gives the presenter's adapter
 * to the list and starts the first load. Pull-to-refresh and pull-up gestures call requestRecords.
 * The presenter reports back through finishRefresh, finishLoadMore, showEmptyView and showMessage.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltefen.user.R;
import com.soltefen.user.mvp.contract.RecordListView;
import com.soltefen.user.mvp.presenter.RecordListPresenter;

/**
 * A screen with one paged list of records: pull to refresh, pull up for more, an empty page.
 */
public abstract class RecordListActivity<T, V extends RecordListView> extends BaseActivity<RecordListPresenter<T, V>>
        implements RecordListView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in initData; the finish callbacks use it, so they must not arrive before initData has
     * run.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    /**
     * mPresenter must already exist when this runs, because the adapter and the first load both
     * come from it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.getAdapter());
        // The adapter is attached before loading starts, so the first page has a list to appear
        // in.
        mPresenter.loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // true asks for a fresh first page, false for the page after the last one loaded.
        mPresenter.requestRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        mPresenter.requestRecords(false);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        // The empty page is inflated without a parent and given to the adapter, which shows it
        // while it has no rows.
        mPresenter.getAdapter().setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_empty_page, null, false));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are ignored, so a response without a message makes no blank toast.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
