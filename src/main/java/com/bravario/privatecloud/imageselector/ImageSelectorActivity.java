/*
 * Grid selector over the device media store, in one of two modes fixed by the config: multi-select
 * images, optionally headed by a camera cell, or pick a single video. The adapter holds plain
 * paths; in video mode a parallel list of VideoBean holds each item's details at the same index.
 * Results return either as a string list under "select_result" or as one VideoBean under "video".
 * A photo taken with the camera ends the screen at once as a one-item list.
 */
package com.bravario.privatecloud.imageselector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.contants.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从媒体库选择图片（可多选，可拍照）或一个视频
 */
public class ImageSelectorActivity extends BaseActivity {
    /**
     * Request code used only for the camera intent started by this screen.
     */
    private static final int REQUEST_CAMERA = 1;
    // 拍照格子的路径
    private static final String CAMERA = "";
    private ImageConfig config;
    /**
     * Paths ticked so far, in tap order; submit returns the list as it is.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Filled only in video mode, in the same order as the adapter's paths, so a single position
     * indexes both lists.
     */
    private final List<VideoBean> videos = new ArrayList<>();
    private TextView tvSubmit;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The config is read without a check, so the screen must be opened through ImageSelector.
        config = (ImageConfig) getIntent().getSerializableExtra("config");
        setTopBar(config.isShowVideo() ? "选择视频" : "选择图片");
        findViewById(R.id.include_top_bar).setBackgroundColor(config.getTitleBgColor());
        ((TextView) findViewById(R.id.tvTitle)).setTextColor(config.getTitleTextColor());
        // setStatusBarColor exists only from API 21; older versions keep the theme colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.getSteepToolBarColor());
        }
        tvSubmit = findViewById(R.id.tv_right_top_bar);
        tvSubmit.setTextColor(config.getTitleSubmitTextColor());
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit returns the current selection, even when it is empty.
                finishWith(selected);
            }
        });
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_selector) {
            @Override
            protected void convert(BaseViewHolder helper, String path) {
                boolean camera = CAMERA.equals(path);
                if (camera) {
                    helper.setImageResource(R.id.iv_image, R.drawable.icon_camera);
                } else {
                    config.getLoader().displayImage(ImageSelectorActivity.this, path, (ImageView) helper.getView(R.id.iv_image));
                }
                // In video mode the label is the duration, formatted by Utils.getVideoTime and
                // looked up in videos by adapter position; image cells show the file name.
                helper.setText(R.id.tv_name, camera ? "拍照" : config.isShowVideo()
                        ? Utils.getVideoTime(videos.get(helper.getAdapterPosition()).getTime()) : new File(path).getName());
                // Only image cells show a checkbox; the camera cell and video cells never do.
                helper.getView(R.id.cb_select).setVisibility(camera || config.isShowVideo() ? View.GONE : View.VISIBLE);
                ((CheckBox) helper.getView(R.id.cb_select)).setChecked(selected.contains(path));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                String path = adapter.getItem(position);
                if (config.isShowVideo()) {
                    // In video mode one tap ends the screen with that video. queryVideos adds no
                    // camera cell, so the position matches the index in videos.
                    setResult(RESULT_OK, new Intent().putExtra("video", videos.get(position)));
                    finish();
                } else if (CAMERA.equals(path)) {
                    openCamera();
                } else if (selected.remove(path)) {
                    adapter.notifyDataSetChanged();
                } else if (selected.size() < config.getMaxNum()) {
                    selected.add(path);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("最多选择" + config.getMaxNum() + "张");
                }
                // Runs after every tap; in video mode the screen is already finishing.
                updateSubmit();
            }
        });
        // The media query runs synchronously on the main thread during onCreate.
        adapter.setNewData(config.isShowVideo() ? queryVideos() : queryImages());
        RecyclerView recycler = findViewById(R.id.mRecycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
        updateSubmit();
    }

    private void updateSubmit() {
        // For example, 2 picks against a limit of 9 read "完成(2/9)". The label is hidden in video
        // mode, where a tap returns at once.
        tvSubmit.setText("完成(" + selected.size() + "/" + config.getMaxNum() + ")");
        tvSubmit.setVisibility(config.isShowVideo() ? View.GONE : View.VISIBLE);
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        if (config.isShowCamera()) {
            paths.add(CAMERA);
        }
        // The DATA column gives file paths, newest first by DATE_ADDED. The query may return null;
        // try-with-resources accepts a null resource and the loop guard skips it.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    private List<String> queryVideos() {
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoBean video = new VideoBean();
                video.setVideoPath(cursor.getString(0));
                // The thumbnail is the video file's own path.
                video.setVideoThumb(cursor.getString(0));
                String name = cursor.getString(1);
                // Only the last extension is dropped, so "clip.final.mp4" becomes "clip.final" and
                // a name with no dot stays whole; DISPLAY_NAME must not be null.
                video.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                // MediaStore reports the duration in milliseconds.
                video.setTime(cursor.getLong(2));
                video.setMimeType(cursor.getString(3));
                video.setType("video");
                videos.add(video);
                paths.add(video.getVideoPath());
            }
        }
        return paths;
    }

    private void openCamera() {
        File dir = new File(Constants.PRIVATECLOUD_DIR);
        dir.mkdirs();
        // A timestamped file in the app's download directory, so each capture gets a new name.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The camera app receives a content URI from FileProvider rather than a file path. The
        // authority is the package name plus ".fileprovider", which must match the provider
        // declared in the manifest.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app permission to write the photo through that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other result leaves the selector open, with the current picks
        // unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            ArrayList<String> photo = new ArrayList<>();
            // The photo alone is returned, and any images ticked before the camera was opened are
            // not included.
            photo.add(cameraFile.getPath());
            finishWith(photo);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        // Submit and camera both return through this same key, so callers read "select_result" in
        // either case.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }
}
