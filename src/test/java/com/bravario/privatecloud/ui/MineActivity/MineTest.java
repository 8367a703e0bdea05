/*
 * Tests the profile screen MineActivity for the signed-in user alice: the shown profile fields,
 * logout, choosing a skin and the recycle bin screen. Each test signs in and builds the screen
 * through a controller that is kept, so that a test can pause and resume the same instance.
 * Screens that MineActivity starts are built from the intent it recorded, and each test checks
 * their result on MineActivity.
 */
package com.bravario.privatecloud.ui.MineActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.ui.index.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineTest extends ServerTest {
    /**
     * Kept so that chosenSkinIsSavedAndShownOnReturn can drive the lifecycle of the same activity
     * instance.
     */
    private ActivityController<MineActivity> controller;
    private MineActivity mine;

    @Before
    public void openMine() {
        signIn("alice", "alice123");
        controller = Robolectric.buildActivity(MineActivity.class).setup();
        mine = controller.get();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSignedInUser() {
        assertEquals("我的", text(R.id.tvTitle));
        assertEquals("爱丽丝", text(R.id.tv_name));
        assertEquals("alice", text(R.id.tv_account));
        assertEquals("1.0", text(R.id.tv_vision));
    }

    @Test
    public void logoutOpensLoginAndCloses() {
        click(mine.findViewById(R.id.btn_out));
        // Logout has to start LoginActivity and also finish this screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void chosenSkinIsSavedAndShownOnReturn() {
        click(mine.findViewById(R.id.ll_style));
        SelectBackgroundsActivity styles = Robolectric.buildActivity(SelectBackgroundsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView skins = styles.findViewById(R.id.mRecycler);
        // The fourth list child is skin 3; the choice is stored in the static Constants.SKIN,
        // which the next assertion reads.
        click(skins.getChildAt(3));
        assertTrue(styles.isFinishing());
        assertEquals(3, Constants.SKIN);

        // The test expects MineActivity to apply the stored skin when it resumes: a background of
        // skin3 and white text for the name.
        controller.pause().resume();
        int skin3 = mine.getResources().getColor(R.color.skin3);
        assertEquals(skin3, ((ColorDrawable) mine.findViewById(R.id.ll_bg).getBackground()).getColor());
        assertEquals(mine.getResources().getColor(R.color.colorWhite), ((TextView) mine.findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void recycleBinIsAPlainEmptyScreen() {
        click(mine.findViewById(R.id.ll_recycle));
        RecycleActivity recycle = Robolectric.buildActivity(RecycleActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("回收站", ((TextView) recycle.findViewById(R.id.tvTitle)).getText().toString());
        // The empty recycle bin shows the no-data text.
        assertTrue(find(recycle.getWindow().getDecorView(), "暂无数据").isShown());
        click(recycle.findViewById(R.id.iv_left_top_bar));
        assertTrue(recycle.isFinishing());
    }
}
