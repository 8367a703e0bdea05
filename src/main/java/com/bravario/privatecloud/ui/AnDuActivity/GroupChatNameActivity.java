/*
 * Lets the user edit a group chat's name. The intent's current name fills the text field, and
 * tapping the toolbar's save text posts the trimmed name to the server. On success the screen
 * returns the name under "chatName" with RESULT_OK, renames the matching local session row if one
 * exists, and closes. On failure it stays open and shows a toast.
 */
package com.bravario.privatecloud.ui.AnDuActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.ResponseMessageData;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.db.SessionDao;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;

public class GroupChatNameActivity extends BaseActivity {

    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;
    @BindView(R.id.iv_left_top_bar)
    AppCompatImageButton ivLeftTopBar;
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
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    /**
     * Taken from the "ChatId" extra, defaulting to 0, and sent as chatId in the query string.
     */
    private int ChatId;
    private String roomName;
    private SessionDao sessionDao;
    private String from, to;//当前人 目标人


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_name);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        ChatId = intent.getIntExtra("ChatId", 0);
        roomName = intent.getStringExtra("roomName");
        from = intent.getStringExtra("from");
        to = intent.getStringExtra("to");
        tvTitle.setText("群聊名称");
        // The toolbar's right text becomes the save action, and its tap reaches onViewClicked.
        tvRightTopBar.setText("保存");
        tvRightTopBar.setVisibility(View.VISIBLE);
        etName.setText(roomName);
        sessionDao = new SessionDao(this);
    }


    @OnClick({R.id.iv_left_top_bar, R.id.tv_right_top_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.tv_right_top_bar:
                // Trimming means a name of only spaces counts as empty and is rejected without any
                // request.
                String chatName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(chatName)) {
                    showToast("名称不能为空");
                    break;
                }
                updateGroupChatName(chatName);
                break;
        }
    }

    private void updateGroupChatName(final String chatName) {
        // the name is user input, so it is encoded before going into the query string
        String urlString = Api.UpdateGroupChatName + "?chatId=" + ChatId + "&chatName=" + Uri.encode(chatName);
        // Both parameters travel in the URL, and the POST itself carries no body fields here.
        OkUtil.postRequest(urlString, this, new JsonCallback<ResponseMessageData>() {
            @Override
            public void onStart(Request<ResponseMessageData, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在保存");
            }

            @Override
            public void onSuccess(Response<ResponseMessageData> response) {
                // Only flag 1 counts as saved. The result intent is set before finish, so the
                // details screen receives it under request code 100.
                if (response.body().getFlag() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("chatName", chatName);
                    setResult(RESULT_OK, intent);
                    // Renames only an existing session row for (from, to). Without one, nothing is
                    // written locally.
                    if (sessionDao.isContent(from, to)) {
                        sessionDao.updateSessionName(chatName, from, to);
                    }
                    finish();
                } else {
                    showToast("保存失败");
                }

            }


            @Override
            public void onFinish() {
                // Runs after success or failure, so the loading indicator is always dismissed.
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
