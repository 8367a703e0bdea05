/*
 * Lists the available skins and saves the tapped one. Each row shows a preview background and a
 * name. A tap sets the skin both in memory and in stored preferences, then closes the screen.
 */
package com.bravario.privatecloud.ui.MineActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.util.ResIdUtils;
import com.bravario.privatecloud.util.SharedPreUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格：选择皮肤，保存后关闭
 */
public class SelectBackgroundsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTopBar("风格");
        // The int array is copied into a boxed list because the adapter takes List<Integer>; row
        // order is SKINS order.
        List<Integer> skins = new ArrayList<>();
        for (int skin : ResIdUtils.SKINS) {
            skins.add(skin);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_skin) {
            @Override
            protected void convert(BaseViewHolder helper, Integer skin) {
                helper.getView(R.id.vw_skin).setBackgroundResource(ResIdUtils.getSkinResId(skin));
                // The name is looked up by row position, so SKIN_NAMES must be in the same order
                // as SKINS and at least as long.
                helper.setText(R.id.tv_skin_name, ResIdUtils.SKIN_NAMES[helper.getAdapterPosition()]);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the array by position rather than the adapter's data; this works because
                // the list was built from SKINS in the same order.
                int skin = ResIdUtils.SKINS[position];
                // Updates the in-memory value other screens read, for example TeamDetailsActivity
                // when choosing its background.
                Constants.SKIN = skin;
                // Stored as a string, so the value is kept after the app restarts.
                SharedPreUtils.getInstance(SelectBackgroundsActivity.this).setSkin(skin + "");
                finish();
            }
        });
        adapter.setNewData(skins);
        RecyclerView recycler = findViewById(R.id.mRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }
}
