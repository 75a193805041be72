/*
 * Shows the user's invite code, fetched from the user-info request, and copies a share text
 * containing that code to the clipboard.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.UserInfo;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;

/**
 * The user's invite code, to copy and share with friends.
 */
public class InviteFriendsActivity extends UserFormActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("邀请好友");
        TextView inviteCode = findViewById(R.id.tv_invite_code);
        // request hands over a raw BaseResponse, so the result is cast to UserInfo here.
        request(userModel.api().getUserInfo(), r -> inviteCode.setText(((UserInfo) r.getResult()).getInviteCode()));
        // The copied text reads whatever the TextView shows at tap time; before the request
        // succeeds that is the layout's initial text.
        findViewById(R.id.btn_copy).setOnClickListener(v ->
                ClipboardUtils.copyText(this, "下载答题任务，填写我的邀请码 " + inviteCode.getText() + " 一起赚金币"));
    }
}
