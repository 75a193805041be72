/*
 * Shows the user's balance records as a paged list with pull-to-refresh and load-more. initData
 * registers this activity as both refresh listeners, sets up the recycler view with the injected
 * adapter, and then asks the presenter for the first load. Refresh and load-more each call
 * requestRecords with a flag, and the presenter answers through finishRefresh, finishLoadMore and
 * showEmptyView.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.BalanceRecordComponent;
import com.soltefen.user.mvp.contract.balancerecord.BalanceRecordView;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

/**
 * 余额明细
 *
 */
public class BalanceRecordActivity extends BaseActivity<BalanceRecordPresenter>
        implements BalanceRecordView, OnLoadMoreListener, OnRefreshListener {

    @BindView(2145)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private View emptyView;
    private LoadingDialog loadingDialog;

    /**
     * Filled by the inject call in setupActivityComponent, so it must not be used before that call
     * runs.
     */
    @Inject
    BalanceRecordAdapter adapter;

    private Context context;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BalanceRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept for the resource lookups and inflation in the helpers below.
        context = this;

        setRefreshListeners();

        setupRecyclerView();

        // The first page comes from loadRecords, not from the refresh callback.
        mPresenter.loadRecords();
    }

    private void setRefreshListeners() {
        // It is registered once for each of the two interfaces it implements.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void setupRecyclerView() {
        // The public_dp_4 dimension, converted to pixels, is passed as the decoration's first
        // argument, with 0 as the second.
        int verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        recyclerView.addItemDecoration(new SpaceItemDecoration(verticalMargin, 0));
        // The layout manager is set through ArmsUtils before the adapter is attached.
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes true to requestRecords, and onLoadMore below passes false. Both are reached only after
     * setRefreshListeners has registered this activity.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestRecords(true);
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh indicator; the presenter calls this when a refresh request ends.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; the indicator is stopped later through finishLoadMore.
        mPresenter.requestRecords(false);
    }

    @Override
    public void finishLoadMore() {
        // Skipped when refreshLayout is null, so a late call does nothing.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        // The empty page is inflated once, without a parent, and later calls hand the same view to
        // the adapter again.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_page, null, false);
        }

        adapter.setEmptyView(emptyView);
    }

    private void toggleLoading(boolean open) {
        // Created on first use and reused for each show and hide.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }

        if (open) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

    }


    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }

    }

    @Override
    public void killMyself() {
        finish();
    }
}
