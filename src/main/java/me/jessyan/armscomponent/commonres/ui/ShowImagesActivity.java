/*
 * start puts the title and URL into the Intent's extras, and onCreate reads them back by the same
 * two keys. onCreate then makes a bare ImageView its whole content and loads the URL into it
 * fitted inside the view, not cropped.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;

/**
 * Shows one image over the whole screen; a tap closes it.
 */
public class ShowImagesActivity extends Activity {
    public static void start(Context context, String title, String imageUrl) {
        context.startActivity(new Intent(context, ShowImagesActivity.class)
                .putExtra("title", title).putExtra("imageUrl", imageUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the activity's own label in place.
        if (!TextUtils.isEmpty(title)) setTitle(title);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        ImageLoader.loadImage(this, getIntent().getStringExtra("imageUrl"), false, imageView);
        imageView.setOnClickListener(v -> finish());
    }
}
