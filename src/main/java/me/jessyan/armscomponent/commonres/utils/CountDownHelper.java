package me.jessyan.armscomponent.commonres.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a "get code" button: after a code is sent it counts 60 seconds down, disabled, and then
 * offers to send again.
 */
public class CountDownHelper {
    private static final int SECONDS = 60;
    private final TextView button;
    private final CharSequence label;

    public CountDownHelper(TextView button) {
        this.button = button;
        this.label = button.getText();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void startCountDown() {
        button.setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(label);
            }
        }.start();
    }
}
