package me.jessyan.armscomponent.commonres.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Picks one of a list of options (each shown by its toString) and reports its index.
 */
public class OptionsPicker<T> {
    private final AlertDialog dialog;

    /**
     * @param content not shown: the options are the content
     */
    public OptionsPicker(Context context, String title, String content, List<T> options, OnOptionsSelectListener listener) {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(options.get(i));
        dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(labels, (d, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnOptionsSelectListener {
        /** options1 is the picked index; the two other levels are not used. */
        void onOptionsSelect(int options1, int options2, int options3, android.view.View view);
    }
}
