/*
 * Built with chained setters before it is shown; onCreateDialog then turns the stored texts into
 * an AlertDialog. Both buttons are created without a click listener and are rebound once the
 * dialog shows. A bound listener therefore replaces AlertDialog's closing click and must call
 * dismiss itself, while a button with no listener keeps the default and just closes.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A question with a confirm button and, when one is set, a cancel button; each button's listener
 * decides whether the dialog closes.
 */
public class PublicConfirmDialog extends DialogFragment {
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private OnButtonClickListener confirmListener;
    private OnButtonClickListener cancelListener;

    public PublicConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublicConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PublicConfirmDialog setConfirmButton(String text, OnButtonClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    public PublicConfirmDialog setCancelButton(String text, OnButtonClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(content)
                .setPositiveButton(confirmText, null);
        // Without cancel text no negative button exists, and getButton then gives null, which bind
        // skips.
        if (cancelText != null) builder.setNegativeButton(cancelText, null);
        AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog has been shown, so they are looked up in the show
        // listener rather than right after create.
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), confirmListener);
            bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelListener);
        });
        return dialog;
    }

    private void bind(Button button, OnButtonClickListener listener) {
        // The listener gets this fragment, so it can call dismiss on it.
        if (button != null && listener != null) button.setOnClickListener(v -> listener.onClick(this, v));
    }

    public interface OnButtonClickListener {
        void onClick(DialogFragment dialog, android.view.View view);
    }
}
