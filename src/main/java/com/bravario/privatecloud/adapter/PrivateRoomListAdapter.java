/*
 * Lists a room's resources and layers a selection mode over the list. The selection is kept as a
 * set of resource ids rather than positions, so rebinding rows never loses it. Every change to the
 * set calls notifyDataSetChanged, and each checkbox is then redrawn from the set. getSelected maps
 * the ids back to beans in list order.
 */
package com.bravario.privatecloud.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.util.ResIdUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 暗室的资源列表：图标、名称、大小与日期；选择状态下每行有勾选框
 */
public class PrivateRoomListAdapter extends BaseQuickAdapter<GetResourceListPrespone, BaseViewHolder> {
    /**
     * Ids of the ticked resources; resources sharing an id are ticked and unticked together.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private boolean selecting;

    public PrivateRoomListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetResourceListPrespone item) {
        // A directory is recognised by the exact, case-sensitive extension ".catalog". The icon
        // lookup below lowercases the extension, so the extension must not be null.
        boolean catalog = ".catalog".equals(item.getExtension());
        helper.setImageResource(R.id.iv_icon, ResIdUtils.getPictureResId(item.getExtension().toLowerCase()));
        helper.setText(R.id.tv_name, item.getCustomName());
        // A directory shows only its date. A file shows its size, two spaces, then its date, e.g.
        // "3 MB" followed by two spaces and the date.
        helper.setText(R.id.tv_info, catalog ? item.getDate() : item.getSizeShow() + "  " + item.getDate());
        // Skin 10 gets black name text; every other skin gets white text.
        int color = helper.itemView.getResources().getColor(Constants.SKIN == 10 ? R.color.textColorBlack : R.color.colorWhite);
        ((TextView) helper.getView(R.id.tv_name)).setTextColor(color);
        CheckBox select = helper.getView(R.id.cb_select);
        // Outside selection mode the checkbox is hidden completely. Its checked state is always
        // reset from the set, so a recycled row never keeps an old tick.
        select.setVisibility(selecting ? CheckBox.VISIBLE : CheckBox.GONE);
        select.setChecked(selectedIds.contains(item.getId()));
    }

    public boolean isSelecting() {
        return selecting;
    }

    // 进入或退出选择状态，退出时清空选择
    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        // The set is cleared when entering selection mode as well as when leaving it.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void toggle(GetResourceListPrespone item) {
        // Set.remove returns false when the id was absent, so a single call unticks a selected
        // item and otherwise falls through to tick it.
        if (!selectedIds.remove(item.getId())) {
            selectedIds.add(item.getId());
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean all) {
        selectedIds.clear();
        if (all) {
            // Only the current data is added; passing false just leaves the set empty.
            for (GetResourceListPrespone item : getData()) {
                selectedIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    // 选中的资源，按列表顺序
    public ArrayList<GetResourceListPrespone> getSelected() {
        // Walks the list data rather than the set, so the result follows row order, not tap order.
        ArrayList<GetResourceListPrespone> selected = new ArrayList<>();
        for (GetResourceListPrespone item : getData()) {
            if (selectedIds.contains(item.getId())) {
                selected.add(item);
            }
        }
        return selected;
    }

    public int getSelectCount() {
        return selectedIds.size();
    }
}
