/*
 * Shows one department's name, its leaders and its members. ButterKnife fills the annotated fields
 * after the layout is set. init() then applies the current skin and sets up two four-column grids
 * sharing one item layout. Finally it requests the department by the "organId" extra. The response
 * fills the name and replaces both grids' data, with a loading dialog shown for the request's
 * duration.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.GroupMemberListAdapter;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetOrganDetailsResponse;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.util.ResIdUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 部门详情：名称、负责人与成员，读取 "organId"
 */
public class TeamDetailsActivity extends BaseActivity {
    /**
     * Fields bound by ButterKnife must not be private, so they are package-visible.
     */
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_team_leader)
    RecyclerView rvTeamLeader;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.vw_one)
    View vwOne;
    @BindView(R.id.vw_two)
    View vwTwo;
    @BindView(R.id.btn_rename)
    ImageButton btnRename;
    /**
     * Two instances of the same adapter type, one per grid, so each keeps its own list.
     */
    GroupMemberListAdapter teamLeaderAdapter;
    GroupMemberListAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("部门详情");
        // Skin value 10 gives a white background with black name text; any other value uses that
        // skin's drawable with white text.
        if (Constants.SKIN == 10) {
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
            tvName.setTextColor(getResources().getColor(R.color.textColorBlack));
        } else {
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(Constants.SKIN)));
            tvName.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        teamLeaderAdapter = new GroupMemberListAdapter(R.layout.item_groupchat_member);
        // Four items per row.
        rvTeamLeader.setLayoutManager(new GridLayoutManager(this, 4));
        rvTeamLeader.setAdapter(teamLeaderAdapter);
        memberAdapter = new GroupMemberListAdapter(R.layout.item_groupchat_member);
        rvMember.setLayoutManager(new GridLayoutManager(this, 4));
        rvMember.setAdapter(memberAdapter);
        // A missing extra gives 0, and the request is still sent with organId "0".
        getOrganDetails(getIntent().getIntExtra("organId", 0));
    }

    private void getOrganDetails(int organId) {
        HashMap<String, String> params = new HashMap<>();
        // Sent as a string parameter of the GET request.
        params.put("organId", organId + "");
        OkUtil.getRequets(Api.GetOrganDetails, this, params, new JsonCallback<GetOrganDetailsResponse>() {
            @Override
            public void onStart(Request<GetOrganDetailsResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("加载中");
            }

            @Override
            public void onSuccess(Response<GetOrganDetailsResponse> response) {
                tvName.setText(response.body().getName());
                // setNewData replaces each grid's whole list with the leaders or the members from
                // the response.
                teamLeaderAdapter.setNewData(response.body().getTeamLeaders());
                memberAdapter.setNewData(response.body().getMembers());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the loading dialog always closes.
                dismissLoading();
            }
        });
    }

    /**
     * ButterKnife connects the back icon to this method in ButterKnife.bind, and a tap closes the
     * screen.
     */
    @OnClick(R.id.iv_left_top_bar)
    public void onViewClicked() {
        finish();
    }
}
