package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        boolean forced = versionInfo.getUpdateStatus() == 1;
        setCancelable(!forced);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本 " + versionInfo.getVersionName())
                .setMessage(versionInfo.getContent())
                .setPositiveButton("立即更新", (d, w) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl()))));
        if (!forced) builder.setNegativeButton("以后再说", null);
        return builder.create();
    }
}
