/*
 * Tests NativeAD with a video creative: the reports it sends on load, progress, pause, resume,
 * completion and error, and the progress-checker thread it runs. showVideoAd loads and shows the
 * ad, checks the video URI and prepares the player with a known length, so that seeks map to
 * percentages. Tests then seek or drive the controller and wait on the stub's report count,
 * comparing only the monitor types in arrival order. The checker thread is found by scanning live
 * threads for one bound to the ad's view.
 */
package com.jalvario.sdk.nativeexpress;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.jalvario.sdk.AdTestSupport;
import com.jalvario.sdk.R;
import com.jalvario.sdk.stub.AdServerStub;
import com.jalvario.sdk.util.RichConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoTest {
    private AdServerStub server;
    /**
     * Kept so that tests can pause and resume the activity, which the ad reports on.
     */
    private ActivityController<Activity> controller;
    private FrameLayout container;
    private String videoUrl;
    private MediaPlayer player;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        RichConstant.urlApi = server.apiUrl();
        controller = Robolectric.buildActivity(Activity.class).setup();
        container = new FrameLayout(controller.get());
        controller.get().setContentView(container);
        videoUrl = server.creative("clip.mp4", new byte[16]);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** Loads and shows a native video ad of the given length, and prepares its player. */
    private VideoView showVideoAd(int durationSeconds) throws Exception {
        // Registers ten monitor types, so that any unexpected report would show up in reportTypes.
        server.putAd("video-slot", "{\"title\":\"Watch\",\"video\":{\"url\":\"" + videoUrl + "\",\"duration\":"
                + durationSeconds + "},\"monitors\":" + server.monitors(31, 32, 33, 34, 35, 39, 40, 43, 44, 45) + "}");
        NativeAD ad = new NativeAD(controller.get(), container, "video-slot", AdTestSupport.nativeListener(events));
        ad.load();
        await(() -> events.contains("load"));
        ad.show();
        VideoView video = container.findViewById(R.id.ar_native_video);
        assertEquals(videoUrl, shadowOf(video).getVideoURIString());
        // The prepared duration is always 30000 ms here, whatever durationSeconds says; the
        // zero-duration case varies only the ad body.
        player = AdTestSupport.preparePlayer(video, 30000);
        return video;
    }

    private List<String> reportTypes() {
        // Reduces each report to its monitor type, the part before the question mark.
        return server.reports().stream().map(r -> r.split("\\?")[0]).collect(Collectors.toList());
    }

    /** Moves the video to the position and waits until the stand-in has received that many reports. */
    private void playTo(VideoView video, int positionMs, int reports) {
        video.seekTo(positionMs);
        // Waits for at least the given count, since further reports may follow.
        await(() -> server.reports().size() >= reports);
    }

    @Test
    public void reportsLoadProgressPauseContinueAndEnd() throws Exception {
        VideoView video = showVideoAd(30);
        // Exactly one report, type 39, arrives once the player is prepared.
        await(() -> server.reports().size() == 1);
        // 1500 of 30000 ms is 5%, which brings type 31.
        playTo(video, 1500, 2);
        assertEquals(List.of("39", "31"), reportTypes());
        // Pausing the activity sends type 43, and resuming it sends type 44.
        controller.pause();
        await(() -> server.reports().size() == 3);
        controller.resume();
        await(() -> server.reports().size() == 4);
        assertEquals(List.of("43", "44"), reportTypes().subList(2, 4));
        // 7500 is 25%, type 32; later 16500 is 55%, type 33, and 24000 is 80%, type 34.
        playTo(video, 7500, 5);
        // 45% and 70% are short of the half and three-quarter marks: no report yet.
        AdTestSupport.assertNoNewReportAt(video, server, 5, 13500, 21000);
        playTo(video, 16500, 6);
        playTo(video, 24000, 7);
        // Completion sends type 35. The sleep and the idle main looper then let any extra report
        // arrive before the full list is compared.
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        await(() -> server.reports().size() == 8);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("39", "31", "43", "44", "32", "33", "34", "35"), reportTypes());
    }

    @Test
    public void aPlayerErrorReportsItAndEndsInOnNoAdWithItsMessage() throws Exception {
        VideoView video = showVideoAd(30);
        await(() -> server.reports().size() == 1);
        // Handled, so the video view does not go on to its completion and the end report.
        assertTrue(shadowOf(video).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN,
                MediaPlayer.MEDIA_ERROR_IO));
        // The error sends type 45. The noAd message is the text for the extra code MEDIA_ERROR_IO,
        // not for the main code.
        await(() -> server.reports().size() == 2);
        assertEquals(List.of("39", "45"), reportTypes());
        assertEquals(List.of("load", "show", "noAd:File or network related operation errors"), events);
    }

    @Test
    public void removingTheAdStopsItsProgressChecker() throws Exception {
        showVideoAd(30);
        View ad = container.getChildAt(0);
        assertTrue(checkerRunsFor(ad));
        // Removing the ad's view must end its checker thread; await allows for the thread
        // finishing after removal.
        container.removeAllViews();
        await(() -> !checkerRunsFor(ad));
    }

    /**
     * Checks every live thread for an AdMediaPlayerProgressChecker whose adMediaPlayer is this
     * exact view.
     */
    private static boolean checkerRunsFor(View ad) {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive()
                && t instanceof NativeRelative.AdMediaPlayerProgressChecker
                && ((NativeRelative.AdMediaPlayerProgressChecker) t).adMediaPlayer == ad);
    }

    @Test
    public void aZeroDurationSendsNoProgressReport() throws Exception {
        // With a duration of 0 in the ad body, neither 5% nor 25% produces a progress report; only
        // the load report, type 39, is sent.
        VideoView video = showVideoAd(0);
        AdTestSupport.assertNoNewReportAt(video, server, 1, 1500, 7500);
        assertEquals(List.of("39"), reportTypes());
    }
}
