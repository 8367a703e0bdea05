/*
 * Tests the login screen against the test server. A correct sign-in as bob stores his profile in
 * SharedPreUtils, sets the static Constants.SKIN, finishes the screen and starts MainActivity. An
 * empty password is rejected at once, and a wrong one after the server replies; both leave the
 * screen open and store no profile.
 */
package com.bravario.privatecloud.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.util.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    @Test
    public void signInKeepsTheProfileAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "bob");
        type(login, R.id.et_password, "bob123");
        click(login.findViewById(R.id.btn_login));
        // Sign-in is asynchronous, so the test waits until the screen finishes itself.
        waitFor(login::isFinishing);

        SharedPreUtils profile = SharedPreUtils.getInstance(login);
        assertEquals("鲍勃", profile.getNickname());
        assertEquals("True", profile.getIsenterprise());
        assertEquals("1", profile.getSkin());
        // The skin is kept twice: as the string "1" in the stored profile and as the number in
        // Constants.SKIN.
        assertEquals(1, Constants.SKIN);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is not run, so main is built from it to check that it opens on the
        // room title.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("暗室", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void emptyFieldOrWrongPasswordStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "alice");
        click(login.findViewById(R.id.btn_login));
        // With the password empty the toast appears without waiting, so this check happens before
        // any request is made.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The nickname stays empty, so the failed sign-in wrote no profile.
        assertEquals("", SharedPreUtils.getInstance(RuntimeEnvironment.getApplication()).getNickname());
    }
}
