/*
 * Tests the screens that view, play and download a single resource, and the permission list
 * reached from the main screen's selection bar. Before each test alice is signed in, write storage
 * is granted and the app's download folder is emptied. A screen is opened with a resource row
 * built from the stub server's own record, so ids, names and sizes match what the server serves.
 * The audio test drives Robolectric's shadow media player and main looper by hand. The download
 * tests check the saved files in Constants.PRIVATECLOUD_DIR.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.ui.index.MainActivity;
import com.bravario.privatecloud.view.NumberProgressBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ResourceViewTest extends ServerTest {

    @Before
    public void signInAlice() {
        signIn("alice", "alice123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder's name is fixed when the app first reads it, so files outlive a test.
        File[] saved = new File(Constants.PRIVATECLOUD_DIR).listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
    }

    /** A row as the room's list hands it on, built from the server's own resource. */
    private GetResourceListPrespone resource(int id) {
        // Maps the server record into the JSON fields the app reads: sizeShow is the byte count
        // plus "B" and path is "/" plus the id, so resource 3 gets path "/3". The Gson round trip
        // fills GetResourceListPrespone by field name.
        ApiServerRow row = new ApiServerRow(server.find(id));
        return new Gson().fromJson(new Gson().toJson(row), GetResourceListPrespone.class);
    }

    /**
     * Its component names have to match the JSON field names of GetResourceListPrespone for the
     * Gson round trip to fill them.
     */
    private record ApiServerRow(int id, String customName, String extension, String sizeShow, String date, String path) {
        ApiServerRow(stubserver.ApiServer.Resource r) {
            this(r.id, r.customName, r.extension, r.bytes().length + "B", r.date, "/" + r.id);
        }
    }

    /**
     * Returns the controller rather than the activity so that a test can destroy the screen when
     * it is done.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> screen, String extra, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, resource(id));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private <T extends Activity> T open(Class<T> screen, String extra, int id) {
        return start(screen, extra, id).get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void audioPlaysPausesSkipsSpeedsUpAndReplays() {
        // Registers a 60000 ms clip for the URL the player will open (the API base plus "/3").
        // This has to come before the screen sets its data source, or the shadow player cannot
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Api.API_URL_ANYUN + "/3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AudioResourceActivity> screen = start(AudioResourceActivity.class, "getResourceListPrespone", 3);
        AudioResourceActivity player = screen.get();
        SurfaceView surface = player.findViewById(R.id.audio_surface_container);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric creates no real surface, so the player's surfaceCreated callbacks are called
        // by hand; playback starts only after that.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(player.getMainLooper()).idle();
        assertEquals(AudioResourceActivity.CURRENT_STATE_PLAYING, player.currentState);
        // 60000 ms is shown as 01:00.
        assertEquals("01:00", text(player, R.id.tv_audio_end_time));

        ImageView forward = player.findViewById(R.id.iv_into_15_second);
        // Calling performClick without idling lets the test see the button disabled while the seek
        // is still pending; idling completes the seek and enables it again.
        forward.performClick();
        assertFalse(forward.isClickable());
        shadowOf(player.getMainLooper()).idle();
        assertTrue(forward.isClickable());
        // The position is checked to within 500 ms of 15000.
        assertEquals(15000, player.getCurrentPosition(), 500);
        click(player.findViewById(R.id.iv_back_15_second));
        shadowOf(player.getMainLooper()).idle();
        assertEquals(0, player.getCurrentPosition(), 500);

        click(player.findViewById(R.id.iv_audio_play_and_stop));
        assertEquals(AudioResourceActivity.CURRENT_STATE_PAUSE, player.currentState);
        SeekBar seek = player.findViewById(R.id.audio_seek);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        // 50 percent of a 60000 ms clip is 30000 ms, the position checked after the drag ends.
        seek.setProgress(50);
        drag.onStopTrackingTouch(seek);
        shadowOf(player.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition(), 500);
        // Seeking while paused leaves the player paused.
        assertEquals(AudioResourceActivity.CURRENT_STATE_PAUSE, player.currentState);
        click(player.findViewById(R.id.iv_audio_play_and_stop));
        assertEquals(AudioResourceActivity.CURRENT_STATE_PLAYING, player.currentState);

        click(player.findViewById(R.id.tv_audio_speed));
        // The speed choice is a popup window, found through the application shadow and clicked by
        // its text.
        click(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2.0X"));
        shadowOf(player.getMainLooper()).idle();
        assertEquals("2.0X", text(player, R.id.tv_audio_speed));
        assertEquals(AudioResourceActivity.CURRENT_STATE_PLAYING, player.currentState);

        // Advancing 61 seconds moves past the clip's 60-second length, so playback completes and
        // the seek bar reaches 100.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(AudioResourceActivity.CURRENT_STATE_COMPLETE, player.currentState);
        assertEquals(100, ((SeekBar) player.findViewById(R.id.audio_seek)).getProgress());
        click(player.findViewById(R.id.iv_audio_play_and_stop));
        shadowOf(player.getMainLooper()).idle();
        // Pressing play after completion restarts from position 0.
        assertEquals(AudioResourceActivity.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(0, player.getCurrentPosition(), 500);
        // Destroying the screen runs its teardown on the player.
        screen.destroy();
    }

    @Test
    public void audioDownloadsIntoTheCloudFolder() {
        AudioResourceActivity player = open(AudioResourceActivity.class, "getResourceListPrespone", 3);
        click(player.findViewById(R.id.iv_audio_down));
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已下载到"));
        // The saved file is named from the custom name, an underscore, the id and the extension.
        assertTrue(new File(Constants.PRIVATECLOUD_DIR, "晨会录音_3.mp3").exists());
    }

    @Test
    public void fileIsDownloadedShownAndLaterOpenedWithoutARequest() {
        FileResourceActivity viewer = open(FileResourceActivity.class, "getResourceListPrespone", 2);
        waitFor(() -> find(viewer.findViewById(R.id.super_file_view), "周一例会：整理暗室目录，周五前完成上传。") != null);
        assertEquals("会议纪要", text(viewer, R.id.tvTitle));
        assertEquals("100%", ((NumberProgressBar) viewer.findViewById(R.id.pbProgress)).getText());

        // The row is built before the resource is removed, because resource reads server.find.
        GetResourceListPrespone row = resource(2);
        server.state.resources.remove(server.find(2));
        FileResourceActivity again = Robolectric.buildActivity(FileResourceActivity.class,
                new Intent(viewer, FileResourceActivity.class).putExtra("getResourceListPrespone", row)).setup().get();
        assertNotNull(find(again.findViewById(R.id.super_file_view), "周一例会：整理暗室目录，周五前完成上传。"));
    }

    @Test
    public void picturesShowAsPicturesAndOtherFilesAsNameAndSize() {
        FileResourceActivity picture = open(FileResourceActivity.class, "getResourceListPrespone", 4);
        ViewGroup view = picture.findViewById(R.id.super_file_view);
        waitFor(() -> view.getChildCount() > 0);
        assertTrue(view.getChildAt(0) instanceof ImageView);

        FileResourceActivity audio = open(FileResourceActivity.class, "getResourceListPrespone", 3);
        // For an audio file the viewer shows the name and the size, here 25 bytes.
        waitFor(() -> find(audio.findViewById(R.id.super_file_view), "晨会录音_3.mp3\n25 B") != null);
    }

    @Test
    public void downloadWaitsForStorageAndDeniedShowsWhyNothingIsSaved() {
        // Denied before the screen opens, so it has to ask, using request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileResourceActivity viewer = open(FileResourceActivity.class, "getResourceListPrespone", 2);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(1, shadowOf(viewer).getLastRequestedPermission().requestCode);
        viewer.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被禁止，无法下载文件！", ShadowToast.getTextOfLatestToast());
        // A download in flight is a running call until its file is saved.
        assertEquals(0, OkGo.getClient().dispatcher().runningCallsCount());
        // A denial must leave no partial file in the folder.
        assertFalse(new File(Constants.PRIVATECLOUD_DIR, "会议纪要_2.txt").exists());

        // Granting later on the same screen starts the download that was waiting.
        viewer.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> find(viewer.findViewById(R.id.super_file_view), "周一例会：整理暗室目录，周五前完成上传。") != null);
    }

    /** The list row of whichever page shows the text. */
    private static View rowOf(View root, String name) {
        View row = find(root, name);
        // Climbs from the view holding the text to the ancestor that is a direct child of a
        // RecyclerView, which is the row that takes clicks.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Selects the row in the company room's tab, then 查看权限 in the selection bar. */
    private static LimitDisplayActivity limitsOf(MainActivity main, int tab, String name) {
        View root = main.getWindow().getDecorView();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        waitFor(() -> find(root, name) != null);
        // A long press on a row starts selection mode and shows the selection bar after the looper
        // idles.
        rowOf(root, name).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the move action to stay hidden for alice in this room's tabs.
        assertFalse(main.findViewById(R.id.tv_move).isShown());
        click(main.findViewById(R.id.tv_limit));
        return Robolectric.buildActivity(LimitDisplayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void permissionsListShowsWhatEachMemberMayDo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs are filled from the server, so the test waits for all three before picking one.
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() == 3);
        LimitDisplayActivity limits = limitsOf(main, 1, "公司制度");
        RecyclerView list = limits.findViewById(R.id.mRecycler);
        waitFor(() -> row(list, "鲍勃") != null);
        assertNotNull(find(row(list, "鲍勃"), "可查看 可下载"));
        assertNotNull(find(row(list, "卡罗尔"), "可查看"));
        // For a single file the header shows the generic file icon, checked by the resource it was
        // created from.
        assertEquals(R.drawable.icon_file, shadowOf(((ImageView) limits.findViewById(R.id.img_pic)).getDrawable()).getCreatedFromResId());
        // Selecting a second item is expected to hide the permission action.
        click(rowOf(main.getWindow().getDecorView(), "项目资料"));
        assertFalse(main.findViewById(R.id.tv_limit).isShown());
        // Clicked to leave the selection before the next long press.
        click(main.findViewById(R.id.tv_left_top_bar));

        LimitDisplayActivity folder = limitsOf(main, 1, "项目资料");
        RecyclerView folderList = folder.findViewById(R.id.mRecycler);
        waitFor(() -> row(folderList, "鲍勃") != null);
        assertNotNull(find(row(folderList, "鲍勃"), "可查看 可上传"));
        click(main.findViewById(R.id.tv_left_top_bar));

        LimitDisplayActivity empty = limitsOf(main, 2, "设计稿说明");
        // Waits for the loading dialog to close, so the empty-list text is checked after the
        // request has finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(empty.findViewById(R.id.mRecycler), "暂无数据"));
    }
}
