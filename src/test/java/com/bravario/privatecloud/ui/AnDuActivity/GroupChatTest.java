/*
 * Tests the group chat details and rename screens against the stub server and a local XMPP server.
 * Before each test the XMPP server is started and the room's bare JID is built from the stub
 * server's group chat 1. After each test the app's shared XMPP connection is closed and cleared. A
 * test signs in through the UI, may create the multi-user room with an owner's connection, and
 * opens the details screen with the extras for chat 1. It then acts on the screen and checks the
 * UI, the stub server and the room on the XMPP server.
 */
package com.bravario.privatecloud.ui.AnDuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.bravario.privatecloud.App;
import com.bravario.privatecloud.Prosody;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.db.SessionDao;
import com.bravario.privatecloud.xmpp.XmppService;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GroupChatTest extends ServerTest {
    private EntityBareJid room;

    @Before
    public void startXmpp() throws Exception {
        // The XMPP server has to be up before any sign-in or XmppService.login, because both
        // connect to it.
        Prosody.start(server);
        room = JidCreate.entityBareFrom(server.groupChat(1).room + "@conference." + XmppService.DOMAIN);
    }

    @After
    public void disconnect() {
        // App.xmppConnection is static and outlives the activity. If it were left set, the next
        // test's waitFor in signInWithXmpp would pass at once on the stale connection.
        if (App.xmppConnection != null) {
            App.xmppConnection.disconnect();
            App.xmppConnection = null;
        }
    }

    /** Signs in through the login screen, which also logs in to the XMPP server. */
    private XMPPTCPConnection signInWithXmpp(String userName, String password) {
        signIn(userName, password);
        // The connection is set after signIn returns, so the helper polls until it appears.
        waitFor(() -> App.xmppConnection != null);
        return App.xmppConnection;
    }

    private MultiUserChat createRoom(XMPPTCPConnection owner) throws Exception {
        MultiUserChat chat = MultiUserChatManager.getInstanceFor(owner).getMultiUserChat(room);
        // The creator becomes the room's owner, with the nickname taken from its user localpart.
        // makeInstant accepts the default configuration, so the room exists at once and can be
        // destroyed or queried.
        chat.create(Resourcepart.from(owner.getUser().getLocalpart().toString())).makeInstant();
        return chat;
    }

    private GroupChatDetailsActivity details(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatDetailsActivity.class)
                .putExtra("ChatId", 1).putExtra("IMChatroom", "project").putExtra("roomName", "项目组")
                .putExtra("from", from).putExtra("to", "project");
        GroupChatDetailsActivity details = Robolectric.buildActivity(GroupChatDetailsActivity.class, intent).setup().get();
        // The member list loads in the background, so the screen counts as ready only once the row
        // for 鲍勃 is there.
        waitFor(() -> row(details.findViewById(R.id.mRecycler), "鲍勃") != null);
        return details;
    }

    @Test
    public void ownerDeletesTheRoomAndTheGroup() throws Exception {
        XMPPTCPConnection alice = signInWithXmpp("alice", "alice123");
        createRoom(alice);
        GroupChatDetailsActivity details = details("alice");
        // The delete button is shown here because alice owns the room; the non-owner test checks
        // that bob does not see it.
        assertTrue(details.findViewById(R.id.btn_out_group).isShown());

        click(details.findViewById(R.id.btn_out_group));
        // Confirms the dialog that the delete button opens.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Deleting removes the group from the stub server as well as destroying the room.
        assertNull(server.groupChat(1));
        try {
            // getRoomInfo throws XMPPErrorException once the room is gone, so reaching fail means
            // the room survived.
            MultiUserChatManager.getInstanceFor(alice).getRoomInfo(room);
            fail("the room still exists");
        } catch (XMPPException.XMPPErrorException gone) {
            // item-not-found: the XMPP server destroyed the room
        }
    }

    @Test
    public void nonOwnerHasNoDeleteAndCannotDestroyTheRoom() throws Exception {
        // Alice logs in outside the UI, so App.xmppConnection later holds bob's connection. The
        // @After method does not close hers, which is why the finally block does.
        XMPPTCPConnection alice = XmppService.login("alice", "alice123");
        try {
            createRoom(alice);
            XMPPTCPConnection bob = signInWithXmpp("bob", "bob123");
            GroupChatDetailsActivity details = details("bob");
            assertFalse(details.findViewById(R.id.btn_out_group).isShown());
            // destroyRoom returns false for a user who does not own the room; the next line
            // confirms the room is still there.
            assertFalse(XmppService.destroyRoom(details, "project", bob));
            assertEquals(room, MultiUserChatManager.getInstanceFor(alice).getRoomInfo(room).getRoom());
        } finally {
            alice.disconnect();
        }
    }

    @Test
    public void renameIsShownOnDetailsAndStoredInTheSession() {
        signIn("bob", "bob123");
        new SessionDao(RuntimeEnvironment.getApplication()).isContent("bob", "project");
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("privatecloud.db", 0, null);
        // Seeds a session row for bob and the project room; the rename has to overwrite its name.
        db.execSQL("INSERT INTO session (from_id, to_id, name) VALUES (?, ?, ?)", new Object[]{"bob", "project", "项目组"});
        GroupChatDetailsActivity details = details("bob");
        click(details.findViewById(R.id.llc_group_name));
        Intent rename = shadowOf(details).getNextStartedActivity();
        GroupChatNameActivity name = Robolectric.buildActivity(GroupChatNameActivity.class, rename).setup().get();
        // A name made only of a space is rejected in the same way as an empty one.
        type(name, R.id.et_name, " ");
        click(name.findViewById(R.id.tv_right_top_bar));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());

        type(name, R.id.et_name, "新项目组");
        click(name.findViewById(R.id.tv_right_top_bar));
        waitFor(name::isFinishing);
        // Robolectric does not route results between activities, so the rename screen's result
        // intent is handed to the details screen here.
        shadowOf(details).receiveResult(rename, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("新项目组", ((TextView) details.findViewById(R.id.tv_group_name)).getText().toString());
        // The new name has to reach the stub server's group record and also the local session row
        // checked below.
        assertEquals("新项目组", server.groupChat(1).groupName);
        try (Cursor session = db.rawQuery("SELECT name FROM session WHERE from_id = ?", new String[]{"bob"})) {
            session.moveToFirst();
            assertEquals("新项目组", session.getString(0));
        }
    }
}
