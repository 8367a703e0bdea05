/*
 * Single-method interface. It extends Serializable so that implementations can travel inside
 * ImageConfig in an Intent.
 */
package com.bravario.privatecloud.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 选择器显示图片的方式，随 ImageConfig 传给选择页面
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
