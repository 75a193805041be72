/*
 * Lists the user's transfer records page by page in a fragment, following the same steps as
 * RecordListActivity. Dagger injects the presenter in setupFragmentComponent. initData finds the
 * refresh layout and list in the inflated view, attaches the presenter's adapter and starts the
 * first load. Refresh and load-more gestures call requestRecords with true or false. The presenter
 * answers through finishRefresh, finishLoadMore, showEmptyView and showMessage.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerTransferRecordComponent;
import com.soltefen.user.mvp.contract.TransferRecordContract;
import com.soltefen.user.mvp.model.entity.TransferRecordItem;
import com.soltefen.user.mvp.presenter.RecordListPresenter;

/**
 * The user's transfers, in and out, page by page.
 */
public class TransferRecordFragment extends BaseFragment<RecordListPresenter<TransferRecordItem, TransferRecordContract.TransferRecordView>>
        implements TransferRecordContract.TransferRecordView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in initData; the finish callbacks use it and assume initData has already run.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initData needs for the adapter and the first load.
        DaggerTransferRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the shared list layout without attaching it to the container; the fragment
        // framework adds it.
        return inflater.inflate(R.layout.public_activity_list_white, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are looked up through getView(), the view initView returned, so initData must run
        // after that view exists.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        // mContext is the fragment's context from BaseFragment, used in place of an activity for
        // the layout manager.
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mPresenter.getAdapter());
        // The adapter is attached before loading begins, so the first page has a list to appear
        // in.
        mPresenter.loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // true reloads from the first page.
        mPresenter.requestRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // false asks for the page after the last one loaded.
        mPresenter.requestRecords(false);
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter when a refresh request ends, to stop the indicator.
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // Called by the presenter when a load-more request ends.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        // The empty page is inflated without a parent and handed to the adapter, which shows it
        // while it has no rows.
        mPresenter.getAdapter().setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, null, false));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are ignored, so a response without a message shows no toast.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }
}
