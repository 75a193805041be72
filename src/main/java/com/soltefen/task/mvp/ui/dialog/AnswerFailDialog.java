/*
 * Shows an alert with the question's right answer and a single confirm button, and lets a listener
 * decide when the dialog goes away. The button's click handler is replaced after the dialog is
 * shown, so the AlertDialog's own dismiss-on-click never runs. Without a listener, the button just
 * dismisses the dialog.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.mvp.model.stats.Question;

/**
 * Tells a wrong answer and the right one; only its confirm button closes it.
 */
public class AnswerFailDialog extends DialogFragment {
    private final Question question;
    private OnAnswerFailListener listener;

    public AnswerFailDialog(Question question) {
        this.question = question;
        // With this off, back presses and taps outside the dialog do nothing.
        setCancelable(false);
    }

    /**
     * Returns this, so it can be chained after the constructor. The click handler reads the field
     * when the button is tapped, so a listener set any time before that tap is used.
     */
    public AnswerFailDialog setOnAnswerFailListener(OnAnswerFailListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("答题失败")
                .setMessage("正确答案：" + question.getCorrect())
                .setPositiveButton("确定", null)
                .create();
        // Set once shown, so the click stays with the listener instead of closing the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // With a listener set, closing the dialog is left to it, and it gets this fragment to
            // do so. If it never dismisses, the dialog stays open.
            if (listener != null) listener.onConfirm(v, this);
            else dismiss();
        }));
        return dialog;
    }

    public interface OnAnswerFailListener {
        void onConfirm(android.view.View v, DialogFragment dialogFragment);
    }
}
