/*
 * Connects UserFragment's annotated fields and its click handler to the views of an inflated
 * layout, and undoes that link when the view goes away. The constructor looks up each view by id
 * and stores it in the fragment's field with a type check. For the twelve clickable views it also
 * attaches a debouncing listener that forwards to onViewClicked, which tells them apart by id.
 * Those twelve views are held here too, so unbind can detach their listeners. unbind clears the
 * fragment's fields and this object's references, and may run only once per binding.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, which uses it to detect a second call.
     */
    private UserFragment target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them. The last five have
     * no field on the fragment and are bound by method alone.
     */
    private View viewCopyInvitationCode;
    private View viewInviteNumber;
    private View viewTotalCommission;
    private View viewTeamCommission;
    private View viewManageCommission;
    private View viewTotalReward;
    private View viewImmediateWithdrawal;
    private View viewUserInfo;
    private View viewWithdrawalRecord;
    private View viewApplyTransfer;
    private View viewSetMyOperatpr;
    private View viewQuitLogin;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found untyped, cast into the field, and
        // then given the listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from the layout or the view has another type. A layout change therefore
        // fails here instead of later with a null field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvRedpacketBalance = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_balance, "field 'tvRedpacketBalance'", TextView.class);
        target.tvReferralBalance = Utils.findRequiredViewAsType(source, R.id.tv_referral_balance, "field 'tvReferralBalance'", TextView.class);
        target.tvTeamBalance = Utils.findRequiredViewAsType(source, R.id.tv_team_balance, "field 'tvTeamBalance'", TextView.class);
        target.tvManageBalance = Utils.findRequiredViewAsType(source, R.id.tv_manage_balance, "field 'tvManageBalance'", TextView.class);
        target.tvMyInviter = Utils.findRequiredViewAsType(source, R.id.tv_my_inviter, "field 'tvMyInviter'", TextView.class);
        target.tvMyOperatpr = Utils.findRequiredViewAsType(source, R.id.tv_my_operatpr, "field 'tvMyOperatpr'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tvMyInviteCode'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode' and method 'onViewClicked'");
        target.tvCopyInvitationCode = Utils.castView(view, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode'", TextView.class);
        viewCopyInvitationCode = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished on the main thread, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_number, "field 'tvInviteNumber' and method 'onViewClicked'");
        target.tvInviteNumber = Utils.castView(view, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
        viewInviteNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_commission, "field 'tvTotalCommission' and method 'onViewClicked'");
        target.tvTotalCommission = Utils.castView(view, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
        viewTotalCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_team_commission, "field 'tvTeamCommission' and method 'onViewClicked'");
        target.tvTeamCommission = Utils.castView(view, R.id.tv_team_commission, "field 'tvTeamCommission'", TextView.class);
        viewTeamCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage_commission, "field 'tvManageCommission' and method 'onViewClicked'");
        target.tvManageCommission = Utils.castView(view, R.id.tv_manage_commission, "field 'tvManageCommission'", TextView.class);
        viewManageCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGuessedQty = Utils.findRequiredViewAsType(source, R.id.tv_guessed_qty, "field 'tvGuessedQty'", TextView.class);
        target.tvGuessedReward = Utils.findRequiredViewAsType(source, R.id.tv_guessed_reward, "field 'tvGuessedReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_reward, "field 'tvTotalReward' and method 'onViewClicked'");
        target.tvTotalReward = Utils.castView(view, R.id.tv_total_reward, "field 'tvTotalReward'", TextView.class);
        viewTotalReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal' and method 'onViewClicked'");
        target.tvImmediateWithdrawal = Utils.castView(view, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal'", TextView.class);
        viewImmediateWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvFunciton = Utils.findRequiredViewAsType(source, R.id.rv_funciton, "field 'rvFunciton'", RecyclerView.class);
        // Bound for clicks only: findRequiredView without a cast, and nothing is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClicked'");
        viewWithdrawalRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_transfer, "method 'onViewClicked'");
        viewApplyTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_my_operatpr, "method 'onViewClicked'");
        viewSetMyOperatpr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quit_login, "method 'onViewClicked'");
        viewQuitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A subclass that overrides unbind must call this one, so the fragment's fields and listeners
     * are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the check above rejects every later call.
        this.target = null;

        // Nulling the fragment's view fields drops its references to the destroyed view tree. Null
        // checks in the fragment, such as the one in finishRefresh, depend on this.
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvLevel = null;
        target.tvBalance = null;
        target.tvRedpacketBalance = null;
        target.tvReferralBalance = null;
        target.tvTeamBalance = null;
        target.tvManageBalance = null;
        target.tvMyInviter = null;
        target.tvMyOperatpr = null;
        target.refreshLayout = null;
        target.tvMyInviteCode = null;
        target.tvCopyInvitationCode = null;
        target.tvInviteNumber = null;
        target.tvTodayReward = null;
        target.tvTotalCommission = null;
        target.tvTeamCommission = null;
        target.tvManageCommission = null;
        target.tvGuessedQty = null;
        target.tvGuessedReward = null;
        target.tvTotalReward = null;
        target.tvImmediateWithdrawal = null;
        target.rvFunciton = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that point back at the fragment.
        viewCopyInvitationCode.setOnClickListener(null);
        viewCopyInvitationCode = null;
        viewInviteNumber.setOnClickListener(null);
        viewInviteNumber = null;
        viewTotalCommission.setOnClickListener(null);
        viewTotalCommission = null;
        viewTeamCommission.setOnClickListener(null);
        viewTeamCommission = null;
        viewManageCommission.setOnClickListener(null);
        viewManageCommission = null;
        viewTotalReward.setOnClickListener(null);
        viewTotalReward = null;
        viewImmediateWithdrawal.setOnClickListener(null);
        viewImmediateWithdrawal = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewWithdrawalRecord.setOnClickListener(null);
        viewWithdrawalRecord = null;
        viewApplyTransfer.setOnClickListener(null);
        viewApplyTransfer = null;
        viewSetMyOperatpr.setOnClickListener(null);
        viewSetMyOperatpr = null;
        viewQuitLogin.setOnClickListener(null);
        viewQuitLogin = null;
    }
}
