/*
 * Hosts the app's two bottom-tab pages in one container and sends the back key into the
 * private-room page's nested navigation first. onCreate adds both fragments to fl_content once,
 * with the more page hidden. After that, the tabs only show and hide them, so each page keeps its
 * state while the other is visible. The static selection fields live on the class rather than the
 * instance, so they outlive any single MainActivity.
 */
package com.bravario.privatecloud.ui.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.ui.fragment.MoreFragment;
import com.bravario.privatecloud.ui.fragment.PrivateRoomFragment;

import java.util.ArrayList;

/**
 * 主页面：底部栏切换暗室与更多
 */
public class MainActivity extends BaseActivity {
    // 暗室中已选择的文件数
    public static int selectCount = 0;
    // 暗室中已选择的文件，供移动与查看权限
    public static ArrayList<GetResourceListPrespone> selectResources = new ArrayList<>();
    /**
     * Kept as fields so the tab listener and onBackPressed work on the same instances that
     * onCreate added.
     */
    private Fragment privateRoomFragment;
    private Fragment moreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        privateRoomFragment = PrivateRoomFragment.newInstance();
        moreFragment = MoreFragment.newInstance();
        // Both pages go in one transaction, and switching tabs never replaces them. The more page
        // starts hidden to match tabRoom starting as the selected tab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, privateRoomFragment)
                .add(R.id.fl_content, moreFragment)
                .hide(moreFragment)
                .commit();
        final View tabRoom = findViewById(R.id.tv_tab_room);
        final View tabMore = findViewById(R.id.tv_tab_more);
        tabRoom.setSelected(true);
        View.OnClickListener switchTab = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both tabs. Comparing the clicked view with tabRoom picks
                // which page to show and which to hide. The two selected flags flip together, so
                // exactly one tab is highlighted.
                boolean room = v == tabRoom;
                tabRoom.setSelected(room);
                tabMore.setSelected(!room);
                getSupportFragmentManager().beginTransaction()
                        .show(room ? privateRoomFragment : moreFragment)
                        .hide(room ? moreFragment : privateRoomFragment)
                        .commit();
            }
        };
        tabRoom.setOnClickListener(switchTab);
        tabMore.setOnClickListener(switchTab);
    }

    // 暗室中打开了下一级目录时，返回键先回到上一级
    @Override
    public void onBackPressed() {
        // Only applies while the room page is visible. Each child page whose user-visible hint is
        // set gets a chance to pop its own back stack, and the first successful pop consumes the
        // key. If none pops, the activity handles back normally.
        if (!privateRoomFragment.isHidden()) {
            for (Fragment page : privateRoomFragment.getChildFragmentManager().getFragments()) {
                if (page.getUserVisibleHint() && page.getChildFragmentManager().popBackStackImmediate()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
