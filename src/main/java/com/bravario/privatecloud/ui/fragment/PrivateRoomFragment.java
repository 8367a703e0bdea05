/*
 * Shows the private-room screen: a tab strip and pager with one list page per entry, where entry 0
 * is built locally for the user and the rest come from the GetMyCompany request. The top bar
 * switches between a normal mode and a selection mode when MainLayoutEvent or MainLayoutLimitEvent
 * arrives over EventBus, and its select-all box posts SelectAllEvent back to the pages. The add
 * popup either opens a dialog that creates a catalog with parent id 0, or opens a picker or
 * recorder behind a runtime permission check. Picker results come back through onActivityResult
 * and go on to an upload screen with catalogId 0. Selection state is shared with
 * MainActivity.selectResources, MainActivity.selectCount and Constants.OPERATING_RESOURCES.
 */
package com.bravario.privatecloud.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.PrivateRoomPagerAdapter;
import com.bravario.privatecloud.base.BaseFragment;
import com.bravario.privatecloud.bean.CreateCatalogModel;
import com.bravario.privatecloud.bean.CreateCatalogResponse;
import com.bravario.privatecloud.bean.GetMyCompanyResponse;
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
import com.bravario.privatecloud.ui.RoomActivity.GetUrlTitleActivity;
import com.bravario.privatecloud.ui.RoomActivity.LimitDisplayActivity;
import com.bravario.privatecloud.ui.RoomActivity.MoveCatalogActivity;
import com.bravario.privatecloud.ui.RoomActivity.UpResourcePicActivity;
import com.bravario.privatecloud.ui.RoomActivity.UpResourceVideoActivity;
import com.bravario.privatecloud.ui.RoomActivity.UploadArticleActivity;
import com.bravario.privatecloud.ui.index.MainActivity;
import com.bravario.privatecloud.util.ResIdUtils;
import com.bravario.privatecloud.util.SharedPreUtils;
import com.bravario.privatecloud.view.PirvateRoomAddPopup;
import com.bravario.privatecloud.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 暗室
 */
@RuntimePermissions
public class PrivateRoomFragment extends BaseFragment implements
        PirvateRoomAddPopup.OnPopupItemClickListener {

    /**
     * Holds the second ButterKnife binding, made in onCreateView; it is released together with
     * unbinder in onDestroyView.
     */
    Unbinder unbinder1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.viewPager)
    ViewPagerSlide viewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.img_right_top_bar)
    ImageView imgRightTopBar;
    @BindView(R.id.cbx_right_top_bar)
    AppCompatCheckBox cbxRightTopBar;
    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;

    @BindView(R.id.fl_tabTop)
    FrameLayout flTabTop;

    @BindView(R.id.ll_resource_top)
    LinearLayout llResourceTop;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;
    PrivateRoomPagerAdapter fmPagerAdapter;
    PirvateRoomAddPopup addPop;

    TabLayout.Tab tab;
    /**
     * Position i in this list is also tab i and page i; index 0 is always the local entry with
     * enterId 0.
     */
    List<GetMyCompanyResponse> getMyCompanyResponseList = new ArrayList<>();
    Unbinder unbinder;

    public static PrivateRoomFragment newInstance() {
        return new PrivateRoomFragment();
    }

    /**
     * Keeps the attaching context before handing on to the base class.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view, so the event
        // handlers must check for a missing view.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the views, sets the fixed title, prepares the top bar and popup, then starts the
     * company request; tabs and pages are built only when that request succeeds.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_private_room, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        tvTitle.setText("暗室");
        initView();
        getMyCompany();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skin is stored as text and must parse as an integer; 10 selects a plain white
        // background, and any other value is mapped to a drawable by ResIdUtils.
        int skin = Integer.valueOf(SharedPreUtils.getInstance(getContext()).getSkin());
        if (skin==10){
            llBg.setBackground(getResources().getDrawable(R.color.colorWhite));
        }else {
            llBg.setBackground(getResources().getDrawable(ResIdUtils.getSkinResId(skin)));
        }
    }

    @Override
    protected void initData() {
    }

    private void initView() {
        String isenterprise = SharedPreUtils.getInstance(getContext()).getIsenterprise();
        // Only the exact string "False" shows the tab strip; any other stored value hides it.
        if (isenterprise.equals("False")) {
            flTabTop.setVisibility(View.VISIBLE);
        } else {
            flTabTop.setVisibility(View.GONE);
        }
        addPop = new PirvateRoomAddPopup(getContext());
        addPop.setOnPopupItemClickListener(this);
        // The listener also fires on programmatic setChecked calls, so unchecking the box from the
        // event handlers posts SelectAllEvent(false) as well.
        cbxRightTopBar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventBus.getDefault().post(new SelectAllEvent(true));
                    cbxRightTopBar.setText("全不选");
                } else {
                    EventBus.getDefault().post(new SelectAllEvent(false));
                    tvTitle.setText("已选择0文件");
                    cbxRightTopBar.setText("全选");
                }
            }
        });

    }


    /**
     * The list is rebuilt on every success: it is cleared, the local entry with the stored head
     * picture is added, then every server entry is appended. For example, two companies from the
     * server give three tabs.
     */
    private void getMyCompany() {
        OkUtil.getRequets(Api.GetMyCompany, this, new JsonCallback<List<GetMyCompanyResponse>>() {
            @Override
            public void onSuccess(Response<List<GetMyCompanyResponse>> response) {
                getMyCompanyResponseList.clear();
                String headpic = SharedPreUtils.getInstance(getContext()).getHeadpic();
                GetMyCompanyResponse getMyCompanyResponse = new GetMyCompanyResponse();
                getMyCompanyResponse.setEnterHeadpic(headpic);
                getMyCompanyResponse.setEnterId(0);
                getMyCompanyResponse.setEnterName("我的暗室");
                getMyCompanyResponseList.add(getMyCompanyResponse);
                getMyCompanyResponseList.addAll(response.body());
                // If the fragment is no longer attached, the list is still refreshed but no view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                // The adapter must be attached before addTabToTabLayout runs, because getTabAt
                // only returns tabs that setupWithViewPager created from the adapter.
                setupWithViewPager();
                addTabToTabLayout();
            }
        });
    }

    /**
     * Puts the adapter's custom view on each tab and marks tab 0 as selected, matching the pager's
     * first page. A listener is added on each pass of the loop; all of them apply the same
     * setSelected and setCurrentItem values, so the end state does not depend on how many run.
     */
    private void addTabToTabLayout() {
        for (int i = 0; i < getMyCompanyResponseList.size(); i++) {
            tab = tabs.getTabAt(i);
            tab.setCustomView(fmPagerAdapter.getCustomView(i));
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.img_tab_pic).setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_tab_name).setSelected(true);
            }

            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.getCustomView().findViewById(R.id.img_tab_pic).setSelected(true);
                    tab.getCustomView().findViewById(R.id.tv_tab_name).setSelected(true);
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.getCustomView().findViewById(R.id.img_tab_pic).setSelected(false);
                    tab.getCustomView().findViewById(R.id.tv_tab_name).setSelected(false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Builds one page per list entry: PrivateRoomListFragment for index 0 and
     * PrivateRoomListPrivacyFragment for every later index, so the page count equals the list
     * size.
     */
    private void setupWithViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < getMyCompanyResponseList.size(); i++) {
            if (i == 0) {
                fragments.add(new PrivateRoomListFragment());
            } else {
                fragments.add(new PrivateRoomListPrivacyFragment());

            }
        }
        // Child fragment manager ties the pages' lifecycle to this fragment.
        fmPagerAdapter = new PrivateRoomPagerAdapter(getChildFragmentManager(), getContext());
        fmPagerAdapter.addTitlesAndFragments(getMyCompanyResponseList, fragments);
        viewPager.setAdapter(fmPagerAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so custom views can only be set
        // after this call.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder1.unbind();
    }

    /**
     * The cancel button leaves selection mode: it posts both event types so that whichever bar
     * mode is active is restored, and it resets the shared selection flag and count. The checkbox
     * case does nothing because its change listener handles it.
     */
    @OnClick({R.id.img_right_top_bar, R.id.tv_left_top_bar, R.id.cbx_right_top_bar, R.id.tv_move, R.id.tv_limit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right_top_bar:
                addPop.showPopupWindow();
                break;
            case R.id.tv_left_top_bar:
                EventBus.getDefault().post(new MainLayoutEvent(false, false, 0));
                EventBus.getDefault().post(new MainLayoutLimitEvent(false, false, 0));
                Constants.OPERATING_RESOURCES = false;
                MainActivity.selectCount = 0;
                tvTitle.setText("暗室");
                break;
            case R.id.cbx_right_top_bar:
                break;
            case R.id.tv_move:
                // Move receives the whole shared selection list.
                startActivity(new Intent(getContext(), MoveCatalogActivity.class).putExtra("resources", MainActivity.selectResources));
                break;
            case R.id.tv_limit:
                // Permission view receives only the first selected item; its button is visible
                // only when the selection count is exactly 1, so the list must not be empty here.
                startActivity(new Intent(getContext(), LimitDisplayActivity.class).putExtra("resourceBean", MainActivity.selectResources.get(0)));
                break;
        }
    }

    /**
     * Popup positions map to actions: 0 only closes the popup, 1 creates a catalog, 2 to 4 go
     * through the generated permission dispatcher, and 5 and 6 open editors with catalogId 0. Each
     * case dismisses the popup after starting its action.
     */
    @Override
    public void onPopupItemClick(int position) {
        switch (position) {
            case 0:
                addPop.dismiss();
                break;
            case 1:
                editTextDialog();
                addPop.dismiss();
                break;
            case 2:
                // The dispatcher class is generated from @RuntimePermissions; openPhoto runs only
                // once the permissions in its @NeedsPermission list are granted.
                PrivateRoomFragmentPermissionsDispatcher.openPhotoWithPermissionCheck(this);
                addPop.dismiss();
                break;
            case 3:
                PrivateRoomFragmentPermissionsDispatcher.openVideoWithPermissionCheck(this);
                addPop.dismiss();
                break;
            case 4:
                PrivateRoomFragmentPermissionsDispatcher.openAudioRecordWithPermissionCheck(this);
                addPop.dismiss();
                break;
            case 5:
                Intent uploadArticle = new Intent(getContext(), UploadArticleActivity.class);
                uploadArticle.putExtra("catalogId", 0);
                startActivity(uploadArticle);
                addPop.dismiss();
                break;
            case 6:
                Intent getUrlTitle = new Intent(getContext(), GetUrlTitleActivity.class);
                getUrlTitle.putExtra("catalogId", 0);
                startActivity(getUrlTitle);
                addPop.dismiss();
                break;
        }
    }

    /**
     * Kept across calls; each call sets a new EditText and a new positive listener, so the
     * listener always reads the field shown in the current dialog.
     */
    private AlertDialog.Builder builder;

    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void editTextDialog() {

        if (builder == null)
            builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setTitle("新建目录");
        final EditText editText = new EditText(getContext());
        editText.setBackground(getResources().getDrawable(R.color.colorWhite));// 给编辑框设置背景
        editText.setHint("请输入新目录的名称");
        editText.setSingleLine(true);// 设置单行输入
        // The padded setView overload is restricted API, which is why RestrictedApi is suppressed
        // on this method.
        builder.setView(editText, 50, 20, 50, 20);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String inputCatalogName = editText.getText().toString().trim();
                // Input is trimmed first, so a name of only spaces counts as empty; the dialog
                // still closes and nothing is sent.
                if (TextUtils.isEmpty(inputCatalogName)) {
                    Toast.makeText(getContext(), "请输入正确的文件名", Toast.LENGTH_SHORT).show();
                } else {
                    //发送创建目录请求
                    postCreateCatalog(inputCatalogName);
                }
            }
        });
        builder.show();
    }

    /**
     * Serialises the parent id 0 and the name to JSON and posts it to CreateCatalog. The loading
     * view appears in onStart and is removed in onFinish.
     */
    private void postCreateCatalog(String inputCatalogName) {
        CreateCatalogModel createCatalogModel = new CreateCatalogModel();
        createCatalogModel.setParentId(0);
        createCatalogModel.setCatalogName(inputCatalogName);
        String requString = new Gson().toJson(createCatalogModel);
        OkUtil.postRequest(Api.CreateCatalog, this, requString, new JsonCallback<CreateCatalogResponse>() {
            @Override
            public void onStart(Request<CreateCatalogResponse, ? extends Request> request) {
                super.onStart(request);
                showLoading("正在创建");
            }

            @Override
            public void onSuccess(Response<CreateCatalogResponse> response) {
                // An event is posted only when the flag is 1 and data is present; any other reply
                // changes nothing on screen.
                if (response.body().getFlag() == 1 &&
                        response.body().getData() != null) {
                    EventBus.getDefault().post(new MainLayoutEvent(false, true, 0));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * Request code 5 matches the photo branch of onActivityResult, where the chosen paths are read
     * from "select_result".
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openPhoto() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                GlideLoader.getInstance())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.colorWhite))
                .selectOriginalImage()
                // 开启相机功能
                .showCamera()
                .requestCode(5)
                .build();
        ImageSelector.open(this, imageConfig);   // 开启图片选择器

    }

    /**
     * Request code 8 matches the video branch, which reads a serialised VideoBean under "video";
     * RECORD_AUDIO is also needed here because the picker can record video.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openVideo() {
        ImageConfig imageConfig = new ImageConfig.Builder(
                GlideLoader.getInstance())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.colorWhite))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.colorWhite))
                .showVideo()
                .requestCode(8)
                .build();
        ImageSelector.open(this, imageConfig);   // 开启视频选择器
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openAudioRecord() {
        // Request code 19 matches the audio branch of onActivityResult.
        startActivityForResult(new Intent(getContext(), AudioRecordActivity.class), 19);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the generated dispatcher, which then calls the annotated
        // method or skips it.
        PrivateRoomFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Enters or leaves selection mode. Paging is turned off while selecting so the selection stays
     * on one page. The MainLayoutLimitEvent handler below is identical but for the operation the
     * bar offers (移动 here, 查看权限 for one resource there), and the two must be kept in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final MainLayoutEvent messageEvent) {
        // Registered beyond the view's life: without a view there is no bar to change.
        if (getView() == null) {
            return;
        }
        // With ThreadMode.MAIN the handler already runs on the main thread, so runOnUiThread
        // executes the body at once.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (messageEvent.isShow()) {
                    tvMove.setVisibility(View.VISIBLE);
                    tvLimit.setVisibility(View.GONE);
                    tvLeftTopBar.setText("取消");
                    // The title shows the count from the event, for example 3 gives "已选择3文件".
                    tvTitle.setText("已选择" + messageEvent.getSelectCount() + "文件");
                    tvLeftTopBar.setVisibility(View.VISIBLE);
                    cbxRightTopBar.setVisibility(View.VISIBLE);
                    imgRightTopBar.setVisibility(View.GONE);
                    viewPager.setSlide(false);
                    startAnimIn();
                } else {
                    // Unchecking fires the checkbox listener, which posts SelectAllEvent(false)
                    // and sets the title to "已选择0文件"; the next step then replaces that title with
                    // "暗室".
                    if (cbxRightTopBar.isChecked()) {
                        cbxRightTopBar.setChecked(false);
                    }
                    tvTitle.setText("暗室");
                    tvLeftTopBar.setVisibility(View.GONE);
                    cbxRightTopBar.setVisibility(View.GONE);
                    imgRightTopBar.setVisibility(View.VISIBLE);
                    viewPager.setSlide(true);
                    startAnimOut();
                }
            }
        });
    }

    /**
     * Same bar switch as the MainLayoutEvent handler, but the move button stays hidden and the
     * permission button depends on the count: 1 selected shows it, 2 or more hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final MainLayoutLimitEvent messageEvent) {
        if (getView() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (messageEvent.isShow()) {
                    tvMove.setVisibility(View.GONE);
                    tvLimit.setVisibility(messageEvent.getSelectCount() == 1 ? View.VISIBLE : View.GONE);
                    tvLeftTopBar.setText("取消");
                    tvTitle.setText("已选择" + messageEvent.getSelectCount() + "文件");
                    tvLeftTopBar.setVisibility(View.VISIBLE);
                    cbxRightTopBar.setVisibility(View.VISIBLE);
                    imgRightTopBar.setVisibility(View.GONE);
                    viewPager.setSlide(false);
                    startAnimIn();
                } else {
                    if (cbxRightTopBar.isChecked()) {
                        cbxRightTopBar.setChecked(false);
                    }
                    tvTitle.setText("暗室");
                    tvLeftTopBar.setVisibility(View.GONE);
                    cbxRightTopBar.setVisibility(View.GONE);
                    imgRightTopBar.setVisibility(View.VISIBLE);
                    viewPager.setSlide(true);
                    startAnimOut();
                }
            }
        });
    }
    /**
     * Undoes the registration made in onCreate, guarded so that unregister runs only when the
     * fragment is registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void startAnimIn() {
        // The bar animates in only when hidden, so repeated show events do not replay the
        // animation.
        if (View.GONE == llResourceTop.getVisibility()) {
            llResourceTop.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_top_in));
            llResourceTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of startAnimIn: the bar slides out and is hidden only when it is visible, so repeated
     * hide events do nothing.
     */
    private void startAnimOut() {
        if (llResourceTop.getVisibility() == View.VISIBLE) {
            llResourceTop.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_top_out));
            llResourceTop.setVisibility(View.GONE);
        }
    }

    private List<ImageItem> images;

    /**
     * Each of the three branches needs RESULT_OK and non-null data; every upload screen it opens
     * gets catalogId 0 and request code 13.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {   // 图片选择结果回调
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            Intent upPhoto = new Intent(getActivity(), UpResourcePicActivity.class);
            upPhoto.putExtra("catalogId", 0);
            upPhoto.putExtra("pathList", pathList);
            startActivityForResult(upPhoto, 13);
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK && data != null) {
            //视频选择结果回调
            Bundle b = data.getExtras();
            VideoBean video = (VideoBean) b.getSerializable("video");
            Intent upVideo = new Intent(getActivity(), UpResourceVideoActivity.class);
            upVideo.putExtra("video", video);
            upVideo.putExtra("catalogId", 0);
            startActivityForResult(upVideo, 13);
        } else if (requestCode == 19 && resultCode == Activity.RESULT_OK && data != null) {
            //音频选择结果回调
            String audio = data.getStringExtra("audio");
            // A missing duration defaults to 0; the recorded file path, a duration in the same
            // unit and a name taken from the path are packed into a VideoBean of type "audio".
            long duration = data.getLongExtra("duration", 0);
            VideoBean videoBean = new VideoBean();
            videoBean.setType("audio");
            videoBean.setTime(duration);
            videoBean.setVideoPath(audio);
            videoBean.setName(getLocalFileName(audio));
            Intent upAudio = new Intent(getActivity(), UpResourceVideoActivity.class);
            upAudio.putExtra("video", videoBean);
            upAudio.putExtra("catalogId", 0);
            startActivityForResult(upAudio, 13);
        }
    }

    /**
     * Returns the last path segment without its extension, for example "/sdcard/rec/a1.amr" gives
     * "a1". The path needs a '.' after its last '/'; otherwise the end index falls before the
     * start index and substring throws.
     */
    public String getLocalFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
    }


    /**
     * Lets the base class build the root view, then binds this fragment's fields to that view a
     * second time, keeping the unbinder in unbinder1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
