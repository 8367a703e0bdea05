/*
 * Tests Alice's own room on the main screen: the tabs, opening rows, creating and moving folders
 * and files, selection mode, and events that arrive while the room fragment is detached. Rows are
 * found by their text through the inherited helpers, and stored results are checked through
 * server.find by record id. Screens that main starts are built by hand from the recorded intent,
 * because Robolectric does not run them. Selection mode keeps static state in
 * MainActivity.selectCount and Constants.OPERATING_RESOURCES, and the tests check both the set and
 * the reset values.
 */
package com.bravario.privatecloud.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.bean.event.MainLayoutEvent;
import com.bravario.privatecloud.bean.event.MainLayoutLimitEvent;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.ui.RoomActivity.AudioResourceActivity;
import com.bravario.privatecloud.ui.RoomActivity.FileResourceActivity;
import com.bravario.privatecloud.ui.RoomActivity.MoveCatalogActivity;
import com.bravario.privatecloud.ui.index.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PrivateRoomTest extends ServerTest {
    private MainActivity main;
    private RecyclerView ownList;

    @Before
    public void openMain() {
        main = openMainAsAlice();
        ownList = main.findViewById(R.id.mRecycler);
    }

    private String title() {
        return title(main);
    }

    /**
     * Static and taking any activity, so it also reads the move screen's title, which has its own
     * tvTitle.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static void newFolder(String name) {
        // Precondition: the new-folder dialog must be the latest dialog shown, because the name is
        // typed into whatever dialog is latest and then its positive button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), "请输入新目录的名称")).setText(name);
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Selects the row, then 移动 in the selection bar; the move screen once it lists the root's folders. */
    private MoveCatalogActivity move(String name) {
        row(ownList, name).performLongClick();
        // Idling the main looper runs the selection-mode updates queued by the long press before
        // the selection bar is read.
        shadowOf(main.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.tv_limit).isShown());
        click(main.findViewById(R.id.tv_move));
        // The move screen loads its list asynchronously. 旅行照片 is a folder in Alice's root, so its
        // row appearing means the root listing is shown.
        MoveCatalogActivity move = Robolectric.buildActivity(MoveCatalogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> row(move.findViewById(R.id.mRecycler), "旅行照片") != null);
        assertEquals("我的暗室", title(move));
        return move;
    }

    @Test
    public void tabsAreTheOwnRoomAndTheUsersCompanies() {
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Three tabs: the own room first, then Alice's two companies. The names are read from each
        // tab's custom view.
        assertEquals(3, tabs.getTabCount());
        String[] names = {"我的暗室", "星河科技", "远山设计"};
        for (int i = 0; i < names.length; i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name);
            assertEquals(names[i], name.getText().toString());
        }
        assertTrue(main.findViewById(R.id.fl_tabTop).isShown());

        tabs.getTabAt(1).select();
        // The company list loads asynchronously after the tab is selected, so the test waits for
        // an entry known to be in it.
        waitFor(() -> find(main.getWindow().getDecorView(), "公司制度") != null);
    }

    @Test
    public void rowsOpenFilesAudioAndFolders() {
        click(row(ownList, "会议纪要"));
        Intent file = shadowOf(main).getNextStartedActivity();
        assertEquals(FileResourceActivity.class.getName(), file.getComponent().getClassName());
        // The extra carries the clicked row's record. 会议纪要 is id 2, the same record the move test
        // checks with server.find(2).
        assertEquals(2, ((GetResourceListPrespone) file.getSerializableExtra("getResourceListPrespone")).getId());
        click(row(ownList, "晨会录音"));
        assertEquals(AudioResourceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(row(ownList, "旅行照片"));
        waitFor(() -> find(main.getWindow().getDecorView(), "海边") != null);
        // Opening a folder navigates inside the fragment, so back leaves the folder (海边
        // disappears) instead of finishing the activity.
        main.onBackPressed();
        assertNull(find(main.getWindow().getDecorView(), "海边"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newFolderIsCreatedAndListed() {
        addMenu(main, "新建目录");
        newFolder(" ");
        // A blank name is rejected with a toast before anything is created, so the later find(8)
        // sees only 周报.
        assertEquals("请输入正确的文件名", ShadowToast.getTextOfLatestToast());

        addMenu(main, "新建目录");
        newFolder("周报");
        waitFor(() -> row(ownList, "周报") != null);
        // The created folder is expected to get id 8 and to be stored with extension .catalog.
        assertEquals(".catalog", server.find(8).extension);
    }

    @Test
    public void selectedFilesMoveIntoTheFolderShownButNoFolderIntoItself() {
        MoveCatalogActivity move = move("会议纪要");
        click(move.findViewById(R.id.tv_new_catalog));
        newFolder(" ");
        assertEquals("请输入正确的文件名", ShadowToast.getTextOfLatestToast());
        click(move.findViewById(R.id.tv_new_catalog));
        newFolder("归档");
        waitFor(() -> row(move.findViewById(R.id.mRecycler), "归档") != null);
        // A folder created from the move screen goes into the folder that screen shows, here the
        // root (parentId 0).
        assertEquals(0, server.find(8).parentId);

        click(row(move.findViewById(R.id.mRecycler), "旅行照片"));
        assertEquals("旅行照片", title(move));
        // After entering 旅行照片 the screen lists only its contents, so 归档, created at the root, is
        // absent.
        assertNull(row(move.findViewById(R.id.mRecycler), "归档"));
        click(move.findViewById(R.id.tv_move_here));
        waitFor(move::isFinishing);
        // Move here puts 会议纪要 (id 2) under the folder shown, 旅行照片 (id 1). The screen then
        // finishes, and main's list drops the row and leaves selection mode (title 暗室).
        assertEquals(1, server.find(2).parentId);
        waitFor(() -> row(ownList, "会议纪要") == null);
        assertEquals("暗室", title());

        MoveCatalogActivity refused = move("旅行照片");
        click(row(refused.findViewById(R.id.mRecycler), "旅行照片"));
        click(refused.findViewById(R.id.tv_move_here));
        // Moving 旅行照片 into itself is refused with a toast, and its record keeps parentId 0.
        waitFor(() -> "不能移动到自身或其子目录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.find(1).parentId);
        // Back on the move screen goes up to the root instead of finishing. The root lists 归档 from
        // the earlier step.
        refused.onBackPressed();
        assertEquals("我的暗室", title(refused));
        waitFor(() -> row(refused.findViewById(R.id.mRecycler), "归档") != null);
        assertFalse(refused.isFinishing());
    }

    @Test
    public void selectionModeSelectAllAndCancel() {
        row(ownList, "会议纪要").performLongClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("已选择1文件", title());
        assertTrue(main.findViewById(R.id.cbx_right_top_bar).isShown());
        assertEquals(1, MainActivity.selectCount);
        assertTrue(Constants.OPERATING_RESOURCES);

        click(main.findViewById(R.id.cbx_right_top_bar));
        // Select-all marks every row in the root: 会议纪要, 晨会录音 and 旅行照片. Clicking a selected row in
        // selection mode unselects it, so 3 becomes 2.
        assertEquals("已选择3文件", title());
        click(row(ownList, "晨会录音"));
        assertEquals("已选择2文件", title());

        // Cancelling must reset both statics and hide each row's checkbox. Only then does a row
        // click open the file again instead of toggling it.
        click(main.findViewById(R.id.tv_left_top_bar));
        assertEquals("暗室", title());
        assertFalse(main.findViewById(R.id.cbx_right_top_bar).isShown());
        assertEquals(0, MainActivity.selectCount);
        assertFalse(Constants.OPERATING_RESOURCES);
        View check = row(ownList, "会议纪要").findViewById(R.id.cb_select);
        assertFalse(check.isShown());
        click(row(ownList, "会议纪要"));
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    /** What subscribers threw; EventBus only logs it. */
    public static class Thrown {
        final List<Throwable> thrown = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    @Test
    public void selectionEventsPassARoomWithoutItsViewAndItsViewComesBack() {
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment room = fragments.getFragments().get(0);
        // Detaching the first fragment, the own room, destroys its view while the fragment stays
        // in the manager.
        fragments.beginTransaction().detach(room).commitNow();
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        EventBus.getDefault().post(new MainLayoutEvent(true, false, 1));
        EventBus.getDefault().post(new MainLayoutLimitEvent(false, false, 0));
        EventBus.getDefault().unregister(thrown);
        // Any exception a subscriber threw while handling the two posts reaches Thrown as a
        // SubscriberExceptionEvent. Comparing against an empty list makes a failure print those
        // throwables.
        assertEquals(new ArrayList<Throwable>(), thrown.thrown);

        fragments.beginTransaction().attach(room).commitNow();
        // The view is read after attach because reattaching creates a new one.
        View view = room.getView();
        waitFor(() -> row(view.findViewById(R.id.mRecycler), "会议纪要") != null);
        row(view.findViewById(R.id.mRecycler), "会议纪要").performLongClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals("已选择1文件", ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(view.findViewById(R.id.tv_move).isShown());
    }
}
