/*
 * Previews one file in place of whatever was shown before. Picture extensions are decoded into an
 * ImageView. Text-like extensions are read whole as UTF-8 into a scrolling TextView. Anything else
 * shows its name and a human-readable size. onStopDisplay clears the preview.
 */
package com.bravario.privatecloud.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravario.privatecloud.R;

import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件预览：文本显示内容，图片显示图片，其他文件显示名称与大小
 */
public class SuperFileView extends FrameLayout {
    private static final List<String> TEXT = Arrays.asList("txt", "log", "json", "xml", "csv", "md", "blog", "link");
    private static final List<String> PICTURE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayFile(File file) {
        removeAllViews();
        String name = file.getName();
        // The extension is whatever follows the last dot, lower-cased with the root locale so the
        // result doesn't depend on device language. A name with no dot yields the whole name:
        // "README" becomes "readme", which matches neither list.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (PICTURE.contains(extension)) {
            ImageView image = new ImageView(getContext());
            // Decodes at full size on the calling thread. A file that can't be decoded gives null,
            // which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            addView(image);
            return;
        }
        TextView text = (TextView) inflate(getContext(), R.layout.item_file_text, null);
        if (TEXT.contains(extension)) {
            // Reads the whole file into memory. On a read error, the exception message is shown in
            // place of the content.
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                text.setText(source.readUtf8());
            } catch (IOException e) {
                text.setText(e.getMessage());
            }
        } else {
            text.setText(name + "\n" + Formatter.formatFileSize(getContext(), file.length()));
        }
        // The text sits in a ScrollView so long content can scroll.
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        addView(scroll);
    }

    public void onStopDisplay() {
        removeAllViews();
    }
}
