/*
 * Builds its view in code from the VersionInfo it holds: a text with the version name and notes,
 * and an update button that closes the dialog and opens the download URL with a view intent. A
 * skippable update also gets a button that only closes. setVersionInfo changes what the next
 * created view shows.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

/**
 * Tells of a newer version and opens its download; a forced update (status 1) has no "later".
 */
public class PublicVersionUpdateDialog extends DialogFragment {
    private VersionInfo versionInfo;

    public PublicVersionUpdateDialog(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean forced = versionInfo.getUpdateStatus() == 1;
        // A forced update also turns off closing by back press or outside tap, leaving the update
        // button as the only way out. Any other status, 0 and 2 included, counts as skippable.
        setCancelable(!forced);
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 24 dp in pixels: at density 3 that is 72 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(inflater.getContext());
        text.setText("发现新版本 " + versionInfo.getVersionName() + "\n\n" + versionInfo.getContent());
        content.addView(text);
        addButton(content, "立即更新").setOnClickListener(v -> {
            dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl())));
        });
        if (!forced) addButton(content, "以后再说").setOnClickListener(v -> dismiss());
        return content;
    }

    private static Button addButton(LinearLayout content, String text) {
        Button button = new Button(content.getContext());
        button.setText(text);
        content.addView(button);
        return button;
    }
}
