/*
 * Base presenter for the paged record lists. Its caller supplies a function from page number to
 * request, and requestRecords fetches that page. On a refresh it clears and refills the adapter;
 * on a load-more it appends. The page counter moves only after a successful answer, so a failed
 * load-more retries the same page. Once a request is under way, both the refresh and the load-more
 * indicators are finished whether it succeeds or fails.
 */
package com.soltefen.user.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.RecordListView;
import com.soltefen.user.mvp.model.UserModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads a paged list of records from the server into its adapter: a refresh starts again from the
 * first page, a load-more adds the next page; an empty list shows the view's empty page.
 */
public class RecordListPresenter<T, V extends RecordListView> extends BasePresenter<IModel, V> {
    RxErrorHandler errorHandler;
    UserModel userModel;
    BaseQuickAdapter<T, ?> adapter;
    private final Function<Integer, Observable<BaseResponse<List<T>>>> source;
    /**
     * Last page loaded with success; 0 before any load, so a first load-more asks for page 1.
     */
    private int page;

    /**
     * @param source the request for one page (counted from 1)
     */
    public RecordListPresenter(V view, RxErrorHandler errorHandler, BaseQuickAdapter<T, ?> adapter,
                               Function<Integer, Observable<BaseResponse<List<T>>>> source) {
        super(view);
        this.errorHandler = errorHandler;
        this.adapter = adapter;
        this.source = source;
    }

    /**
     * A subclass can override this to build the request another way; by default it applies source.
     */
    protected Observable<BaseResponse<List<T>>> fetch(int page) throws Exception {
        return source.apply(page);
    }

    public BaseQuickAdapter<T, ?> getAdapter() {
        return adapter;
    }

    public void loadRecords() {
        requestRecords(true);
    }

    public void requestRecords(boolean refresh) {
        // A refresh always asks for page 1; a load-more asks for one past the last good page, e.g.
        // page 3 after pages 1 and 2 loaded.
        int next = refresh ? 1 : page + 1;
        Observable<BaseResponse<List<T>>> request;
        try {
            request = fetch(next);
        } catch (Exception e) {
            errorHandler.handleError(e);
            return;
        }
        request.compose(RxUtils.applySchedulers())
                .doFinally(() -> {
                    // The view can be gone by the time the request ends, so it is checked before
                    // both indicators are finished.
                    if (mRootView == null) return;
                    mRootView.finishRefresh();
                    mRootView.finishLoadMore();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<T>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<T>> response) {
                        if (!response.isSuccess()) {
                            mRootView.showMessage(response.getMessage());
                            return;
                        }
                        page = next;
                        List<T> records = adapter.getData();
                        // On a refresh the old rows are dropped from the adapter's own list before
                        // the new page is added.
                        if (refresh) records.clear();
                        records.addAll(response.getResult());
                        adapter.notifyDataSetChanged();
                        // The empty page shows only when the whole list is empty, so an empty last
                        // page after earlier rows shows nothing.
                        if (records.isEmpty()) mRootView.showEmptyView();
                    }
                });
    }
}
