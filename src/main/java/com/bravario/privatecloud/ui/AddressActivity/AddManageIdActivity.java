/*
 * Sends a typed member ID together with organId to the AddManage endpoint. onCreate inflates a
 * layout shared with the add-member screen, binds the views and calls init, which sets the title
 * and reads organId from the intent. The back icon finishes. Confirm runs addManage, which trims
 * the ID, rejects it when empty and posts it. A loading dialog spans the request, and a returned
 * id above zero sets RESULT_OK and closes the screen.
 */
package com.bravario.privatecloud.ui.AddressActivity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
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
import com.bravario.privatecloud.bean.AddMemberAndManageResponse;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;

//ID添加管理员
public class AddManageIdActivity extends BaseActivity {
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
    @BindView(R.id.et_ID)
    AppCompatEditText etID;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    private String memberId;
    /**
     * Falls back to 0 through getIntExtra when the launching intent lacks the extra.
     */
    Integer organId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AddMemberIdActivity inflates the same layout, and on screen the two differ only by the
        // title that init sets.
        setContentView(R.layout.activity_add_member_id);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("添加负责人");
        organId = getIntent().getIntExtra("organId", 0);

    }

    @OnClick({R.id.iv_left_top_bar, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.btn_confirm:
                addManage();
                break;
        }
    }

    private void addManage() {
        // The ID is trimmed so input made only of spaces counts as empty and no request is made.
        memberId = etID.getText().toString().trim();
        if (TextUtils.isEmpty(memberId)) {
            showToast("部门名称不能为空");
            return;
        }

        // Uri.encode percent-escapes the ID. For organId 3 and ID "a b" the URL ends
        // "?organId=3&memberId=a%20b".
        OkUtil.postRequest(Api.AddManage + "?organId=" + organId + "&memberId=" + Uri.encode(memberId), this, new JsonCallback<AddMemberAndManageResponse>() {

            @Override
            public void onStart(Request<AddMemberAndManageResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在创建");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed in onFinish, which OkGo calls after both success and
                // error, so it does not stay up after the request.
                dismissLoading();
            }

            @Override
            public void onSuccess(Response<AddMemberAndManageResponse> response) {
                // A positive id is read as a created record. An id of 0 or below shows the failure
                // toast and keeps the screen open.
                if (response.body().getId() > 0) {
                    showToast("添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("添加失败");
                }
            }
        });


    }
}
