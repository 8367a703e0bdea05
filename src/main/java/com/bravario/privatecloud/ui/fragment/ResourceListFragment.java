/*
 * Shows one catalog of a personal or company room as a list, loads it from the server, opens
 * folders and files, keeps a multi-select mode, and starts uploads into the shown catalog.
 * initView reads the arguments and wires up the list, initData loads it, and folder taps stack new
 * pages. Selection counts are published through static fields on MainActivity and Constants and
 * through EventBus events, and incoming events end selection or reload the list. The pickers and
 * the recorder return through onActivityResult, which passes the choice and catalogId to an upload
 * screen.
 */
package com.bravario.privatecloud.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.PrivateRoomListAdapter;
import com.bravario.privatecloud.base.BaseFragment;
import com.bravario.privatecloud.bean.GetMyCompanyResponse;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.bean.event.MainLayoutEvent;
import com.bravario.privatecloud.bean.event.MainLayoutLimitEvent;
import com.bravario.privatecloud.bean.event.SelectAllEvent;
import com.bravario.privatecloud.callbck.JsonCallback;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.imageloader.GlideLoader;
import com.bravario.privatecloud.imageselector.ImageConfig;
import com.bravario.privatecloud.imageselector.ImageSelector;
import com.bravario.privatecloud.imageselector.VideoBean;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.net.OkUtil;
import com.bravario.privatecloud.ui.RoomActivity.AudioRecordActivity;
import com.bravario.privatecloud.ui.RoomActivity.AudioResourceActivity;
import com.bravario.privatecloud.ui.RoomActivity.FileResourceActivity;
import com.bravario.privatecloud.ui.RoomActivity.UpResourcePicActivity;
import com.bravario.privatecloud.ui.RoomActivity.UpResourceVideoActivity;
import com.bravario.privatecloud.ui.index.MainActivity;
import com.bravario.privatecloud.util.ResIdUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import permissions.dispatcher.NeedsPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 暗室的一页资源列表。参数 "company" 为所在公司（我的暗室为空），"catalog" 为打开的目录（根目录为空）。
 * 点击目录在同一页中打开下一级，长按进入选择状态
 */
public abstract class ResourceListFragment extends BaseFragment {
    RecyclerView mRecycler;
    SwipeRefreshLayout mRefresh;
    FrameLayout llBg;
    Unbinder unbinder;
    PrivateRoomListAdapter mAdapter;
    /**
     * Null for the personal room. When set, the list comes from the enterprise endpoint and events
     * use the Limit variant.
     */
    GetMyCompanyResponse company;
    // 当前目录，0 为根目录
    int catalogId;

    // 打开下一级目录的页面
    protected abstract Fragment newFolderFragment();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_room_list, container, false);
        // mRecycler, mRefresh and llBg are used right after this call and have no other assignment
        // here, so the bind must fill them first.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. Registering twice without it makes EventBus
        // throw.
        EventBus.getDefault().register(this);
        company = getArguments() == null ? null : (GetMyCompanyResponse) getArguments().getSerializable("company");
        GetResourceListPrespone catalog = getArguments() == null ? null : (GetResourceListPrespone) getArguments().getSerializable("catalog");
        // No catalog argument means the root, which is sent to the server as catalogId 0.
        catalogId = catalog == null ? 0 : catalog.getId();
        mAdapter = new PrivateRoomListAdapter(R.layout.item_private_room);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setEmptyView(inflater.inflate(R.layout.empty_data_activity, mRecycler, false));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetResourceListPrespone item = mAdapter.getItem(position);
                // While selecting, a tap changes the item's checked state instead of opening it.
                if (mAdapter.isSelecting()) {
                    mAdapter.toggle(item);
                    postSelection(true);
                } else {
                    open(item);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press only starts selection and does nothing during selection. Returning
                // true keeps the same press from also firing a tap.
                if (!mAdapter.isSelecting()) {
                    mAdapter.setSelecting(true);
                    mAdapter.toggle(mAdapter.getItem(position));
                    postSelection(true);
                }
                return true;
            }
        });
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        loadList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skin 10 uses a plain white background. Any other skin value is mapped to a drawable by
        // ResIdUtils.
        if (Constants.SKIN == 10) {
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
        } else {
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(Constants.SKIN)));
        }
        // Redraws every row on each resume.
        mAdapter.notifyDataSetChanged();
    }

    private void loadList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("catalogId", catalogId + "");
        String url = Api.GetResourceList;
        // Company pages use a different endpoint and add enterId. For example, enterId 7 with
        // catalogId 0 lists that company's root.
        if (company != null) {
            params.put("enterId", company.getEnterId() + "");
            url = Api.GetEnterResourceList;
        }
        mRefresh.setRefreshing(true);
        OkUtil.getRequets(url, this, params, new JsonCallback<List<GetResourceListPrespone>>() {
            @Override
            public void onSuccess(Response<List<GetResourceListPrespone>> response) {
                // Both callbacks check for null, so a reply that arrives while these fields are
                // unset is ignored.
                if (mAdapter != null) {
                    mAdapter.setNewData(response.body());
                }
            }

            @Override
            public void onFinish() {
                if (mRefresh != null) {
                    mRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void open(GetResourceListPrespone item) {
        // Folders are recognised by the .catalog extension. Everything else opens a viewer
        // activity.
        if (".catalog".equals(item.getExtension())) {
            Fragment folder = newFolderFragment();
            Bundle args = new Bundle();
            // The new page gets the same company and this item as its catalog, so its initView
            // lists that folder.
            args.putSerializable("company", company);
            args.putSerializable("catalog", item);
            folder.setArguments(args);
            // 下一级目录叠在本页上，返回键回到上一级
            Fragment page = getParentFragment() instanceof ResourceListFragment ? getParentFragment() : this;
            page.getChildFragmentManager().beginTransaction()
                    .add(R.id.ll_bg, folder)
                    .addToBackStack(null)
                    .commit();
            return;
        }
        // Audio files are those whose icon, looked up from the lowercased extension, is the audio
        // icon. All others go to FileResourceActivity.
        boolean audio = ResIdUtils.getPictureResId(item.getExtension().toLowerCase()) == R.drawable.icon_audio;
        Intent intent = new Intent(getContext(), audio ? AudioResourceActivity.class : FileResourceActivity.class);
        intent.putExtra("getResourceListPrespone", item);
        startActivity(intent);
    }

    // 选择的数量交给暗室的顶部栏
    private void postSelection(boolean show) {
        // Global state is written before posting, so anything that reads MainActivity.selectCount
        // while handling the event sees the new count.
        MainActivity.selectCount = show ? mAdapter.getSelectCount() : 0;
        MainActivity.selectResources = mAdapter.getSelected();
        Constants.OPERATING_RESOURCES = show;
        if (company == null) {
            // This page also receives its own MainLayoutEvent. With show true and refresh false,
            // its handler changes nothing.
            EventBus.getDefault().post(new MainLayoutEvent(show, false, MainActivity.selectCount));
        } else {
            EventBus.getDefault().post(new MainLayoutLimitEvent(show, false, MainActivity.selectCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainLayoutEvent event) {
        // Personal-room pages react only to MainLayoutEvent and company pages only to
        // MainLayoutLimitEvent, so events for one room do not affect pages of the other.
        if (company == null) {
            onLayoutEvent(event.isShow(), event.isRefresh());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainLayoutLimitEvent event) {
        if (company != null) {
            onLayoutEvent(event.isShow(), event.isRefresh());
        }
    }

    private void onLayoutEvent(boolean show, boolean refresh) {
        // Show false ends selection and clears the global count and flag. It has no effect when
        // the page is not selecting.
        if (!show && mAdapter.isSelecting()) {
            mAdapter.setSelecting(false);
            MainActivity.selectCount = 0;
            Constants.OPERATING_RESOURCES = false;
        }
        if (refresh) {
            loadList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectAllEvent event) {
        // Select-all is ignored unless the page is already in selection mode.
        if (mAdapter.isSelecting()) {
            mAdapter.selectAll(event.isSelectAll());
            postSelection(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Returns a fresh builder for each call, carrying the shared picker colours. Callers add the
     * mode and the request code.
     */
    private ImageConfig.Builder pickerConfig() {
        return new ImageConfig.Builder(GlideLoader.getInstance())
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
                .titleTextColor(getResources().getColor(R.color.colorWhite));
    }

    // 上传到当前目录，与 PrivateRoomFragment 的同名方法相同
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openPhoto() {
        // Request code 5 is matched in onActivityResult, which sends the chosen images to
        // UpResourcePicActivity.
        ImageSelector.open(this, pickerConfig().selectOriginalImage().showCamera().requestCode(5).build());
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openVideo() {
        // Request code 8: the chosen video goes to UpResourceVideoActivity.
        ImageSelector.open(this, pickerConfig().showVideo().requestCode(8).build());
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openAudioRecord() {
        // Request code 19: the recorder's file path and duration become a VideoBean of type audio.
        startActivityForResult(new Intent(getContext(), AudioRecordActivity.class), 19);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results stop here. A result from the upload screen itself (code 13)
        // gets past this check but matches no branch, so nothing is launched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Intent upload = null;
        if (requestCode == 5) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            upload = new Intent(getActivity(), UpResourcePicActivity.class).putExtra("pathList", pathList);
        } else if (requestCode == 8) {
            upload = new Intent(getActivity(), UpResourceVideoActivity.class).putExtra("video", data.getSerializableExtra("video"));
        } else if (requestCode == 19) {
            String audio = data.getStringExtra("audio");
            VideoBean videoBean = new VideoBean();
            videoBean.setType("audio");
            videoBean.setTime(data.getLongExtra("duration", 0));
            videoBean.setVideoPath(audio);
            // The name is the file name between the last slash and the last dot, so
            // "/x/rec/abc.amr" gives "abc". The path needs a dot after its last slash.
            videoBean.setName(audio.substring(audio.lastIndexOf("/") + 1, audio.lastIndexOf(".")));
            upload = new Intent(getActivity(), UpResourceVideoActivity.class).putExtra("video", videoBean);
        }
        if (upload != null) {
            // Adding catalogId here sends every kind of upload into the folder this page shows.
            upload.putExtra("catalogId", catalogId);
            startActivityForResult(upload, 13);
        }
    }
}
