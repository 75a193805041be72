/*
 * Loads the question list, then the user stats, submits answers and reports advert rewards. Each
 * step goes through TaskModel as an Rx request whose result becomes calls on
 * TaskContract.TaskView. The list is fetched on the first resume and again on refresh, and the
 * stats request is chained after each successful list load. Errors go to the shared
 * RxErrorHandler. A non-success response shows the server message in loadTasks, loadAnswerInfo and
 * submitAnswer (except for status 10).
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.Question;
import com.soltefen.task.mvp.model.stats.UserStats;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TaskPresenter extends BasePresenter<IModel, TaskContract.TaskView> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    @Inject TaskModel taskModel;

    /**
     * Set only after a successful question list load; while it is false, every resume triggers
     * another load attempt.
     */
    private boolean loaded;
    /**
     * Set after the stats load succeeds; refresh does not reset it.
     */
    private boolean statsLoaded;

    @Inject
    public TaskPresenter(TaskContract.TaskView rootView) {
        super(rootView);
    }

    /**
     * Runs on each ON_RESUME of the lifecycle this presenter observes. A failed load leaves loaded
     * false, so the next resume tries again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!loaded) loadTasks();
    }

    /**
     * Reloads unconditionally, even after a successful load.
     */
    public void refresh() {
        loadTasks();
    }

    //加载题目列表
    public void loadTasks() {
        // The loading transformer ties the request to the view's loading state. doFinally calls
        // finishRefresh on success, error or disposal, so the refresh state ends whichever way the
        // request ends.
        taskModel.getAnswerList()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .doFinally(() -> mRootView.finishRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Question>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Question>> response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            mRootView.showQuestions(response.getResult());
                            // Stats are requested only after the list arrives, so a failed list
                            // load leaves the old balance on screen.
                            loadStats();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    //加载用户信息
    public void loadStats() {
        // Uses plain io and main-thread scheduling with no loading start of its own, yet hides the
        // loading indicator when it finishes, whatever the outcome.
        taskModel.getUserStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserStats>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserStats> response) {
                        // A non-success response is dropped without any message.
                        if (response.isSuccess()) {
                            statsLoaded = true;
                            mRootView.showBalance(response.getResult());
                        }
                    }
                });
    }

    /**
     * Declared to throw Exception so it fits the RxJava Action used by doFinally.
     */
    private void dismissLoading() throws Exception {
        mRootView.hideLoading();
    }

    //提交答案
    public void submitAnswer(long id, String answer) {
        taskModel.startAnswer(id, answer)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AnswerResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AnswerResult> response) {
                        // The result is read before the status check because both the success path
                        // and the status 10 path pass it on.
                        AnswerResult result = response.getResult();
                        if (response.isSuccess()) {
                            mRootView.onAnswerResult(true, result);
                        } else {
                            // A success gives (true, result) and status 10 gives (false, result).
                            // Any other failing status only shows the message.
                            if (response.getStatus() == 10)
                                mRootView.onAnswerResult(false, result);
                            else
                                mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Forwards the channel to TaskModel.loadAnswerInfo and reports only success or the server
     * message; the response body is not read.
     */
    public void loadAnswerInfo(String channel) {
        taskModel.loadAnswerInfo(channel)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.onAnswerInfoLoaded();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /* 广告激励视频 */
    public void setAdvertReward(
            String channel,
            int clicked,
            String advertMoney,
            String transId,
            String answerId,
            String remark) {
        // 提交广告数据到服务器
        taskModel.setAdvertReward(channel, clicked, advertMoney, transId, answerId, remark)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // The server message is shown on both success and failure. On success, the
                        // Integer result goes to addReward with a fixed second argument of 0.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.addReward(response.getResult(), 0);
                        }
                    }
                });
    }

    // 校验广告信息
    public void checkAdvertInfo(String channel) {
        // Uses plain scheduling with no loading state, and onNext ignores the response, so only
        // errors surface, through errorHandler.
        taskModel.checkAdvertInfo(channel)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }

                });
    }


    /**
     * Base destroy runs first, then four injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
