/*
 * Runs the app end to end under Robolectric as one test. It starts the API server and a local XMPP
 * server, then launches whichever activity the manifest declares as launcher. It signs in with the
 * first seeded user, opens the activity that sign-in started, and prints the visible texts of both
 * screens. ServerTest's static helpers type, click, and pump the main looper while waiting for
 * asynchronous results. The API server is stopped in finally; the XMPP server is left to its
 * shutdown hook.
 */
package com.bravario.privatecloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * The start command (see README): runs the app's launcher activity under Robolectric against the
 * stand-in API server and the local prosody, signs in with the first account of the server's seed data, and prints what
 * each screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        Prosody.start(server);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher is resolved through the package manager rather than named in code, so
            // this follows the manifest and takes the first match.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup drives create, start, resume and visible, so the view tree is laid out before
            // printing.
            Activity login = Robolectric.buildActivity(start, launcher).setup().get();
            print(login);

            ApiServer.User user = server.state.users.get(0);
            ServerTest.type(login, R.id.et_account, user.userName);
            ServerTest.type(login, R.id.et_password, user.password);
            ServerTest.click(login.findViewById(R.id.btn_login));
            // Sign-in counts as done once the login screen finishes.
            ServerTest.waitFor(login::isFinishing);

            // Robolectric records the started intent but doesn't launch it, so the next screen is
            // built here from that intent.
            Intent next = shadowOf(login).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Waits until views with these ids exist, so the printout comes after the asynchronous
            // content has arrived.
            ServerTest.waitFor(() -> main.findViewById(R.id.tv_tab_name) != null);
            ServerTest.waitFor(() -> main.findViewById(R.id.tv_info) != null);
            print(main);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** Prints each text on screen: the top bar's title, texts, and the hints of empty fields. */
    private static void print(View view) {
        // Skips a view that isn't shown or is clipped entirely off screen, and with it the view's
        // whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + (view.getId() == R.id.tvTitle ? "title: " : "text: ") + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  field: " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in layout order, so the output follows the
            // on-screen hierarchy.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
