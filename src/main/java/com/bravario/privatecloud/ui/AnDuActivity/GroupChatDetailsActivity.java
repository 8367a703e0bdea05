/*
 * Shows the details screen for one group chat and lets the owner delete it. It reads the chat id,
 * XMPP room, room name and the session pair (from, to) from the launching intent. It then fetches
 * owner and member data from the server and fills a four-column member grid that ends with an add
 * tile. Confirming deletion first destroys the XMPP room on a background thread, then asks the
 * server to delete the chat record and closes with RESULT_OK. Tapping the group name opens the
 * rename screen with request code 100, and the returned name is shown here. The local session name
 * for (from, to) is kept in step with the server's name through SessionDao.
 */
package com.bravario.privatecloud.ui.AnDuActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bravario.privatecloud.App;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.GroupMemberListAdapter;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetGroupChatAllMembers;
import com.bravario.privatecloud.bean.MemberBean;
import com.bravario.privatecloud.bean.ResponseMessageStringData;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.db.SessionDao;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.util.ResIdUtils;
import com.bravario.privatecloud.xmpp.XmppService;

import java.util.HashMap;
import java.util.List;

public class GroupChatDetailsActivity extends BaseActivity {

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
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.llc_group_name)
    LinearLayoutCompat llcGroupName;
    @BindView(R.id.tv_max_number)
    TextView tvMaxNumber;
    @BindView(R.id.llc_max_number)
    LinearLayoutCompat llcMaxNumber;
    @BindView(R.id.btn_out_group)
    AppCompatButton btnOutGroup;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_group_name_title)
    TextView tvGroupNameTitle;
    /**
     * Backs the member grid. Each successful member fetch replaces its whole data list.
     */
    GroupMemberListAdapter mAdapter;
    private int UserId;
    /**
     * Taken from the intent extra "ChatId" and defaults to 0 when the extra is absent. It is sent
     * as chatId in the fetch and delete calls and forwarded to the rename screen.
     */
    private int ChatId;
    /**
     * roomName keeps the intent value even after the server name replaces the label, and that
     * value seeds the rename screen.
     */
    private String roomName, IMChatroom;//IMChatroom是IMRoom
    Context context;

    /**
     * Local session store. Its name entry for the (from, to) pair is overwritten with the server's
     * group name only when such a row already exists.
     */
    private SessionDao sessionDao;
    /**
     * False until a member fetch succeeds. Until then, confirming deletion skips destroyRoom and
     * reports failure.
     */
    private boolean isOwner = false;
    GetGroupChatAllMembers groupChatAllMembers;
    List<MemberBean> memberBeanList;
    /**
     * Sentinel members told apart by id: addBean (-1) is appended as the last grid tile, and the
     * click handler treats id -1 as that tile. subBean carries -2.
     */
    MemberBean addBean;
    MemberBean subBean;
    /**
     * Session endpoints, passed to the SessionDao lookups and forwarded to the rename screen.
     */
    String from, to;
    /**
     * Created on the first delete request and reused afterwards. Its title and buttons are set
     * again each time the dialog is shown.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_details);
        context = this;
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. init reads them, so it comes after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        sessionDao = new SessionDao(this);
        // Skin 10 gets a white background with dark title and gray name text. Any other skin uses
        // that skin's drawable from ResIdUtils with white text.
        if (Constants.SKIN == 10) {
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
            tvGroupNameTitle.setTextColor(getResources().getColor(R.color.textColorBlack));
            tvGroupName.setTextColor(getResources().getColor(R.color.textColorGray));
        } else {
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(Constants.SKIN)));
            tvGroupNameTitle.setTextColor(getResources().getColor(R.color.colorWhite));
            tvGroupName.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        addBean = new MemberBean();
        addBean.setId(-1);
        subBean = new MemberBean();
        subBean.setId(-2);
        Intent intent = getIntent();
        ChatId = intent.getIntExtra("ChatId", 0);
        IMChatroom = intent.getStringExtra("IMChatroom");
        roomName = intent.getStringExtra("roomName");
        from = intent.getStringExtra("from");
        to = intent.getStringExtra("to");
        tvTitle.setText("群聊详情");
        // The intent name shows at once and is replaced by the server's group name when the fetch
        // succeeds.
        tvGroupName.setText(roomName);
        getGroupChatMemberList();

        // Four member tiles per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecycler.setLayoutManager(manager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new GroupMemberListAdapter(R.layout.item_groupchat_member);
        // Lets item animations play each time an item appears, not only the first time.
        mAdapter.isFirstOnly(false);
        mRecycler.setAdapter(mAdapter);
        //最后一个添加默认是添加的图标
        mAdapter.addData(addBean);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //不是加号
                if (mAdapter.getData().get(position).getId() != -1) {
                    mAdapter.getData().get(position).getId();//点击的用户的id
                }
            }
        });

    }

    /**
     * Sends a GET with chatId, shows a loading indicator from start to finish, and on success
     * updates owner state, the name label, the local session name and the grid. It also runs again
     * when request 101 returns RESULT_OK.
     */
    private void getGroupChatMemberList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", ChatId + "");
        OkUtil.getRequets(Api.GetGroupChatOwnerAndMembers, this, params, new JsonCallback<GetGroupChatAllMembers>() {
            @Override
            public void onStart(Request<GetGroupChatAllMembers, ? extends Request> request) {
                super.onStart(request);
                showLoading("加载中");
            }

            @Override
            public void onSuccess(Response<GetGroupChatAllMembers> response) {
                groupChatAllMembers = response.body();
                memberBeanList = groupChatAllMembers.getMembers();
                // This one flag decides both whether the delete button is shown and whether
                // destroyRoom is attempted.
                isOwner = groupChatAllMembers.isIsOwner();
                tvGroupName.setText(response.body().getGroupName());
                // There is no else branch, so for a non-owner the button keeps the visibility the
                // layout gives it.
                if (isOwner) {
                    //是群主  可以退出群/删除群
                    btnOutGroup.setVisibility(View.VISIBLE);
                    llcGroupName.setEnabled(false);//群名不能修改
                }
                // Only an existing session row is renamed. If isContent finds none for (from, to),
                // nothing is written.
                if (sessionDao.isContent(from, to)) {
                    sessionDao.updateSessionName(response.body().getGroupName(), from, to);
                }
                // Replaces whatever the adapter held with the server's member list, the add tile last.
                memberBeanList.add(addBean);
                mAdapter.setNewData(memberBeanList);
            }

            @Override
            public void onFinish() {
                // Runs after success or error alike, so the loading indicator never stays up.
                dismissLoading();
            }
        });
    }


    /**
     * One handler for three views, chosen by view id.
     */
    @OnClick({R.id.iv_left_top_bar, R.id.llc_group_name, R.id.btn_out_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_top_bar:
                finish();
                break;
            case R.id.llc_group_name:
                Intent intent = new Intent(this, GroupChatNameActivity.class);
                intent.putExtra("ChatId", ChatId);
                intent.putExtra("roomName", roomName);
                intent.putExtra("from", from);
                intent.putExtra("to", to);
                // Request code 100 is matched in onActivityResult to pick up the new name.
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_out_group:
                deleteGroupChatDialog();// 删除之前  先删除相应的房间
                break;
        }
    }

    /**
     * Builds and shows a confirmation dialog. The cancel button has no listener, so it only
     * dismisses the dialog.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void deleteGroupChatDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        builder.setCancelable(true);
        builder.setTitle("删除该群聊");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // destroyRoom talks to the XMPP server, so it runs off the main thread. The server
                // record is deleted only after the room is destroyed. For a non-owner sendResult
                // stays false and the deletion is reported as failed.
                new Thread() {
                    @Override
                    public void run() {
                        boolean sendResult = false;
                        if (isOwner) {//群主有删除权限
                            sendResult = XmppService.destroyRoom(context, IMChatroom, App.xmppConnection);
                        }
                        if (sendResult) {
                            deleteGroupChat();
                        } else {
                            showToast("删除失败");
                        }
                    }
                }.start();

            }
        });
        builder.show();
    }

    /**
     * Sends chatId to the delete endpoint with a loading indicator shown. It is reached only after
     * destroyRoom returned true.
     */
    private void deleteGroupChat() {
        HashMap<String, String> params = new HashMap<>();
        params.put("chatId", ChatId + "");
        OkUtil.getRequets(Api.DeleteGroupChat, this, params, new JsonCallback<ResponseMessageStringData>() {
            @Override
            public void onStart(Request<ResponseMessageStringData, ? extends Request> request) {
                super.onStart(request);
                showLoading("删除中");
            }

            @Override
            public void onSuccess(Response<ResponseMessageStringData> response) {
                // Only flag 1 closes the screen. Any other flag leaves it open and says so.
                if (response.body().getFlag() == 1) {
                    // RESULT_OK is set before finish so the caller learns the chat is gone.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("删除失败");
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        });
    }

    /**
     * Only RESULT_OK results have any effect. A cancelled rename leaves the label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Passes RESULT_OK up so this screen's own caller knows the name changed, even if
                // the user then simply backs out.
                setResult(RESULT_OK);
                // The rename screen puts the saved name under "chatName". For example, saving
                // "Team" returns request 100 with RESULT_OK, and the label becomes "Team".
                tvGroupName.setText(data.getStringExtra("chatName"));
            } else if (requestCode == 101) {
                // A RESULT_OK for request 101 reloads the member list, replacing the grid
                // contents.
                getGroupChatMemberList();
            }
        }
    }
}
