/*
 * Lets the user edit a title for a given link and saves the link into a catalog with one POST
 * request. The url, the starting title and catalogId come from the launching intent. The upload
 * button in the top bar triggers uploadLink, and a successful reply returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.ResponseMessageData;
import com.bravario.privatecloud.bean.event.MainLayoutEvent;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传链接：标题可修改，保存到 "catalogId" 目录
 */
public class UpUrlActivity extends BaseActivity {
    private EditText etTitle;
    private String url;
    private int catalogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_url);
        setTopBar("上传链接");
        url = getIntent().getStringExtra("url");
        // A missing extra gives 0, which ResourceListFragment uses for the root catalog.
        catalogId = getIntent().getIntExtra("catalogId", 0);
        etTitle = findViewById(R.id.et_title);
        etTitle.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_url)).setText(url);
        TextView upload = findViewById(R.id.tv_right_top_bar);
        upload.setText("上传");
        upload.setVisibility(View.VISIBLE);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadLink();
            }
        });
    }

    private void uploadLink() {
        String title = etTitle.getText().toString().trim();
        // A title made only of spaces counts as empty, because it was trimmed first.
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        // All values travel in the query string. The title and url are percent-encoded, so spaces,
        // ampersands or non-ASCII text cannot split or corrupt the parameters.
        OkUtil.postRequest(Api.UploadLink + "?catalogId=" + catalogId + "&title=" + Uri.encode(title) + "&url=" + Uri.encode(url), this, new JsonCallback<ResponseMessageData>() {
            @Override
            public void onStart(Request<ResponseMessageData, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在上传");
            }

            @Override
            public void onSuccess(Response<ResponseMessageData> response) {
                // A flag of 1 means the server accepted the link. Any other value leaves the
                // screen open for a retry.
                if (response.body().getFlag() == 1) {
                    showToast("上传成功");
                    // Show false with refresh true makes the personal-room listing pages leave
                    // selection mode and reload, so the new link appears.
                    EventBus.getDefault().post(new MainLayoutEvent(false, true, 0));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("上传失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
