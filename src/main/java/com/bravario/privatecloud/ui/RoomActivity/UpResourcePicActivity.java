/*
 * Builds a list of image files for one catalog and hands it to the upload-progress screen. On
 * create it reads a catalog id and a list of file paths from the starting intent, turns each path
 * into an entry named after its file, and shows the entries in a recycler view where a child click
 * removes a row. Tapping the add header asks for camera and storage permissions through the
 * dispatcher, then opens an image picker with request code 5. The picked paths come back in
 * onActivityResult and are appended to the same list. The right top-bar button forwards catalog id
 * and list to UploadProgressActivity and closes this screen.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.UploadResourceAdapter;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.FileInfoEntry;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.imageselector.ImageConfig;
import com.bravario.privatecloud.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * This annotation pairs the class with UpResourcePicActivityPermissionsDispatcher, which calls
 * openPhoto only once the permissions are held.
 */
@RuntimePermissions
public class UpResourcePicActivity extends BaseActivity {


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
    @BindView(R.id.iv_upload_head)
    ImageView ivUploadHead;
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
    @BindView(R.id.upload_recycle)
    RecyclerView uploadRecycle;
    @BindView(R.id.iv_left_top_bar)
    AppCompatImageButton ivLeftTopBar;
    /**
     * Given mFileInfoList as its data in initView and again after each pick.
     */
    UploadResourceAdapter mAdapter;
    @BindView(R.id.iv_resources_type)
    ImageView ivResourcesType;
    @BindView(R.id.tv_resources_type)
    TextView tvResourcesType;
    @BindView(R.id.rl_resources_type)
    RelativeLayout rlResourcesType;
    @BindView(R.id.ll_upload_container)
    LinearLayout llUploadContainer;

    /**
     * Holds every entry that will be sent for upload; the capacity of 10 only presizes the backing
     * array and sets no limit.
     */
    private ArrayList<FileInfoEntry> mFileInfoList = new ArrayList<>(10);

  private List<ImageItem> images = new ArrayList<>();
    /**
     * Boxed so it can go straight into intents; read from the "catalogId" extra, falling back to 0
     * when absent.
     */
    Integer catalogId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_resource);
        ButterKnife.bind(this);
        // init must run before initView, which hands the list built by init to the adapter.
        init();
        initView();
    }


    private void init() {
        catalogId = getIntent().getIntExtra("catalogId", 0);
        // The loop reads this list's size directly, so the starting intent must carry a "pathList"
        // extra.
        ArrayList<String> pathList = getIntent().
                getStringArrayListExtra("pathList");
        for (int i = 0; i < pathList.size(); i++) {
            File file=new File(pathList.get(i));
          // The name is split at every dot and only the first piece is kept, so "cat.small.jpg"
          // gives "cat" and "photo.png" gives "photo".
          String[] split = file.getName().split("\\.");
          FileInfoEntry entry = new FileInfoEntry(pathList.get(i), split[0]);
            // Each entry carries the same catalog id that is also sent as a separate extra on
            // upload.
            entry.setCatalogId(catalogId);
            mFileInfoList.add(entry);
        }


    }

    private void initView() {
        tvTitle.setText("上传图片");
        tvRightTopBar.setText("上传");
        tvRightTopBar.setVisibility(View.VISIBLE);
        uploadRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UploadResourceAdapter(R.layout.item_up_resource);
        uploadRecycle.setAdapter(mAdapter);
        // From here on the adapter shows mFileInfoList; onActivityResult hands it the same list
        // again after appending.
        mAdapter.setNewData(mFileInfoList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any registered child click inside a row removes that row by its adapter
                // position.
                mAdapter.remove(position);
            }
        });
    }


    @OnClick({R.id.iv_left_top_bar, R.id.tv_right_top_bar, R.id.iv_upload_head})
    public void onViewClicked(View view) {
        // One handler serves three views; the branch is chosen by the id of the view that was
        // clicked.
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.tv_right_top_bar:
                Intent intent = new Intent(UpResourcePicActivity.this, UploadProgressActivity.class);
                intent.putExtra("catalogId", catalogId);
                // ArrayList matches putExtra's Serializable overload, so the entries are written
                // by Java serialization.
                intent.putExtra("FileInfoList", mFileInfoList);
                startActivity(intent);
                // Finishing here means going back from the upload screen does not return to this
                // list.
                finish();
                break;
            case R.id.iv_upload_head:
                // The picker opens only while fewer than 9 entries are listed: with 8 a tap opens
                // it, with 9 the toast is shown instead.
                if (mFileInfoList.size() < 9) {
                    // Goes through the dispatcher rather than calling openPhoto directly so the
                    // permissions are checked, or requested, first.
                    UpResourcePicActivityPermissionsDispatcher.openPhotoWithPermissionCheck(this);
                } else {
                    showToast("上传图片数量已达到最高");
                }
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openPhoto() {

    // Passes the adapter's current item count as selectedNum and request code 5, which
    // onActivityResult matches to read the picked paths.
    ImageSelector.open(UpResourcePicActivity.this, new ImageConfig.Builder(GlideLoader.getInstance())
          // 状态栏的颜色
          .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
          // 顶部标题栏背景颜色
          .titleBgColor(getResources().getColor(R.color.colorPrimary))
          // Title颜色
          .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
          .titleTextColor(getResources().getColor(R.color.colorWhite))
          .selectOriginalImage().selectedNum(mAdapter.getData().size()).showCamera().requestCode(5).build());


  }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission answer so the dispatcher can call openPhoto once every requested
        // permission is granted.
        UpResourcePicActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5 is the request code given to the picker in openPhoto; results for any other code are
        // ignored.
        if (requestCode == 5) {
            // 图片选择结果回调
      if (resultCode == RESULT_OK) {
        if (data != null) {
          // Read under the "select_result" key; the loop below needs this list to be present once
          // data is non-null.
          List<String> pathList = data.getStringArrayListExtra("select_result");
          // Capacity of 9 only presizes the list; more picked paths still fit.
          ArrayList<FileInfoEntry> pickedEntries = new ArrayList<>(9);
          for (String path : pathList) {
            File file=new File(path);
            String[] split = file.getName().split("\\.");
                    FileInfoEntry entry = new FileInfoEntry(path, split[0]);
            entry.setCatalogId(catalogId);
                    pickedEntries.add(entry);
                }
                // New entries go after the existing ones, so rows appear in the order they were
                // added.
                mFileInfoList.addAll(pickedEntries);
                // Hands the adapter the list again so it redraws with the appended rows.
                mAdapter.setNewData(mFileInfoList);
            }

            }
        }

    }
}
