/*
 * Runs the home screen: a two-page ViewPager, with the task answer page first and the personal
 * page second, kept in step with a bottom navigation bar. initData sets up the navigation bar and
 * the pages, runs the app initializer and asks the presenter for a version check. A check result
 * arrives through showUpdateDialog, and onResume can show that dialog again. Successful activity
 * results are forwarded to every fragment, nested ones included. A handler message with what 1
 * opens a confirm dialog whose only button exits the app.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;
import com.soltefen.hztask.di.component.DaggerMainComponent;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.soltefen.hztask.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.core.Analytics;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppInitializer;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity<MainPresenter> implements MainContract.View, MessageHandler.Callback {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.nav_menu)
    BottomNavigationView navigationView;

    private VersionInfo updateInfo;
    private PublicVersionUpdateDialog versionUpdateDialog;
    private final MessageHandler messageHandler = new MessageHandler(this);
    private Context context;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded to fragments; other result codes stop after the
        // super call.
        if (RESULT_OK == resultCode) {
            FragmentManager fm = getSupportFragmentManager();
            // The fragment list is read again on each pass, and null slots are skipped.
            for (int i = 0; i < fm.getFragments().size(); i++) {
                Fragment fragment = fm.getFragments().get(i);
                if (fragment != null) {
                    dispatchActivityResult(fragment, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Delivery is depth-first: a parent fragment gets the result before any of its child
        // fragments.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
        if (childFragment != null) {
            for (Fragment f : childFragment) {
                if (f != null) {
                    dispatchActivityResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initData later calls through checkVersion.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        context = this;
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this, true);
        initNavigation();
        initEmpty();
        initViewPager();
        AppInitializer.getInstance().init();
        // The version check runs only after AppInitializer.init has run.
        mPresenter.checkVersion();
        Analytics.onEvent("enter_home");
    }

    private void initEmpty() {

    }

    private void initNavigation() {
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The item ids map to page indexes 0 and 1, matching the order of the fragments in
                // initViewPager; returning false for any other item leaves the selection
                // unchanged.
                if(item.getItemId() == R.id.item_home) {
                    viewPager.setCurrentItem(0);
                    return true;
                } else if(item.getItemId() == R.id.item_my) {
                    viewPager.setCurrentItem(1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Subscriber
    private void onEventMainThread(String event) {
        // Posting the string "app_check_version" to EventBus runs the same version check again.
        if (event.equals("app_check_version")) {
            mPresenter.checkVersion();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1 is handled, and its obj is cast to String to become the dialog content.
        if (msg.what == 1) showConfirmDialog((String) msg.obj);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages still queued on the handler are dropped on each resume, so a pending what 1
        // message never opens its dialog.
        messageHandler.removeCallbacksAndMessages(null);
        // updateInfo is set whenever versionUpdateDialog exists, because showUpdateDialog assigns
        // both. The dialog is shown again only when it is hidden and the update status is 1.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible() && updateInfo.getUpdateStatus() == 1) showUpdateDialog(updateInfo);
    }

    private void showConfirmDialog(String content) {
        PublicConfirmDialog confirmDialog = new PublicConfirmDialog().setTitle("温馨提示").setContent(content).setConfirmButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                AppUtils.exitApp();
            }
        });
        // The dialog cannot be cancelled, so the confirm button, which exits the app, is the only
        // way out of it.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getSupportFragmentManager(), "showConfirmDialog");
    }


    private void initViewPager() {
        // The fragments come from ARouter by path, and their order in the list fixes their page
        // indexes.
        Fragment gameAnswerFragment = (Fragment) ARouter.getInstance().build("/task/GameAnswerFragment").navigation();
        Fragment myFragment = (Fragment) ARouter.getInstance().build("/user/MyFragment").navigation();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(gameAnswerFragment);
        fragments.add(myFragment);

        viewPager.addOnPageChangeListener(pageChangeListener);
        // A limit equal to the page count, here 2, keeps both pages alive instead of recreating
        // them when the user switches.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With this behavior only the visible page reaches the resumed state; the other page stays
        // created but not resumed.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void showUpdateDialog(VersionInfo updateInfo) {
        this.updateInfo = updateInfo;
        // A single dialog instance is reused; a later check only replaces its VersionInfo.
        if (versionUpdateDialog == null) {
            versionUpdateDialog = new PublicVersionUpdateDialog(updateInfo);
        } else {
            versionUpdateDialog.setVersionInfo(updateInfo);
        }
        // The visibility check prevents a second show of the same fragment while it is already on
        // screen.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible())
            versionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
    }

    /**
     * Starts at 0, so the first back press always falls into the hint branch.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a press at 10000 ms shows the hint and stores 10000; a press at 11500 ms (a
        // gap of 1500, not over 2000) exits. A press at 12500 ms instead (a gap of 2500) shows the
        // hint again and resets the stored time.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentTimeMillis;
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages show no toast.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Maps a tab position straight to a pager index; reselecting a tab does nothing.
     */
    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {

        @Override
        public void onTabSelect(int position) {
            viewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Selecting the nav item also runs the navigation listener, which asks the pager for
            // the page it already shows. Each arrival on page 0 posts "app_home_update" to
            // EventBus.
            if(position == 0) {
                navigationView.setSelectedItemId(R.id.item_home);
                EventBus.getDefault().post("app_home_update");
            } else if(position == 1) {
                navigationView.setSelectedItemId(R.id.item_my);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
