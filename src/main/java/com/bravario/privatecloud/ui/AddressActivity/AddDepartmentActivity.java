/*
 * Lets the user create a department under a parent department. onCreate inflates the layout, binds
 * the views through ButterKnife and calls init, which sets the title and reads parentId from the
 * launching intent. The back icon only finishes. The confirm button runs addDepartment, which
 * trims and checks the typed name, then posts it with parentId. A loading dialog covers the
 * request, and only a response flag of 1 sets RESULT_OK and closes the screen.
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
import com.bravario.privatecloud.bean.ResponseMessageStringData;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;

//添加部门
public class AddDepartmentActivity extends BaseActivity {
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
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    private String name;
    /**
     * Parent id from the intent. getIntExtra returns 0 when the extra is absent, so this is never
     * null after init.
     */
    Integer parentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        // Binding must follow setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("添加部门");
        parentId = getIntent().getIntExtra("parentId",0);
    }

    @OnClick({R.id.iv_left_top_bar, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.btn_confirm:
                addDepartment();
                break;
        }
    }

    private void addDepartment() {
        // Trimming first means a name made only of spaces becomes empty and is rejected below
        // without sending a request.
        name = etName.getText().toString().trim();

        if(TextUtils.isEmpty(name)){
            showToast("部门名称不能为空");
            return;
        }

        // Uri.encode escapes the name so characters such as & cannot split the query. For parentId
        // 5 and name "R&D" the URL ends "?parentId=5&name=R%26D".
        OkUtil.postRequest(Api.AddDepartment + "?parentId=" + parentId + "&name=" + Uri.encode(name), this, new JsonCallback<ResponseMessageStringData>() {

            @Override
            public void onStart(Request<ResponseMessageStringData, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在创建");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after success or error, so the dialog shown in onStart is
                // closed either way.
                dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMessageStringData> response) {
                // Only flag 1 counts as created; any other flag leaves the screen open for another
                // try.
                if (response.body().getFlag() == 1) {
                    showToast("创建成功");
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("创建失败");
                }
            }
        });


    }
}
