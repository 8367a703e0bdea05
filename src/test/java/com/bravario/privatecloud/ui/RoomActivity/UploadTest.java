/*
 * Tests each item of the private room's add popup, through picking or recording and the upload
 * screens, until the new resource reaches the stub server and the room's list. Before each test,
 * three files are written under DCIM and a fake media store is registered that lists them. Then
 * the main screen is opened as alice and her room's list is kept for the checks. Screens are
 * chained by hand: each started intent is built into the next activity, and results are handed
 * back with receiveResult. A new resource is expected on the server under id 8.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.imageselector.ImageSelectorActivity;
import com.bravario.privatecloud.ui.index.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

public class UploadTest extends ServerTest {
    private MainActivity main;
    private RecyclerView ownList;

    /** The device's media store, listing real files on disk. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{new File(dcim, "海滩.mp4").getPath(), "海滩.mp4", 5000L, "video/mp4"});
            } else {
                cursor.addRow(new Object[]{new File(dcim, "日出.jpg").getPath()});
                cursor.addRow(new Object[]{new File(dcim, "日落.jpg").getPath()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File write(String name, String content) throws IOException {
        // All files go under DCIM on external storage, the folder the media store rows point to.
        File file = new File(new File(Environment.getExternalStorageDirectory(), "DCIM"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Before
    public void openMain() throws IOException {
        // These names match the rows MediaStoreProvider returns, so the pickers find real files.
        for (String name : new String[]{"日出.jpg", "日落.jpg", "海滩.mp4"}) {
            write(name, name + " bytes");
        }
        // Registered under the platform media store's authority, so the app's queries reach this
        // provider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        main = openMainAsAlice();
        ownList = main.findViewById(R.id.mRecycler);
    }

    private void grant() {
        // Grants everything the popup items may ask for. Tests that skip this see a permission
        // request instead of the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks an item of the private room's add popup and returns the screen it starts. */
    private Intent popup(String item) {
        addMenu(main, item);
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Checks that the screen finished with RESULT_OK and returns the intent it set, ready for
     * receiveResult.
     */
    private Intent result(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /** Uploads through the progress screen and waits until the room lists the new resource. */
    private UploadProgressActivity upload(Intent progress, String listed) {
        UploadProgressActivity screen = open(UploadProgressActivity.class, progress);
        // The progress screen's title changes to the completion text only when all uploads have
        // ended; the list row appears after that.
        waitFor(() -> "上传完成".contentEquals(((TextView) screen.findViewById(R.id.tvTitle)).getText()));
        waitFor(() -> row(ownList, listed) != null);
        return screen;
    }

    @Test
    public void deniedPermissionRunsNothing() {
        // Without permissions the image item only starts a permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, popup("图片").getAction());
        main.getSupportFragmentManager().getFragments().get(0)
                .onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void picturesArePickedListedAndUploaded() throws IOException {
        grant();
        Intent pick = popup("图片");
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.mRecycler);
        click(row(grid, "日出.jpg"));
        click(row(grid, "日落.jpg"));
        click(picker.findViewById(R.id.tv_right_top_bar));
        Intent picked = result(picker);
        assertEquals(2, picked.getStringArrayListExtra("select_result").size());

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        UpResourcePicActivity pictures = open(UpResourcePicActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = pictures.findViewById(R.id.upload_recycle);
        // Deleting a row removes that picture from the upload, so only 日出 is sent.
        click(row(rows, "日落").findViewById(R.id.tv_delete));
        assertNull(row(rows, "日落"));
        click(pictures.findViewById(R.id.tv_right_top_bar));
        upload(shadowOf(pictures).getNextStartedActivity(), "日出");
        // The server must store exactly the bytes openMain wrote for that file.
        assertEquals("日出.jpg bytes", new String(server.find(8).bytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void pictureScreenLimitsToNineAndMarksFailedUploads() {
        grant();
        ArrayList<String> paths = new ArrayList<>();
        // Nine paths, of which only the first points to a file that openMain wrote.
        for (int i = 0; i < 9; i++) {
            paths.add(new File(Environment.getExternalStorageDirectory(), "DCIM/" + (i == 0 ? "日出.jpg" : "丢失" + i + ".jpg")).getPath());
        }
        Intent intent = new Intent(main, UpResourcePicActivity.class).putExtra("pathList", paths);
        UpResourcePicActivity pictures = Robolectric.buildActivity(UpResourcePicActivity.class, intent).setup().get();
        // With nine pictures already listed, adding another is refused with a toast and nothing is
        // started.
        click(pictures.findViewById(R.id.iv_upload_head));
        assertEquals("上传图片数量已达到最高", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pictures).getNextStartedActivity());

        click(pictures.findViewById(R.id.tv_right_top_bar));
        UploadProgressActivity progress = upload(shadowOf(pictures).getNextStartedActivity(), "日出");
        ViewGroup rows = progress.findViewById(R.id.ll_upload_list);
        // Row 0 is the real file and uploads; row 1 has no file behind it and is marked as failed.
        assertEquals("上传成功", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("上传失败", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void videoIsPickedAndUploaded() {
        grant();
        Intent pick = popup("视频");
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, pick);
        // The video's 5000 ms duration is shown as 00:05, which is how the row is found.
        click(row(picker.findViewById(R.id.mRecycler), "00:05"));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result(picker));

        UpResourceVideoActivity video = open(UpResourceVideoActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("上传视频", ((TextView) video.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("海滩", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
        click(video.findViewById(R.id.tv_right_top_bar));
        upload(shadowOf(video).getNextStartedActivity(), "海滩");
        assertEquals(".mp4", server.find(8).extension);
    }

    @Test
    public void recordingIsUploadedAsAudio() throws IOException {
        grant();
        Intent record = popup("录音");
        AudioRecordActivity recorder = open(AudioRecordActivity.class, record);
        click(recorder.findViewById(R.id.btn_record));
        // Advancing the looper 3 seconds between start and stop makes the reported duration at
        // least 3000 ms.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(recorder.findViewById(R.id.btn_record));
        Intent recorded = result(recorder);
        assertTrue(recorded.getLongExtra("duration", 0) >= 3000);
        // The microphone is a device: write what it would have recorded.
        File audio = new File(recorded.getStringExtra("audio"));
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[]{1, 2, 3});
        }

        shadowOf(main).receiveResult(record, Activity.RESULT_OK, recorded);
        UpResourceVideoActivity upload = open(UpResourceVideoActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("上传录音", ((TextView) upload.findViewById(R.id.tvTitle)).getText().toString());
        click(upload.findViewById(R.id.tv_right_top_bar));
        // The listed name is the recorded file name without its extension, so "x.m4a" is listed as
        // "x".
        String name = audio.getName().substring(0, audio.getName().lastIndexOf('.'));
        upload(shadowOf(upload).getNextStartedActivity(), name);
        assertEquals(".m4a", server.find(8).extension);
    }

    @Test
    public void articleIsSavedAsBlog() {
        UploadArticleActivity article = open(UploadArticleActivity.class, popup("文章"));
        type(article, R.id.et_title, "游记");
        click(article.findViewById(R.id.tv_right_top_bar));
        // A title alone is rejected; the second save adds content.
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());

        type(article, R.id.et_content, "第一天到达海边。");
        click(article.findViewById(R.id.tv_right_top_bar));
        waitFor(article::isFinishing);
        waitFor(() -> row(ownList, "游记") != null);
        ApiServer.Resource blog = server.find(8);
        assertEquals(".blog", blog.extension);
        // A parentId of 0 puts the blog at the top level of the room.
        assertEquals(0, blog.parentId);
    }

    @Test
    public void linkTitleIsFetchedAndSaved() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when the link URL is
        // built.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] html = "<html><head><title>暗室说明</title></head><body></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        page.start();
        try {
            GetUrlTitleActivity getTitle = open(GetUrlTitleActivity.class, popup("链接"));
            click(getTitle.findViewById(R.id.btn_confirm));
            // Confirming with an empty link shows a toast and starts nothing.
            assertEquals("链接不能为空", ShadowToast.getTextOfLatestToast());

            String url = "http://127.0.0.1:" + page.getAddress().getPort() + "/guide";
            type(getTitle, R.id.et_url, url);
            click(getTitle.findViewById(R.id.btn_confirm));
            // The page title is fetched in the background, so the test waits for the next screen
            // to be started.
            waitFor(() -> shadowOf(getTitle).peekNextStartedActivity() != null);
            Intent next = shadowOf(getTitle).getNextStartedActivity();
            UpUrlActivity upUrl = open(UpUrlActivity.class, next);
            assertEquals("暗室说明", ((TextView) upUrl.findViewById(R.id.et_title)).getText().toString());
            click(upUrl.findViewById(R.id.tv_right_top_bar));
            waitFor(upUrl::isFinishing);

            // Handing RESULT_OK back is expected to finish the fetch screen too.
            shadowOf(getTitle).receiveResult(next, Activity.RESULT_OK, null);
            assertTrue(getTitle.isFinishing());
            waitFor(() -> row(ownList, "暗室说明") != null);
            assertEquals(".link", server.find(8).extension);
            // A link resource stores the URL itself as its content.
            assertEquals(url, new String(server.find(8).bytes(), StandardCharsets.UTF_8));
        } finally {
            // Stopped in finally so that a failed check does not leave the port held.
            page.stop(0);
        }
    }
}
