/*
 * Builds a white vertical layout in code (a text, a numeric password field and a confirm button),
 * wraps it in a full-width popup and shows it centred over the anchor's window. The popup does not
 * close itself on confirm: the listener gets the popup and the typed text and decides whether to
 * dismiss.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Asks for the secondary (pay) password in a popup; confirming hands it to the listener, which
 * closes the popup.
 */
public class PayPasswordDialog {
    private final PopupWindow popupWindow;

    /**
     * @param money the amount the password is for, shown when above 0
     */
    public PayPasswordDialog(Activity activity, String title, String content, float money, PasswordListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(activity);
        // The amount is formatted to two decimals in the default locale, e.g. 12.5 shows as
        // "12.50元"; zero or a negative amount adds no line.
        text.setText(title + "\n" + content + (money > 0 ? String.format("\n%.2f元", money) : ""));
        EditText password = new EditText(activity);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        layout.addView(text);
        layout.addView(password);
        layout.addView(confirm);
        // The last argument makes the popup focusable, which the password field needs in order to
        // receive keyboard input.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The text is read at click time and not checked, so an empty field arrives as an empty
        // string.
        confirm.setOnClickListener(v -> listener.onPasswordEntered(popupWindow, password.getText().toString()));
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public interface PasswordListener {
        void onPasswordEntered(PopupWindow popupWindow, String password);
    }
}
