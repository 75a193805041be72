/*
 * Shows an alert with the group number passed to the constructor. Its positive button copies that
 * number through ClipboardUtils and then calls the listener set with setOnJoinListener, while
 * cancel only closes. AlertDialog closes itself after either button.
 */
package com.soltefen.user.mvp.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.utils.ClipboardUtils;

/**
 * Asks the user to join the QQ group before withdrawing: "join" copies the group number and goes on.
 */
public class JoinQqGroupDialog extends DialogFragment {
    private final String qqGroup;
    private OnJoinListener listener;

    public JoinQqGroupDialog(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public void setOnJoinListener(OnJoinListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("加入QQ群")
                .setMessage("提现前请先加入QQ群：" + qqGroup)
                .setPositiveButton("复制群号并继续", (d, w) -> {
                    // The number is copied before onJoin runs, so whatever the listener opens next
                    // already finds it on the clipboard. With no listener set, the copy still
                    // happens and the dialog just closes.
                    ClipboardUtils.copyText(requireContext(), qqGroup);
                    if (listener != null) listener.onJoin();
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OnJoinListener {
        void onJoin();
    }
}
