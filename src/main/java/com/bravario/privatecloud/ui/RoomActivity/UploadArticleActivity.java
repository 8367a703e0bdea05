/*
 * Collects an article title and body and publishes them into a catalog as one JSON POST. The
 * publish button in the top bar calls uploadArticle. It checks both fields, posts them with the
 * catalogId from the launching intent, and closes the screen once the server reports success.
 */
package com.bravario.privatecloud.ui.RoomActivity;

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

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 写文章：标题与正文保存为 "catalogId" 目录中的 .blog 资源
 */
public class UploadArticleActivity extends BaseActivity {
    private EditText etTitle;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_article);
        setTopBar("写文章");
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        TextView publish = findViewById(R.id.tv_right_top_bar);
        publish.setText("发布");
        publish.setVisibility(View.VISIBLE);
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadArticle();
            }
        });
    }

    private void uploadArticle() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Both fields are trimmed before the check, so whitespace-only input is rejected. The body
        // also loses its leading and trailing blank lines.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showToast("标题和内容不能为空");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Every value in the map is a string, so catalogId goes out as text, for example "12". A
        // missing extra sends "0".
        params.put("catalogId", getIntent().getIntExtra("catalogId", 0) + "");
        params.put("title", title);
        params.put("content", content);
        // JSONObject escapes quotes and line breaks in the body, so the content can contain any
        // text.
        OkUtil.postRequest(Api.UploadBlog, this, new JSONObject(params).toString(), new JsonCallback<ResponseMessageData>() {
            @Override
            public void onStart(Request<ResponseMessageData, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在发布");
            }

            @Override
            public void onSuccess(Response<ResponseMessageData> response) {
                // Only a flag of 1 counts as published. Otherwise the typed text stays, so the
                // user can retry.
                if (response.body().getFlag() == 1) {
                    showToast("发布成功");
                    // Show false with refresh true makes the personal-room listing pages leave
                    // selection mode and reload.
                    EventBus.getDefault().post(new MainLayoutEvent(false, true, 0));
                    finish();
                } else {
                    showToast("发布失败");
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
