package me.jessyan.armscomponent.commonres.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera (request 256, written to the returned path) or picks one from the
 * gallery (request 257, its Uri in the result).
 */
public final class PhotoPicker {
    public static final int REQUEST_CAMERA = 256;
    public static final int REQUEST_GALLERY = 257;

    private PhotoPicker() {
    }

    /** @return the file a photo taken with the camera is written to */
    public static String show(Activity activity) {
        File photo = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        new AlertDialog.Builder(activity).setItems(new CharSequence[]{"拍摄", "从相册选择"}, (d, which) -> {
            if (which == 0) {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        }).show();
        return photo.getPath();
    }

    public static Uri getResultUri(Activity activity, Intent data) {
        return data == null ? null : data.getData();
    }
}
