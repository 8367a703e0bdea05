/*
 * Lets the user pick a destination folder and move the passed resources into it. A local root
 * entry sits at index 0 of allCatalogList, and the server's catalogs are appended after it. Each
 * level is shown by replacing a MoveCatalogFragment in fl_content. Navigation keeps a stack of
 * list indexes in opened: MoveCatalogEvent pushes a level, the back key pops one, and PostionEvent
 * sets position. That position chooses the title, the parent of a new folder and the target of the
 * move. The activity listens on the default EventBus from onCreate to onDestroy.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.CreateCatalogModel;
import com.bravario.privatecloud.bean.CreateCatalogResponse;
import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.bean.ResponseMessageData;
import com.bravario.privatecloud.bean.event.CreateCatalogEvent;
import com.bravario.privatecloud.bean.event.MainLayoutEvent;
import com.bravario.privatecloud.bean.event.MoveCatalogEvent;
import com.bravario.privatecloud.bean.event.PostionEvent;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.ui.fragment.MoveCatalogFragment;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 移动到目录："resources" 为要移动的资源。逐级打开自己的目录，移动到显示的那一级
 */
public class MoveCatalogActivity extends BaseActivity {
    /**
     * Read from the intent; only each resource's id is sent when moving.
     */
    private ArrayList<GetResourceListPrespone> resources;
    // 自己的全部目录，第 0 项是根目录
    private final ArrayList<GetOwnAllCatalogResponse> allCatalogList = new ArrayList<>();
    // 已打开的各级目录在 allCatalogList 中的位置
    private final ArrayList<Integer> opened = new ArrayList<>();
    // 显示的目录在 allCatalogList 中的位置
    private int position;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_catalog);
        setTopBar("我的暗室");
        tvTitle = findViewById(R.id.tvTitle);
        resources = (ArrayList<GetResourceListPrespone>) getIntent().getSerializableExtra("resources");
        // Root has id 0 and parent -1, so moving while the root is shown sends catalogId 0. It is
        // added before the request, so server entries start at index 1.
        allCatalogList.add(new GetOwnAllCatalogResponse(0, "我的暗室", -1, ""));
        // Receives the MoveCatalogEvent and PostionEvent handlers below; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        findViewById(R.id.tv_new_catalog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDialog();
            }
        });
        findViewById(R.id.tv_move_here).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveResources();
            }
        });
        // No page is shown until this request returns the list.
        getOwnAllCatalog();
    }

    private void getOwnAllCatalog() {
        OkUtil.getRequets(Api.GetOwnAllCatalog, this, new JsonCallback<List<GetOwnAllCatalogResponse>>() {
            @Override
            public void onSuccess(Response<List<GetOwnAllCatalogResponse>> response) {
                // Appended after the root, so the server's item i ends up at list index i + 1.
                allCatalogList.addAll(response.body());
                // Opens the root, leaving opened as [0].
                open(0);
            }
        });
    }

    /**
     * Pushes, then shows. For example, opening the root and then a folder at index 3 gives opened
     * [0, 3].
     */
    private void open(int index) {
        opened.add(index);
        show(index);
    }

    // 一次只显示一级，页面显示后发出 PostionEvent
    private void show(int index) {
        // The page gets the list index, the whole list and the id of the folder whose children it
        // lists.
        MoveCatalogFragment page = MoveCatalogFragment.newInstance(index, allCatalogList, allCatalogList.get(index).getId());
        // commitNow attaches the fragment at once, so the visibility hint on the next line reaches
        // an added fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commitNow();
        page.setUserVisibleHint(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MoveCatalogEvent event) {
        // Linear search by id; the first match is opened. An id not in the list is ignored, and no
        // level is pushed.
        for (int i = 0; i < allCatalogList.size(); i++) {
            if (allCatalogList.get(i).getId() == event.getId()) {
                open(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PostionEvent event) {
        // This is an index into allCatalogList, not a catalog id.
        position = event.getPosition();
        tvTitle.setText(allCatalogList.get(position).getName());
    }

    // 返回上一级，在根目录时关闭
    @Override
    public void onBackPressed() {
        // For example, opened [0, 3, 7] becomes [0, 3], and index 3 is shown again; the title
        // changes only when that page sends a PostionEvent.
        if (opened.size() > 1) {
            opened.remove(opened.size() - 1);
            show(opened.get(opened.size() - 1));
        } else {
            super.onBackPressed();
        }
    }

    private void editTextDialog() {
        final EditText editText = new EditText(this);
        editText.setHint("请输入新目录的名称");
        editText.setSingleLine(true);
        new AlertDialog.Builder(this)
                .setTitle("新建目录")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming makes an all-space name count as empty; the dialog closes
                        // whether or not the name is accepted.
                        String inputCatalogName = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(inputCatalogName)) {
                            showToast("请输入正确的文件名");
                        } else {
                            postCreateCatalog(inputCatalogName);
                        }
                    }
                })
                .show();
    }

    // 在显示的目录下新建，列表随 CreateCatalogEvent 加上这一行
    private void postCreateCatalog(String inputCatalogName) {
        CreateCatalogModel createCatalogModel = new CreateCatalogModel();
        // The parent is the folder currently shown, taken from position.
        createCatalogModel.setParentId(allCatalogList.get(position).getId());
        createCatalogModel.setCatalogName(inputCatalogName);
        OkUtil.postRequest(Api.CreateCatalog, this, new Gson().toJson(createCatalogModel), new JsonCallback<CreateCatalogResponse>() {
            @Override
            public void onStart(Request<CreateCatalogResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在创建");
            }

            @Override
            public void onSuccess(Response<CreateCatalogResponse> response) {
                GetOwnAllCatalogResponse data = response.body().getData();
                // Only flag 1 with non-null data counts as created; any other reply adds nothing
                // and shows no message.
                if (response.body().getFlag() == 1 && data != null) {
                    CreateCatalogEvent event = new CreateCatalogEvent(data.getId(), data.getName(), data.getParentId(), data.getDate());
                    // The event object is itself the new list entry, so a later MoveCatalogEvent
                    // with its id can find and open it.
                    allCatalogList.add(event);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the loading dialog always
                // closes.
                dismissLoading();
            }
        });
    }

    // 移动到显示的目录，根目录为 0
    private void moveResources() {
        // Keeps the order of resources.
        List<Integer> resIds = new ArrayList<>();
        for (GetResourceListPrespone resource : resources) {
            resIds.add(resource.getId());
        }
        Map<String, Object> body = new HashMap<>();
        body.put("resIds", resIds);
        // For example, ids 5 and 9 moved into catalog 3 give {"resIds":[5,9],"catalogId":3}.
        body.put("catalogId", allCatalogList.get(position).getId());
        OkUtil.postRequest(Api.MoveResource, this, new Gson().toJson(body), new JsonCallback<ResponseMessageData>() {
            @Override
            public void onStart(Request<ResponseMessageData, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在移动");
            }

            @Override
            public void onSuccess(Response<ResponseMessageData> response) {
                // On flag 1 a MainLayoutEvent is posted and the screen closes; otherwise the
                // server's message is shown and the user stays here.
                if (response.body().getFlag() == 1) {
                    EventBus.getDefault().post(new MainLayoutEvent(false, true, 0));
                    finish();
                } else {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no events are delivered after the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
