/*
 * Is the base for small user screens that need no presenter. setupActivityComponent builds a
 * UserModel and takes the error handler from the AppComponent. request then runs any BaseResponse
 * call on RxUtils schedulers. It splits responses into failures, which show the server message,
 * and successes, which go to the caller's callback.
 */
package com.soltefen.user.mvp.ui.activity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.soltefen.user.mvp.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A small screen of the user part that makes its one or two requests itself, with no presenter.
 */
public abstract class UserFormActivity extends BaseActivity<IPresenter> {
    /**
     * Usable only from setupActivityComponent onward; subclasses use it in initData to build their
     * calls.
     */
    protected UserModel userModel;
    private RxErrorHandler errorHandler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        userModel = new UserModel(appComponent.repositoryManager());
        errorHandler = appComponent.rxErrorHandler();
    }

    /** Sends the request; a failure shows the server's message, a success goes to onSuccess. */
    protected void request(Observable<? extends BaseResponse> call, Consumer<BaseResponse> onSuccess) {
        // Subscribing here starts the call; the subscription is not kept, so it is not cancelled
        // when the screen closes.
        call.compose(RxUtils.applySchedulers()).subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void onNext(BaseResponse response) {
                // A response the server marks as failed never reaches onSuccess.
                if (!response.isSuccess()) {
                    showMessage(response.getMessage());
                    return;
                }
                // An exception thrown by onSuccess, such as a failed cast, is routed to onError
                // and so to the RxErrorHandler instead of escaping the stream.
                try {
                    onSuccess.accept(response);
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Empty messages are skipped, so calls whose response has no message show nothing.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }
}
