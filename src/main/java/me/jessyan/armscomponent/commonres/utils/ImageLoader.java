package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an image from its URL on a background thread and sets it on the view; a failed load leaves
 * the view as it was.
 */
public final class ImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView view) {
        loadImage(context, url, true, view);
    }

    /**
     * @param centerCrop whether the image fills the view, cropped, or fits inside it
     */
    public static void loadImage(Context context, String url, boolean centerCrop, ImageView view) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        if (TextUtils.isEmpty(url)) return;
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) MAIN.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception ignored) {
                // no image: the view keeps what it shows
            }
        }).start();
    }
}
