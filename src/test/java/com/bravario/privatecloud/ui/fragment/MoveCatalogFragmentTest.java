package com.bravario.privatecloud.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.bean.GetOwnAllCatalogResponse;
import com.bravario.privatecloud.bean.event.CreateCatalogEvent;
import com.bravario.privatecloud.bean.event.MoveCatalogEvent;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveCatalogFragmentTest {
    private MoveCatalogEvent moved;

    @Subscribe
    public void onMove(MoveCatalogEvent event) {
        moved = event;
    }

    @Test
    public void listsTheChildrenAndPostsTheChosenOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoveCatalogFragment fragment = MoveCatalogFragment.newInstance(0, Arrays.asList(
                new GetOwnAllCatalogResponse(1, "文档", 0, "2026-11-01"),
                new GetOwnAllCatalogResponse(2, "照片", 0, "2026-11-02"),
                new GetOwnAllCatalogResponse(3, "草稿", 1, "2026-11-03")), 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.mRecycler);
        ServerTest.waitFor(() -> ServerTest.row(list, "照片") != null);
        assertNull(ServerTest.row(list, "草稿"));

        EventBus.getDefault().register(this);
        ServerTest.click(ServerTest.row(list, "照片"));
        EventBus.getDefault().unregister(this);
        assertEquals(2, moved.getId());
        assertEquals("照片", moved.getName());

        EventBus.getDefault().post(new CreateCatalogEvent(4, "新目录", 0, "2026-12-01"));
        ServerTest.waitFor(() -> ServerTest.row(list, "新目录") != null);
        assertNotNull(ServerTest.row(list, "2026-12-01"));
    }
}
