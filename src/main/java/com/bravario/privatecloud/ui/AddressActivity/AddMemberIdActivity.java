/*
 * Sends a typed member ID together with organId to the AddMember endpoint. onCreate inflates the
 * layout, binds the views and calls init, which sets the title and reads organId from the intent.
 * The back icon finishes. Confirm runs addMember, which trims the ID, stops on empty input and
 * posts the request. A loading dialog covers the call, and a returned id above zero sets RESULT_OK
 * and closes the screen.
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

//ID添加成员
public class AddMemberIdActivity extends BaseActivity {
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
     * Defaults to 0 via getIntExtra when the intent carries no such extra.
     */
    Integer organId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout AddManageIdActivity uses, and the title set in init is the
        // visible difference.
        setContentView(R.layout.activity_add_member_id);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("添加成员");
        organId = getIntent().getIntExtra("organId", 0);

    }

    @OnClick({R.id.iv_left_top_bar, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.btn_confirm:
                addMember();
                break;
        }
    }

    private void addMember() {
        // After trimming, an ID of only spaces is empty and is rejected before any request.
        memberId = etID.getText().toString().trim();

        if (TextUtils.isEmpty(memberId)) {
            showToast("部门名称不能为空");
            return;
        }

        // The ID is percent-escaped by Uri.encode. For organId 7 and ID "x&y" the URL ends
        // "?organId=7&memberId=x%26y".
        OkUtil.postRequest(Api.AddMember + "?organId=" + organId + "&memberId=" + Uri.encode(memberId), this, new JsonCallback<AddMemberAndManageResponse>() {

            @Override
            public void onStart(Request<AddMemberAndManageResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在创建");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish whether the request succeeded or failed, so the dialog from
                // onStart is closed in both cases.
                dismissLoading();
            }

            @Override
            public void onSuccess(Response<AddMemberAndManageResponse> response) {
                // Only an id greater than zero is treated as added. Otherwise the failure toast
                // shows and the screen stays open for a retry.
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
