/*
 * Tests SplashRelative directly, without loading through the server: it is fed a bitmap, a skip
 * text or a parsed WxadBean, and is attached to a container so that attach and detach run. The
 * AdTouchListener records touch, start, end, skip and reflux events in order. The image test
 * checks the detail tap, the shake and skip; the video test checks the reports sent at the half
 * mark and on skip, and the cleanup that follows removal.
 */
package com.jalvario.sdk.splash;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvario.sdk.AdTestSupport;
import com.jalvario.sdk.R;
import com.jalvario.sdk.bean.ApiBean;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.stub.AdServerStub;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashRelativeTest {
    private AdServerStub server;
    private Activity activity;
    private SplashRelative splash;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        activity = AdTestSupport.startActivity();
        splash = new SplashRelative(activity);
        // Each callback appends a tag; touchEvent records its clicked flag, so a tap and a shake
        // can be told apart.
        splash.setListener(new AdTouchListener() {
            @Override
            public void touchEvent(boolean clicked) {
                events.add("touch:" + clicked);
            }

            @Override
            public void start() {
                events.add("start");
            }

            @Override
            public void end() {
                events.add("end");
            }

            @Override
            public void skipEvent() {
                events.add("skip");
            }

            @Override
            public void vedioReflux(String msg) {
                events.add("reflux:" + msg);
            }
        });
        // Attaching to a live container is what lets removal later run the view's detach cleanup.
        AdTestSupport.container(activity).addView(splash);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void showsAnImageAndTakesDetailTapShakeAndSkip() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        splash.setImageView(bitmap);
        splash.setTextView("跳过 5");

        ImageView image = splash.findViewById(R.id.ar_customre_iv);
        // The image view must hold the very bitmap passed in, not a copy.
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        TextView skip = splash.findViewById(R.id.ar_customre_skip);
        assertEquals("跳过 5", skip.getText().toString());
        LinearLayoutCompat detail = splash.findViewById(R.id.ll_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());

        // Tapping the detail bar fires touchEvent(true). A shake of (16, 9.8, 0) fires
        // touchEvent(false) and vibrates for 200 ms.
        detail.performClick();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{16f, 9.8f, 0f}).build());
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        skip.performClick();
        assertEquals(List.of("touch:true", "touch:false", "skip"), events);
    }

    @Test
    public void aVideoSplashReportsItsLoadAndItsSkipAndStopsWhenRemoved() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Parses the bean with Gson directly, so no ad request is made; the stub serves only the
        // creative and the tracking URLs for types 33, 36 and 39.
        ApiBean.WxadBean ad = new Gson().fromJson("{\"video\":{\"url\":\"" + server.creative("splash.mp4", new byte[16])
                + "\",\"duration\":5},\"monitors\":" + server.monitors(33, 36, 39) + "}", ApiBean.WxadBean.class);
        splash.setVideoView(ad);
        VideoView video = splash.findViewById(R.id.ar_splash_video);
        // A 5000 ms player, so that 2250 is 45% and 2750 is 55%.
        MediaPlayer player = AdTestSupport.preparePlayer(video, 5000);
        // Only type 39 arrives on prepare.
        await(() -> server.reports().size() == 1);
        // 45% is short of the half mark; 55% is past it.
        AdTestSupport.assertNoNewReportAt(video, server, 1, 2250);
        video.seekTo(2750);
        await(() -> server.reports().size() == 2);
        // Skip sends type 36 and fires skipEvent once.
        splash.findViewById(R.id.ar_customre_skip).performClick();
        await(() -> server.reports().size() == 3);
        assertEquals(List.of("39", "33", "36"), server.reports().stream().map(r -> r.split("\\?")[0])
                .collect(Collectors.toList()));
        assertEquals(List.of("skip"), events);

        // Removing the view must unregister the shake listener and end the progress checker bound
        // to this splash.
        AdTestSupport.container(activity).removeView(splash);
        await(() -> shadowOf(sensors).getListeners().isEmpty() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.isAlive() && t instanceof SplashRelative.AdMediaPlayerProgressChecker
                        && ((SplashRelative.AdMediaPlayerProgressChecker) t).adMediaPlayer == splash));
        // A player error is handled, so the video view does not go on to its completion report.
        assertTrue(shadowOf(video).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
    }
}
