/*
 * Profit screen fragment reachable through the ARouter path /task/ProfitFragment. Dagger injection
 * through ProfitComponent supplies its presenter, it inflates fragment_profit as its view, and
 * messages from the presenter are shown as a snackbar.
 */
package com.soltefen.task.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.task.R;
import com.soltefen.task.di.component.ProfitComponent;
import com.soltefen.task.mvp.contract.ProfitContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;

@Route(path = "/task/ProfitFragment")
public class ProfitFragment extends BaseFragment<ProfitPresenter> implements ProfitContract.View{

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus this fragment as the contract
        // view, then inject fills this fragment's injected fields, including the presenter it
        // reports to.
        ProfitComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {

    }
}
