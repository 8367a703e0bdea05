/*
 * Singleton ImageLoader backed by Glide that shows a network or local path in an ImageView. The
 * same instance serves the adapters and, through ImageConfig, the image selector.
 */
package com.bravario.privatecloud.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.imageselector.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用 Glide 显示网络或本地图片
 */
public class GlideLoader implements ImageLoader {
    /**
     * Created eagerly. It has no fields, so serializing it inside ImageConfig carries no state.
     */
    private static final GlideLoader instance = new GlideLoader();

    public static GlideLoader getInstance() {
        return instance;
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The head icon serves as both placeholder and error image, and centerCrop fills the view.
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(R.drawable.icon_head).error(R.drawable.icon_head).centerCrop())
                .into(imageView);
    }
}
