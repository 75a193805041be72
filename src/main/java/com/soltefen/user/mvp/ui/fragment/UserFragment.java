/*
 * Shows the signed-in user's profile page: balances, reward counts, invite and operator details,
 * and a three-column grid of function entries, with pull-to-refresh. The generated binding fills
 * the view fields. initData wires the refresh listener and builds the grid. The presenter injected
 * through the component reaches the view through showUserInfo, finishRefresh, the loading methods
 * and showVersionUpdateDialog. The latest UserInfo sits in one field that the click handlers read,
 * so actions that need it do nothing until the first showUserInfo call.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.component.UserComponent;
import com.soltefen.user.mvp.contract.UserContract;
import com.soltefen.user.mvp.model.entity.FunctionItem;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.MoreAppActivity;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.TransferRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.adapter.FunctionListAdapter;
import com.soltefen.user.mvp.ui.view.dialog.JoinQqGroupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;
import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

/**
 * Registers the fragment with ARouter under this path, so other modules can look it up by route
 * instead of by class.
 */
@Route(path = "/user/MyFragment")
public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.UserView, OnRefreshListener {

    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_redpacket_balance)
    TextView tvRedpacketBalance;
    @BindView(R.id.tv_referral_balance)
    TextView tvReferralBalance;
    @BindView(R.id.tv_team_balance)
    TextView tvTeamBalance;
    @BindView(R.id.tv_manage_balance)
    TextView tvManageBalance;
    @BindView(R.id.tv_my_inviter)
    TextView tvMyInviter;
    @BindView(R.id.tv_my_operatpr)
    TextView tvMyOperatpr;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_my_invite_code)
    TextView tvMyInviteCode;
    @BindView(R.id.tv_copy_invitation_code)
    TextView tvCopyInvitationCode;
    @BindView(R.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R.id.tv_today_reward)
    TextView tvTodayReward;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_team_commission)
    TextView tvTeamCommission;
    @BindView(R.id.tv_manage_commission)
    TextView tvManageCommission;
    @BindView(R.id.tv_guessed_qty)
    TextView tvGuessedQty;
    @BindView(R.id.tv_guessed_reward)
    TextView tvGuessedReward;
    @BindView(R.id.tv_total_reward)
    TextView tvTotalReward;
    @BindView(R.id.tv_immediate_withdrawal)
    TextView tvImmediateWithdrawal;
    @BindView(R.id.rv_funciton)
    RecyclerView rvFunciton;

    private FunctionListAdapter functionListAdapter;
    /**
     * Backing list for the grid. The adapter is given this same list, and showUserInfo edits it in
     * place before handing it back through setNewData.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();
    /**
     * Null until showUserInfo first runs. The click branches that need it test for null before
     * reading it, so taps made before the first load are ignored.
     */
    private UserInfo userInfo;
    /**
     * Created lazily by showLoadingDialog and reused for every later show and hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept between calls so that repeated version checks reuse one dialog instead of stacking new
     * ones.
     */
    private PublicVersionUpdateDialog versionUpdateDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view, which injects mPresenter for
        // the refresh and click handlers.
        UserComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_user2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        // Must run before any showUserInfo call, which uses functionListAdapter and inserts into
        // the list this fills.
        initFunctionList();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initFunctionList() {
        // The grid starts with two entries, change password and the current version label.
        // showUserInfo may later insert the pay-password entry between them.
        functionItems.add(new FunctionItem(R.mipmap.user_change_password, "修改登录密碼"));
        functionItems.add(new FunctionItem(R.mipmap.user_app_version, "当前版本:" + AppUtils.getAppVersionName()));
        functionListAdapter = new FunctionListAdapter(functionItems);
        // A grid with three columns, so the entries wrap onto a new row after every third one.
        ArmsUtils.configRecyclerView(rvFunciton, new GridLayoutManager(mContext, 3));
        functionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are told apart by icon resource id, not by position, so inserting or
                // removing entries never changes which action a tap runs.
                FunctionItem item = (FunctionItem) adapter.getItem(position);
                if (item.getImgResId() == R.mipmap.user_share) {
                    ArmsUtils.startActivity(InviteFriendsActivity.class);
                } else if (item.getImgResId() == R.mipmap.user_change_password) {
                    // Without loaded user info the tap is ignored, because the password screen is
                    // started with the phone number.
                    if (userInfo != null)
                        ChangePasswordActivity.start(getActivity(), R.string.user_change_login_password, userInfo.getPhoneNumber());
                } else if (item.getImgResId() == R.mipmap.user_app_version) {
                    // Asks the presenter for a version check; showVersionUpdateDialog is the view
                    // method that shows a result.
                    mPresenter.checkVersion();
                } else if (item.getImgResId() == R.mipmap.user_rev_exp_detail) {
                    ArmsUtils.startActivity(BalanceRecordActivity.class);
                } else if (item.getImgResId() == R.mipmap.user_set_pay_password) {
                    if (userInfo != null)
                        ChangePasswordActivity.start(getActivity(), R.string.user_change_pay_password, userInfo.getPhoneNumber());
                } else if (item.getImgResId() == R.mipmap.user_total_app) {
                    SubordinateListActivity.start(getActivity(), 1);
                } else if (item.getImgResId() == R.mipmap.user_more) {
                    ArmsUtils.startActivity(MoreAppActivity.class);
                } else if (item.getImgResId() == R.mipmap.user_transfer_record) {
                    ArmsUtils.startActivity(TransferRecordActivity.class);
                }
            }
        });
        rvFunciton.setAdapter(functionListAdapter);
    }

    @OnClick({R.id.rl_user_info,
            R.id.tv_withdrawal_record,
            R.id.tv_immediate_withdrawal,
            R.id.tv_apply_transfer,
            R.id.tv_copy_invitation_code,
            R.id.tv_set_my_operatpr,
            R.id.tv_invite_number,
            R.id.btn_quit_login,
            R.id.tv_total_reward,
            R.id.tv_total_commission,
            R.id.tv_team_commission,
            R.id.tv_manage_commission})
    public void onViewClicked(View view) {
        // rl_user_info and tv_total_reward are bound but have no action
        int id = view.getId();
        if (id == R.id.tv_withdrawal_record) {
            ArmsUtils.startActivity(WithdrawalRecordActivity.class);
        } else if (id == R.id.tv_immediate_withdrawal) {
            if (userInfo != null) {
                // When the user info carries a non-empty group value, withdrawal goes through the
                // join dialog first and opens the withdrawal screen only from its join callback.
                // Otherwise the screen opens directly.
                if (!TextUtils.isEmpty(userInfo.getQqGroup())) {
                    showJoinQqGroupDialog(userInfo.getQqGroup());
                } else {
                    AccountWithdrawalActivity.start(mContext, "balance", userInfo.getPayPasswordStatus());
                }
            }
        } else if (id == R.id.tv_apply_transfer) {
            // Both the transfer and withdrawal screens receive the pay-password status from the
            // current UserInfo snapshot.
            if (userInfo != null)
                BalanceTransferActivity.start(mContext, userInfo.getPayPasswordStatus());
        } else if (id == R.id.tv_copy_invitation_code) {
            // Copies the invite code from loaded user info, not from the text shown in
            // tvMyInviteCode.
            if (userInfo != null)
                ClipboardUtils.copyText(mContext, userInfo.getInviteCode());
        } else if (id == R.id.tv_invite_number) {
            SubordinateListActivity.start(getActivity(), 0);
        } else if (id == R.id.tv_set_my_operatpr) {
            // Passes the currently stored operator so the screen starts from it.
            if (userInfo != null)
                SetOperatorActivity.start(getActivity(), userInfo.getMyOperatpr());
        } else if (id == R.id.btn_quit_login) {
            // Logout is never immediate; it waits for the confirm button in the dialog.
            showSignOutDialog();
        } else if (id == R.id.tv_total_commission) {
            // The three commission views open the same record screen and differ only in the title
            // string resource passed in.
            RewardRecordActivity.start(mContext, R.string.user_total_commission_reward);
        } else if (id == R.id.tv_team_commission) {
            RewardRecordActivity.start(mContext, R.string.user_team_commission_reward);
        } else if (id == R.id.tv_manage_commission) {
            RewardRecordActivity.start(mContext, R.string.user_manage_commission_reward);
        }

    }

    private void showJoinQqGroupDialog(String qqGroup) {
        // The join callback reads the userInfo field when the user joins, not when the dialog
        // opens, so it uses whatever info is current at that moment.
        JoinQqGroupDialog joinQqGroupDialog = new JoinQqGroupDialog(qqGroup);
        joinQqGroupDialog.setOnJoinListener(new JoinQqGroupDialog.OnJoinListener() {
            @Override
            public void onJoin() {
                AccountWithdrawalActivity.start(mContext, "balance", userInfo.getPayPasswordStatus());
            }
        });
        // Shown through the child fragment manager, which ties the dialog to this fragment's
        // lifecycle.
        joinQqGroupDialog.show(getChildFragmentManager(), "JoinQqGroupDialog");
    }


    /**
     * 退出登录
     */
    private void showSignOutDialog() {
        // Confirm dismisses the dialog, removes only the token key from the share_data
        // preferences, routes to the login screen and then calls killMyself. Cancel only
        // dismisses.
        new PublicConfirmDialog().setContent("是否确认退出？")
                .setConfirmButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                        SPUtils.getInstance("share_data").remove("token");
                        RouterUtils.navigation(mContext, "/login/LoginActivity");
                        killMyself();
                    }
                })
                .setCancelButton("取消", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                    }
                })
                .show(getChildFragmentManager(), "signOutDialog");
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showVersionUpdateDialog(VersionInfo versionInfo) {
        // The first call creates the dialog; later calls only swap in the new version info on the
        // same instance.
        if (versionUpdateDialog == null) {
            versionUpdateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            versionUpdateDialog.setVersionInfo(versionInfo);
        }
        // The visibility test stops a second result from showing the dialog again while it is
        // already on screen. The null test always passes here.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible())
            versionUpdateDialog.show(getChildFragmentManager(), "versionUpdateDialog");
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // A withdrawal status of 1 hides the button with INVISIBLE, which keeps its space in the
        // layout; any other value shows it.
        tvImmediateWithdrawal.setVisibility(userInfo.getWithdrawalStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        tvNickname.setText(userInfo.getNickname());
        tvLevel.setText(userInfo.getLevel());
        ImageLoader.loadImage(mContext, userInfo.getAvatar(), ivAvatar);
        // Converted to a string first, since an int passed to setText would be read as a string
        // resource id.
        tvBalance.setText(String.valueOf(userInfo.getBalance()));
        tvRedpacketBalance.setText(String.valueOf(userInfo.getRedpacketBalance()));
        // %d needs an integral value, so these getters must return an integer type. The newline
        // puts the number above its label; for example, 12 renders as 12 on one line and the label
        // below.
        tvGuessedQty.setText(String.format("%d\n答题数量", userInfo.getGuessedQty()));
        tvGuessedReward.setText(String.format("%d\n答题收益", userInfo.getGuessedReward()));

        tvMyInviteCode.setText(userInfo.getInviteCode());
        // A null or empty operator shows a fixed placeholder instead of blank text.
        if (userInfo.getMyOperatpr() != null && !userInfo.getMyOperatpr().isEmpty()) {
            tvMyOperatpr.setText(userInfo.getMyOperatpr());
        } else {
            tvMyOperatpr.setText("暂无");
        }
        tvMyInviter.setText(userInfo.getMyInviter());
        // The summary and coin-record entries are removed on every update. These remove calls and
        // the contains check below only match list items when FunctionItem equality compares
        // content rather than identity.
        FunctionItem summaryItem = new FunctionItem(R.mipmap.user_total_app, "汇总");
        functionItems.remove(summaryItem);
        FunctionItem coinRecordItem = new FunctionItem(R.mipmap.user_rev_exp_detail, "金币记录");
        functionItems.remove(coinRecordItem);
        FunctionItem payPasswordItem = new FunctionItem(R.mipmap.user_set_pay_password, "设置二级密码");
        // A status of 1 adds the entry once, just before the last item: [change password, version]
        // becomes [change password, set pay password, version]. Any other status removes it. The
        // size() - 1 index relies on initFunctionList having filled the list, since an empty list
        // would give -1.
        if (this.userInfo.getPayPasswordStatus() == 1) {
            if (!functionItems.contains(payPasswordItem))
                functionItems.add(functionItems.size() - 1, payPasswordItem);
        } else {
            functionItems.remove(payPasswordItem);
        }
        // Passes the same list the adapter already holds, which makes it redraw after the in-place
        // edits.
        functionListAdapter.setNewData(functionItems);
    }

    @Override
    public void finishRefresh() {
        // refreshLayout is set to null when the view is unbound, so a call that arrives after the
        // view is gone is ignored.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only asks the presenter for user info again; the spinner keeps running until
        // finishRefresh is called.
        mPresenter.getUserInfo();
    }

    private void showLoadingDialog(boolean isShow) {
        // Built once with the current context and given its title the first time either direction
        // is requested.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped rather than shown as an empty toast.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }
}
