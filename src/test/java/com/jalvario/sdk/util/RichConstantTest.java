/*
 * Drives RichConstant.clickEvent against AdServerStub and Robolectric's shadow activity. Each test
 * checks what the click launches and which tracking lists report back. Every tracking list gets
 * its own URL (see track), so a report's leading number names the list that fired it. When the
 * deep link resolves to an installed app, the app is opened. When it does not, the page is opened
 * instead. With interaction type 3, the APK is downloaded, the installer is opened, and the
 * install is reported when the matching package-added broadcast arrives.
 */
package com.jalvario.sdk.util;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.jalvario.sdk.AdTestSupport;
import com.jalvario.sdk.stub.AdServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RichConstantTest {
    private static final String PACKAGE = "com.example.coffee";
    private static final String DEEP_LINK = "coffee://menu";
    private static final String PAGE = "https://shop.example/coffee";
    private AdServerStub server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        activity = AdTestSupport.startActivity();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Builds a one-URL tracking list under /track/<type>, keeping only the click and down-X
     * macros. The stub records each hit as "type?query", so a filled report reads like
     * "17?click=1&down=5".
     */
    private List<String> track(int type) {
        return List.of(server.url("/track/" + type + "?click=__CLICK__&down=__DOWN_X__"));
    }

    /** A click at (5, 6) whose every tracking list reports to the stand-in under its own type. */
    private void click(String deepLink, String clickPage, int interactionType) {
        // The eight lists are passed by position, and the tests treat each position as identified
        // by its type number. Only the first coordinate argument, 5, is asserted in the tests, as
        // the filled __DOWN_X__.
        RichConstant.clickEvent(PACKAGE, deepLink, clickPage, activity, interactionType,
                5, 6, 7, 8, 1, 2, 3, 4, 320, 100, 1000, 1100,
                track(3), track(4), track(5), track(6), track(17), track(18), track(19), track(7), true);
    }

    /**
     * Polls until at least count reports have arrived, then sorts them into a set. The set makes
     * the assertions independent of arrival order, but it also merges identical reports, so
     * duplicates are checked only in the download test.
     */
    private Set<String> reportsAfter(int count) {
        await(() -> server.reports().size() >= count);
        return new TreeSet<>(server.reports());
    }

    @Test
    public void aDeepLinkOpensTheAppThatHandlesIt() {
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(DEEP_LINK)).setPackage(PACKAGE);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = PACKAGE;
        app.activityInfo.name = PACKAGE + ".MenuActivity";
        // Registers an activity for exactly this intent, so the deep link resolves to the package.
        // Without it, resolution fails, as in the next test.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(deepLink, app);

        click(DEEP_LINK, PAGE, 1);
        // A resolved deep link fires lists 17, 19 and 7; list 18 stays silent.
        assertEquals(Set.of("17?click=1&down=5", "19?click=1&down=5", "7?click=1&down=5"), reportsAfter(3));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DEEP_LINK, started.getDataString());
        assertEquals(PACKAGE, started.getPackage());
    }

    @Test
    public void aDeepLinkWithoutItsAppFallsBackToThePage() {
        click(DEEP_LINK, PAGE, 1);
        // An unresolved deep link fires 17 and 18, then opens the click page in place of the app.
        assertEquals(Set.of("17?click=1&down=5", "18?click=1&down=5"), reportsAfter(2));
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPlainClickOpensThePageInTheBrowser() throws Exception {
        click("", PAGE, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(PAGE, started.getDataString());
        // An empty deep link with type 1 opens the page directly. The pause gives any stray
        // tracking request time to arrive before the assertion that none came.
        Thread.sleep(200);
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void aDownloadGoesToTheInstallerAndReportsTheInstall() throws Exception {
        byte[] apk = "not really an apk".getBytes();
        click("", server.creative("coffee.apk", apk), 3);
        assertEquals(Set.of("3?click=1&down=5", "4?click=1&down=5", "5?click=1&down=5"), reportsAfter(3));
        // The installer is looked for on the application, not the activity.
        Intent installer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content", installer.getData().getScheme());
        // The downloaded bytes land under the files directory as ar_download/<package>.apk and
        // must match what the stub served.
        File file = new File(activity.getFilesDir(), "ar_download/" + PACKAGE + ".apk");
        assertEquals(new String(apk), new String(Files.readAllBytes(file.toPath())));

        // A package-added broadcast for another package must not report. Of two broadcasts for the
        // same package, only one may report type 6, so the total after all three broadcasts stays
        // at 4.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
        await(() -> server.reports().size() >= 4);
        // Sleeping and idling the main looper lets any extra type-6 report arrive before the exact
        // counts are checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.reports().stream().filter(r -> r.startsWith("6?")).count());
        assertEquals(4, server.reports().size());
    }

    @Test
    public void aFailedDownloadReportsOnlyItsStart() throws Exception {
        // The stub answers an unregistered creative with 404. The download therefore fails after
        // its start report (type 3): no completion reports and no installer follow.
        click("", server.url("/creative/missing.apk"), 3);
        assertEquals(Set.of("3?click=1&down=5"), reportsAfter(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.reports().size());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
