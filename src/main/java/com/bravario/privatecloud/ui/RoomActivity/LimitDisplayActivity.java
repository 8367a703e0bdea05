/*
 * Shows, read only, which permissions members have on one resource. init reads the resource and
 * member list from the intent, sets the header icon, name and skin background, hides the set-all
 * control, and gives the list a MemberLimitDisplayAdapter created with the resource type.
 * getResPrivacy then posts the resource type and id as JSON. The returned privacy entries become
 * the adapter's data, and a loading indicator is shown while the request runs. Only the back
 * button does anything when clicked.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.MemberLimitDisplayAdapter;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetResPrivacyBean;
import com.bravario.privatecloud.bean.GetResPrivacyModel;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.bean.MemberBean;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.util.ResIdUtils;

import java.util.ArrayList;
import java.util.List;

public class LimitDisplayActivity extends BaseActivity {

  /**
   * Starts as an empty list in init and is replaced with the response body on success.
   */
  List<GetResPrivacyBean> getResPrivacyBeanList;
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
  @BindView(R.id.ll_bg)
  LinearLayout llBg;
  @BindView(R.id.img_pic)
  ImageView imgPic;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_setAll)
  TextView tvSetAll;
  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;
  MemberLimitDisplayAdapter mAdapter;
  List<MemberBean> memberBeanList;
  List<MemberBean> memberListSelect;
  private GetResourceListPrespone resourceBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_limit_set);
    ButterKnife.bind(this);
    init();
    getResPrivacy();
  }

  private void init() {
    getResPrivacyBeanList = new ArrayList<>();
    // Skin value 10 gets a white background with the default name color; any other skin uses the
    // drawable from ResIdUtils and white name text.
    if (Constants.SKIN == 10) {
      llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
    } else {
      llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(Constants.SKIN)));
      tvName.setTextColor(getResources().getColor(R.color.colorWhite));
    }
    memberBeanList = (List<MemberBean>) getIntent().getSerializableExtra("memberListSelect");
    // The resource extra must be present, because getExtension and getCustomName are called on it
    // straight away.
    resourceBean = (GetResourceListPrespone) getIntent().getSerializableExtra("resourceBean");
    Integer resType = getResType(resourceBean.getExtension());

    tvName.setText(resourceBean.getCustomName());
    // The icon lookup lowercases the extension, while getResType compares it as given, so case
    // matters only for the type.
    imgPic.setImageResource(ResIdUtils.getPictureResId(resourceBean.getExtension().toLowerCase()));
    tvTitle.setText("查看权限");
    tvSetAll.setVisibility(View.GONE);
    // resType goes to the adapter's constructor, so every row is built for the same resource type.
    mAdapter = new MemberLimitDisplayAdapter(R.layout.item_limit_set_member, resType);
    mRecycler.setItemAnimator(new DefaultItemAnimator());
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    // Inflated with the list's parent for layout params but not attached; the adapter shows it
    // when the data is empty.
    View view = getLayoutInflater().inflate(R.layout.empty_data_activity, (ViewGroup) mRecycler.getParent(), false);
    mAdapter.setEmptyView(view);
    mRecycler.setAdapter(mAdapter);
  }


  /**
   * rl_all and ll_set_all are routed here but match no case, so clicking them does nothing.
   */
  @OnClick({R.id.iv_left_top_bar, R.id.rl_all, R.id.ll_set_all})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left_top_bar:
        finish();
        break;
    }
  }


  private Integer getResType(String extension) {
    // ".catalog" maps to 0, ".blog" to 2, and any other extension to 1. A null extension throws a
    // NullPointerException.
    return extension.equals(".catalog") ? 0 : extension.equals(".blog") ? 2 : 1;
  }


  private void getResPrivacy() {
    GetResPrivacyModel body = new GetResPrivacyModel();
    // The type and id here are the same ones init used, so the request matches the resource shown
    // in the header.
    body.setResType(getResType(resourceBean.getExtension()));
    body.setResId(resourceBean.getId());
    String json = new Gson().toJson(body);
    OkUtil.postRequest(Api.GetResPrivacy, this, json, new JsonCallback<List<GetResPrivacyBean>>() {
      @Override
      public void onStart(Request<List<GetResPrivacyBean>, ? extends Request> request) {
        super.onStart(request);
        // The indicator is shown when the request starts and hidden in onFinish, which OkGo calls
        // after either success or error.
        showLoading("加载中");
      }

      @Override
      public void onSuccess(Response<List<GetResPrivacyBean>> response) {
        getResPrivacyBeanList = response.body();
        // setNewData replaces the whole list at once; the empty view appears when the list has no
        // entries.
        mAdapter.setNewData(getResPrivacyBeanList);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        dismissLoading();
      }
    });
  }
}
