/*
 * Tests the "more" tab of the main screen, which each test reaches by signing in as Alice and
 * clicking that tab. Each entry is clicked on the main activity, and the intent it started is read
 * back from Robolectric's shadow, which records started activities instead of running them. The
 * app entries are checked twice: once with nothing installed, and once after a launchable package
 * is registered with the shadow package manager. The web entry and the profile button are checked
 * as well.
 */
package com.bravario.privatecloud.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.ServerTest;
import com.bravario.privatecloud.ui.MineActivity.MineActivity;
import com.bravario.privatecloud.ui.RoomActivity.WebResourceActivity;
import com.bravario.privatecloud.ui.index.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

public class MoreFragmentTest extends ServerTest {
    private MainActivity main;

    @Before
    public void openMore() {
        main = openMainAsAlice();
        click(main.findViewById(R.id.tv_tab_more));
    }

    private Intent clickAndGetStarted(int id) {
        click(main.findViewById(id));
        // getNextStartedActivity removes and returns the oldest recorded start, so each call uses
        // up one intent. It gives null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void appEntriesLaunchTheInstalledAppElseTheirPage() {
        Intent page = clickAndGetStarted(R.id.rl_weixin);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://apps.example/app_mobile.html?id=1", page.getDataString());

        // The shadow package manager resolves the entry's package to a launcher only when three
        // things are present: the package is installed, one of its activities is registered, and
        // that activity has a MAIN/LAUNCHER filter. All three are needed for the expected
        // component to come back.
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.bravario.yunclassroom";
        packages.installPackage(app);
        ComponentName launcher = new ComponentName(app.packageName, app.packageName + ".Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        assertEquals(launcher, clickAndGetStarted(R.id.rl_yunclass).getComponent());
    }

    @Test
    public void saharaOpensTheWebPageAndMineOpensProfile() {
        Intent web = clickAndGetStarted(R.id.rl_sahara);
        // The recorded intent is not run, so the web screen is built from it here. The shadow
        // WebView records the URL it was asked to load rather than fetching it.
        WebResourceActivity screen = Robolectric.buildActivity(WebResourceActivity.class, web).setup().get();
        assertEquals("沙哈拉", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://portal.example/wap", shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(screen.findViewById(R.id.iv_left_top_bar));
        assertTrue(screen.isFinishing());

        // The profile button is in the main screen's top bar, so it is clicked on main after the
        // web screen has finished.
        assertEquals(MineActivity.class.getName(), clickAndGetStarted(R.id.tv_right_top_bar).getComponent().getClassName());
    }
}
