/*
 * Drives the address-book screens against the API server after signing in as alice. It covers
 * adding a department, adding a team leader and a member by numeric id, and viewing team details.
 * Each test opens one screen directly with a single int extra, types into it and clicks confirm.
 * It then checks both the screen's result and the server's stored state. Expected values rest on
 * the seed data: department 1, named 总部, starts as the only department, with one member.
 */
package com.bravario.privatecloud.ui.AddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.ui.RoomActivity.TeamDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

public class AddressTest extends ServerTest {

    @Before
    public void signInAlice() {
        signIn("alice", "alice123");
    }

    /**
     * Builds the screen from an explicit intent carrying one int extra and runs it through setup,
     * as if another screen had launched it.
     */
    private <T extends Activity> T open(Class<T> screen, String extra, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void addDepartmentStoresTheExactNameUnderTheParent() {
        // The name mixes CJK characters, a space and an ampersand, to check that it is stored
        // unchanged rather than trimmed or escaped.
        AddDepartmentActivity screen = open(AddDepartmentActivity.class, "parentId", 1);
        type(screen, R.id.et_name, "研发 A&B");
        click(screen.findViewById(R.id.btn_confirm));
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new department is expected to get id 2, the next after the seeded department 1.
        ApiServer.Department added = server.department(2);
        assertEquals("研发 A&B", added.name);
        assertEquals(1, added.parentId);
    }

    @Test
    public void blankDepartmentNameSendsNothing() {
        AddDepartmentActivity screen = open(AddDepartmentActivity.class, "parentId", 1);
        // Whitespace-only input must be rejected like an empty name. The expected outcome is a
        // toast, the screen staying open, and no new department on the server.
        type(screen, R.id.et_name, "   ");
        // The assertions follow the click directly with no wait, so the rejection must happen
        // within the click's main-loop turn.
        click(screen.findViewById(R.id.btn_confirm));

        assertEquals("部门名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(1, server.state.departments.size());
    }

    @Test
    public void addedTeamLeaderAndMemberShowInTeamDetails() {
        AddManageIdActivity leader = open(AddManageIdActivity.class, "organId", 1);
        // User id 3 is added first as leader and then as member of department 1. Each screen must
        // finish before the next one opens.
        type(leader, R.id.et_ID, "3");
        click(leader.findViewById(R.id.btn_confirm));
        waitFor(leader::isFinishing);
        AddMemberIdActivity member = open(AddMemberIdActivity.class, "organId", 1);
        type(member, R.id.et_ID, "3");
        click(member.findViewById(R.id.btn_confirm));
        waitFor(member::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(leader).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
        assertTrue(server.department(1).teamLeaders.contains(3));
        assertTrue(server.department(1).members.contains(3));

        TeamDetailsActivity details = open(TeamDetailsActivity.class, "organId", 1);
        RecyclerView leaders = details.findViewById(R.id.rv_team_leader);
        RecyclerView members = details.findViewById(R.id.rv_member);
        // Waits until both lists show the added user, then checks that the seeded leader and
        // member are still listed alongside.
        waitFor(() -> row(leaders, "卡罗尔") != null && row(members, "卡罗尔") != null);
        assertEquals("总部", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(row(leaders, "爱丽丝"));
        assertNotNull(row(members, "鲍勃"));
        // The top bar's back icon must finish the screen.
        click(details.findViewById(R.id.iv_left_top_bar));
        assertTrue(details.isFinishing());
    }

    @Test
    public void unknownMemberIdShowsFailureAndStays() {
        AddMemberIdActivity member = open(AddMemberIdActivity.class, "organId", 1);
        // Id 99 matches no seeded user. The screen must show the failure toast, stay open, and
        // leave the member list with its single seeded entry.
        type(member, R.id.et_ID, "99");
        click(member.findViewById(R.id.btn_confirm));
        waitFor(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(member.isFinishing());
        assertEquals(1, server.department(1).members.size());
    }
}
