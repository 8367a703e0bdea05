/*
 * Signs the user in with account and password and stores the returned token, skin and profile. It
 * then starts a background XMPP login with the same credentials and opens MainActivity. Everything
 * after the button tap happens in login's request callbacks. A reply with a flag other than 1
 * shows the server's message and keeps the screen open.
 */
package com.bravario.privatecloud.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravario.privatecloud.App;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.LoginResponse;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.util.Logger;
import com.bravario.privatecloud.util.SharedPreUtils;
import com.bravario.privatecloud.xmpp.XmppService;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 登录：保存令牌与用户资料后进入主页面
 */
public class LoginActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tvTitle)).setText("登录");
        findViewById(R.id.iv_left_top_bar).setVisibility(View.GONE);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        // Only the account is trimmed. The password is sent exactly as typed.
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast("请输入账号和密码");
            return;
        }
        // Both credentials are percent-encoded into the query string of a single POST.
        OkUtil.postRequest(Api.Login + "?userName=" + Uri.encode(account) + "&password=" + Uri.encode(password), this, new JsonCallback<LoginResponse>() {
            @Override
            public void onStart(Request<LoginResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在登录");
            }

            @Override
            public void onSuccess(Response<LoginResponse> response) {
                LoginResponse body = response.body();
                if (body.getFlag() != 1) {
                    showToast(body.getMessage());
                    return;
                }
                // Later requests read this token; for example, UploadProgressActivity sends it as
                // its authorization header.
                Constants.AUTHORIZATION = body.getToken();
                // The skin must be a decimal string, or Integer.valueOf throws.
                // ResourceListFragment treats skin 10 as a white background.
                Constants.SKIN = Integer.valueOf(body.getSkin());
                SharedPreUtils preUtils = SharedPreUtils.getInstance(LoginActivity.this);
                preUtils.setNickname(body.getNickName());
                preUtils.setUserName(body.getUserName());
                preUtils.setHeadpic(body.getHeadpic());
                preUtils.setIsenterprise(body.getIsenterprise());
                preUtils.setSkin(body.getSkin());
                // 用同一账号登录 XMPP 服务器，群聊用这个连接
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            App.xmppConnection = XmppService.login(account, password);
                        } catch (Exception e) {
                            Logger.e("XMPP login: " + e);
                        }
                    }
                }).start();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish() removes the login screen, so pressing back in MainActivity does not
                // return here.
                finish();
            }

            @Override
            public void onError(Response<LoginResponse> response) {
                // Transport failures arrive here instead of onSuccess. A server refusal arrives in
                // onSuccess with a flag other than 1.
                super.onError(response);
                showToast("登录失败，请检查网络");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or error, so the loading dialog is dismissed in both
                // cases.
                dismissLoading();
            }
        });
    }
}
