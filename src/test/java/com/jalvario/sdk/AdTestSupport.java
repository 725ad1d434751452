/*
 * Lets Robolectric tests act as the host app. The helpers start an activity whose content is an
 * empty frame, find that frame again, and run the main looper until a condition holds or five
 * seconds pass. They also prepare a shadow video player of a given length, check report counts
 * while seeking, read the Application's lifecycle callbacks by reflection and record native ad
 * callbacks as words.
 */
package com.jalvario.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.jalvario.sdk.nativeexpress.INativeAdListener;
import com.jalvario.sdk.stub.AdServerStub;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host app's part in the tests: a plain activity with a container, and a bounded wait that runs
 * the main looper until a callback has come.
 */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    public static Activity startActivity() {
        // setup drives the activity to the resumed state, so the ad code sees a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This frame is the one that container() returns as the first child of the content view.
        activity.setContentView(new FrameLayout(activity));
        // Runs anything posted during startup before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static FrameLayout container(Activity activity) {
        // Holds only while the content is the frame set in startActivity, because after another
        // setContentView the cast or the index may fail.
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void await(BooleanSupplier condition) {
        // The five-second limit is wall-clock time rather than looper time, since okhttp's threads
        // run in real time.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // The host's clock moves on as the real one does, so that frames and delayed steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // fail throws, so a timeout ends the loop here.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Sleeps between checks so okhttp's threads can finish their work. An interrupt is
                // kept as the thread's flag, and the loop goes on.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Plays the role of the host's player for a video view: a video of the given length is prepared.
     */
    public static MediaPlayer preparePlayer(VideoView videoView, int durationMs) throws IOException {
        ShadowVideoView video = shadowOf(videoView);
        video.setDuration(durationMs);
        // Registers media info for the view's URI with no preparation delay, so the shadow player
        // can prepare it; durationMs 15000, for example, gives a 15-second video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoURIString()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(video.getVideoURIString());
        player.prepare();
        // Calls the view's prepared listener by hand with this player, as a real player would
        // after prepare.
        video.getOnPreparedListener().onPrepared(player);
        return player;
    }

    /**
     * Plays the video at each position in turn and checks that the stand-in has received no more
     * than the given number of reports.
     */
    public static void assertNoNewReportAt(VideoView video, AdServerStub server, int reports, int... positionsMs)
            throws InterruptedException {
        // Each seek is followed by a real 300 ms pause, so any report it triggers can reach the
        // server.
        for (int position : positionsMs) {
            video.seekTo(position);
            Thread.sleep(300);
        }
        // Drains the looper and waits another 200 ms before counting. With reports 2 and three
        // positions, for example, the check passes only if none of the seeks added a report.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        assertEquals(reports, server.reports().size());
    }

    /** The lifecycle callbacks that the activity's Application holds. */
    public static List<?> lifecycleCallbacks(Activity activity) throws ReflectiveOperationException {
        // Depends on the framework's private field name, and a rename makes this throw
        // NoSuchFieldException.
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        return (List<?>) field.get(activity.getApplication());
    }

    /** The app's native ad listener: records each callback as a word, onNoAd with its message. */
    public static INativeAdListener nativeListener(List<String> events) {
        // For example, a failed load with the message empty slot adds noAd:empty slot.
        return new INativeAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }

            @Override
            public void onAdLoad() {
                events.add("load");
            }

            @Override
            public void onNoAd(String msg) {
                events.add("noAd:" + msg);
            }
        };
    }
}
