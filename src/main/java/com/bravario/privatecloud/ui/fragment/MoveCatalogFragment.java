/*
 * Shows one level of a catalog picker: from a flat list of all catalogs and a parent id passed in
 * the arguments, it lists only the catalogs whose parent id matches. The fragment registers with
 * EventBus in initView and unregisters in onDestroyView. While registered it appends items on
 * CreateCatalogEvent. When it becomes visible to the user it posts its page position as a
 * PostionEvent. Tapping a row posts a MoveCatalogEvent carrying that catalog's id, name, parent id
 * and date.
 */
package com.bravario.privatecloud.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.adapter.MoveCatalogAdapter;
import com.bravario.privatecloud.base.BaseFragment;
import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;
import com.bravario.privatecloud.bean.event.CreateCatalogEvent;
import com.bravario.privatecloud.bean.event.MoveCatalogEvent;
import com.bravario.privatecloud.bean.event.PostionEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @功能描述  显示某一目录下的子目录列表，用于选择移动的目标目录
 */

public class MoveCatalogFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_bg)
    FrameLayout llBg;
    /**
     * The page position is filled from the arguments each time the page becomes visible.
     */
    private int position;
    /**
     * tempList is replaced with a new list on every selectById call.
     */
    List<GetOwnAllCatalogResponse> tempList;
    List<GetOwnAllCatalogResponse> allCatalogList;
    public static MoveCatalogFragment newInstance(int position, List<GetOwnAllCatalogResponse> allCatalogList, int parentid) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("allCatalogList", (Serializable) allCatalogList);
        args.putInt("id", parentid);
        // position must be a valid index into allCatalogList, otherwise get throws before the
        // fragment is created.
        args.putInt("parentId", allCatalogList.get(position).getParentId());
        MoveCatalogFragment fragment = new MoveCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible-to-user transition posts an event; becoming hidden posts nothing.
        if (isVisibleToUser) {
            position = getArguments().getInt("position");
            EventBus.getDefault().post(new PostionEvent(position));
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_move_catalog, container, false);
        // Registration happens as soon as the view is created and is paired with the unregister
        // call in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // The list comes back through the Bundle as Serializable and is cast back to the element
        // type without a check.
        allCatalogList = (List<GetOwnAllCatalogResponse>) getArguments().getSerializable("allCatalogList");
        int catalogid = getArguments().getInt("id");
        mAdapter = new MoveCatalogAdapter(R.layout.item_move_catalog);
        mAdapter.isFirstOnly(false);//是否只加载一次动画
        mRecycler.setItemAnimator(new DefaultItemAnimator());//设置可以删除增加动画
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(mRecycler);// 加载默认空布局
        View emptydata = getLayoutInflater().inflate(R.layout.empty_data_activity, (ViewGroup) mRecycler.getParent(), false);
        // The empty layout is shown whenever the filtered list has no entries.
        mAdapter.setEmptyView(emptydata);//添加空布局
        mRecycler.setAdapter(mAdapter);
        // For example, with parent ids [0, 0, 5] and a catalog id of 0, only the first two
        // catalogs are shown.
        mAdapter.setNewData(selectById(catalogid));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position is the tapped adapter row, which hides the field of the same name.
                GetOwnAllCatalogResponse catalog =(GetOwnAllCatalogResponse) adapter.getData().get(position);
                EventBus.getDefault().post(new MoveCatalogEvent(catalog.getId(),catalog.getName(),catalog.getParentId(),catalog.getDate()));
            }
        });

        return view;
    }

    /**
     * A linear scan over the full list keeps matching entries in their original order and returns
     * an empty list when nothing matches.
     */
    private List<GetOwnAllCatalogResponse> selectById(int catalogId) {
        tempList = new ArrayList<>();
        for (int i = 0; i < allCatalogList.size(); i++) {
            if (allCatalogList.get(i).getParentId() == catalogId) {
                tempList.add(allCatalogList.get(i));
            }
        }
        return tempList;
    }

    MoveCatalogAdapter mAdapter;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }

    /**
     * On the main thread, the received event object is appended to the end of the adapter data,
     * and the adapter refreshes the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CreateCatalogEvent event) {
        mAdapter.addData(event);
    }

    /**
     * 当页面销毁的时候解绑butterknife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The isRegistered check avoids an EventBus error if registration never took place.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
