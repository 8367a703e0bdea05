/*
 * Uploads a list of files one at a time and shows a row for each file with a progress bar and a
 * status text. onCreate builds every row up front and then calls upload(0). Each request's
 * onFinish starts the next index, so only one upload runs at a time and rows are matched to files
 * by position. When the index reaches the list size, the title changes and a refresh event is
 * posted.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.FileInfoEntry;
import com.bravario.privatecloud.bean.ResponseMessageData;
import com.bravario.privatecloud.bean.event.MainLayoutEvent;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.view.NumberProgressBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 逐个上传 "FileInfoList" 中的文件，每行显示进度与结果
 */
public class UploadProgressActivity extends BaseActivity {
    private ArrayList<FileInfoEntry> fileInfoList;
    private ViewGroup uploadList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_progress);
        setTopBar("正在上传");
        fileInfoList = (ArrayList<FileInfoEntry>) getIntent().getSerializableExtra("FileInfoList");
        uploadList = findViewById(R.id.ll_upload_list);
        for (FileInfoEntry entry : fileInfoList) {
            View row = getLayoutInflater().inflate(R.layout.item_upload_progress, uploadList, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(entry.getName());
            uploadList.addView(row);
        }
        upload(0);
    }

    private void upload(final int index) {
        // Stop case. It is also reached at once for an empty list, which shows the finished title
        // without sending any request.
        if (index == fileInfoList.size()) {
            ((TextView) findViewById(R.id.tvTitle)).setText("上传完成");
            EventBus.getDefault().post(new MainLayoutEvent(false, true, 0));
            return;
        }
        FileInfoEntry entry = fileInfoList.get(index);
        // Row i is child i of uploadList, because onCreate added the rows in list order.
        View row = uploadList.getChildAt(index);
        final TextView state = row.findViewById(R.id.tv_state);
        final NumberProgressBar progressBar = row.findViewById(R.id.pbProgress);
        File file = new File(entry.getPath());
        state.setText("上传中");
        // Multipart POST tagged with this activity, carrying the login token as authorization. The
        // name sent is the entry name plus the file's extension: "trip" with "IMG_1.jpg" gives
        // "trip.jpg". A null mime type is sent as "image".
        OkGo.<ResponseMessageData>post(Api.UploadFile).tag(this)
                .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                .params("catalogId", entry.getCatalogId() + "")
                .params("name", entry.getName() + getExtension(file.getName()))
                .params("mimeType", entry.getMimeType() == null ? "image" : entry.getMimeType())
                .params("file", file)
                .execute(new JsonCallback<ResponseMessageData>() {
                    @Override
                    public void uploadProgress(Progress progress) {
                        // Scales the 0..1 fraction to 0..10000, so the bar resolves hundredths of
                        // a percent. A fraction of 0.4567 shows 4567.
                        progressBar.setMax(10000);
                        progressBar.setProgress((int) (progress.fraction * 10000));
                    }

                    @Override
                    public void onSuccess(Response<ResponseMessageData> response) {
                        state.setText(response.body().getFlag() == 1 ? "上传成功" : "上传失败");
                    }

                    @Override
                    public void onError(Response<ResponseMessageData> response) {
                        super.onError(response);
                        state.setText("上传失败");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so a failed file does not
                        // stop the rest of the queue.
                        upload(index + 1);
                    }
                });
    }

    // 文件的扩展名，例如 "a.jpg" 得到 ".jpg"
    private static String getExtension(String fileName) {
        // The last dot is used, so "a.tar.gz" gives ".gz". A name with no dot gets no suffix.
        int index = fileName.lastIndexOf('.');
        return index >= 0 ? fileName.substring(index) : "";
    }
}
