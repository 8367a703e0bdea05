/*
 * Shows a single recorded video or audio file and sends it for upload. The starting intent
 * supplies a catalog id and a serialized VideoBean, and initView picks the title and thumbnail by
 * the bean's type, then fills in name and duration. The right top-bar button wraps the bean in one
 * FileInfoEntry, puts it in a one-item list and passes catalog id and list to
 * UploadProgressActivity before closing; the left button only closes.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.FileInfoEntry;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.imageselector.Utils;
import com.bravario.privatecloud.imageselector.VideoBean;

import java.util.ArrayList;

public class UpResourceVideoActivity extends BaseActivity {

    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right_top_bar)
    TextView tvRightTopBar;
    @BindView(R.id.img_right_top_bar)
    ImageView imgRightTopBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.include_top_bar)
    FrameLayout includeTopBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_video_thumb)
    ImageView ivVideoThumb;
    @BindView(R.id.iv_video_flag)
    ImageView ivVideoFlag;
    @BindView(R.id.tv_player_time)
    TextView tvPlayerTime;
    @BindView(R.id.rl_player_bottom_bg)
    RelativeLayout rlPlayerBottomBg;
    @BindView(R.id.fl_video_head)
    FrameLayout flVideoHead;
    @BindView(R.id.iv_resources_type)
    ImageView ivResourcesType;
    @BindView(R.id.tv_resources_type)
    TextView tvResourcesType;

    @BindView(R.id.rl_resources_type)
    RelativeLayout rlResourcesType;
    @BindView(R.id.ll_upload_container)
    LinearLayout llUploadContainer;
    @BindView(R.id.iv_left_top_bar)
    AppCompatImageButton ivLeftTopBar;


    /**
     * 0 when the starting intent lacks the "catalogId" extra.
     */
    private int catalogId;

    /**
     * Both initView and the upload click call methods on it, so the starting intent must carry a
     * "video" extra.
     */
    VideoBean videoBean;
    /**
     * Cleared and refilled on each upload click, so it holds exactly one entry when sent.
     */
    private ArrayList<FileInfoEntry> mFileInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_resource_video);
        ButterKnife.bind(this);
        // init must come first, since initView reads the videoBean that init sets.
        init();
        initView();
    }

    private void init() {
        mFileInfoList = new ArrayList<>();
        catalogId = getIntent().getIntExtra("catalogId", 0);
        videoBean = (VideoBean) getIntent().getSerializableExtra("video");
    }

    private void initView() {
        // Only the exact string "audio" takes this branch; any other type is shown as video, and
        // the type must not be null because equals is called on it.
        if (videoBean.getType().equals("audio")) {
            tvTitle.setText("上传录音");
            ivVideoThumb.setImageResource(R.mipmap.audio_icon);
            // INVISIBLE hides the marker but keeps its space in the layout, unlike GONE.
            ivVideoFlag.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText("上传视频");
            // Loads the thumbnail from the bean's thumb value through the shared loader instance.
            GlideLoader.getInstance().displayImage(this, videoBean.getVideoThumb(), ivVideoThumb);

        }
        tvRightTopBar.setText("上传");
        tvRightTopBar.setVisibility(View.VISIBLE);
        tvName.setText(videoBean.getName());
        // Appending an empty string turns getVideoTime's result into text whatever its type.
        tvPlayerTime.setText(Utils.getVideoTime(videoBean.getTime())+"");
    }


    @OnClick({R.id.iv_left_top_bar, R.id.tv_right_top_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.tv_right_top_bar:
                FileInfoEntry entry = new FileInfoEntry(videoBean.getVideoPath(), videoBean.getName());
                entry.setThumb(videoBean.getVideoThumb());
                // For audio the mime type is the plain word "audio"; otherwise the bean's own mime
                // type is copied.
                if (videoBean.getType().equals("audio")) {
                    entry.setMimeType("audio");
                } else {
                    entry.setMimeType(videoBean.getMimeType());
                }
                entry.setCatalogId(catalogId);
                // Clearing first keeps the list at one entry even if an earlier click already
                // filled it.
                mFileInfoList.clear();
                mFileInfoList.add(entry);
                Intent intent = new Intent(UpResourceVideoActivity.this, UploadProgressActivity.class);
                intent.putExtra("catalogId", catalogId);
                intent.putExtra("FileInfoList", mFileInfoList);
                startActivity(intent);
                // Finishing removes this screen, so going back from the upload screen does not
                // return here.
                finish();

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base class handling runs; this screen adds none of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }


}
