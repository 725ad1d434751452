/*
 * Exercises SspInterstitialAd end to end against an AdServerStub. Each test points the SDK's
 * request URL at the stub and registers an ad body for a slot. It then loads through the helper,
 * which waits for a success or failure callback, and drives the shown dialog with touches,
 * accelerometer events and clicks. Listener callbacks are recorded as tagged strings in arrival
 * order, so both order and repeats can be asserted. The stub separately records each ad request
 * body and each tracking report, where a report reads as its monitor type, a question mark and its
 * query.
 */
package com.jalvario.sdk.interstitial;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SspInterstitialAdTest {
    private AdServerStub server;
    private Activity activity;
    /**
     * Appends come from the ad's callbacks while await polls from the test thread, so the list is
     * synchronized; tests also compare it as a whole against an expected List.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each callback appends one tag. The price callback carries its value, so an rtbPrice of 320
     * in the ad body becomes the entry price:320.
     */
    private final InterstitialParentIBiz listener = new InterstitialParentIBiz() {
        @Override
        public void onRtbPrice(int mRealRtbPrice) {
            events.add("price:" + mRealRtbPrice);
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onFailed(String errorMsg) {
            events.add("failed:" + errorMsg);
        }

        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onClicked() {
            events.add("clicked");
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        // urlApi is a static field, so every setUp sets it again to this test's stub; NativeADTest
        // also repoints it inside a test.
        RichConstant.urlApi = server.apiUrl();
        activity = AdTestSupport.startActivity();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * The listener is set before addParentGroup so that no callback is missed. The helper returns
     * once either outcome has been recorded and does not check which one, so callers must assert
     * the events themselves.
     */
    private SspInterstitialAd load(String slotId) {
        SspInterstitialAd ad = new SspInterstitialAd(activity, slotId);
        ad.setListener(listener);
        ad.addParentGroup(activity);
        // Any entry starting with failed ends the wait, whatever its message.
        await(() -> events.contains("success") || events.stream().anyMatch(e -> e.startsWith("failed")));
        return ad;
    }

    @Test
    public void showsClicksShakesAndSkipsAnImageInterstitial() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer so that the dialog has a sensor to listen to. Later steps
        // assume exactly one listener is registered on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The ad body gets tracking URLs for monitor types 1, 2, 8 and 36; each report that
        // arrives is then recorded under its type number.
        server.putAd("inter-1", "{\"imgUrls\":[\"" + server.image("full.png") + "\"],\"clickAdUrl\":"
                + "\"https://shop.example/tea\",\"rtbPrice\":320,\"monitors\":" + server.monitors(1, 2, 8, 36) + "}");
        SspInterstitialAd ad = load("inter-1");
        // The first recorded request must carry adType 4, which is what an interstitial load
        // sends.
        assertTrue(server.adRequests().get(0).contains("\"adType\":4"));

        ad.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoInterstitialDialog && dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.ar_customre_iv);
        assertTrue(image.getDrawable() != null);
        assertEquals("跳过", ((TextView) dialog.findViewById(R.id.ar_customre_skip)).getText().toString());
        await(() -> server.reports().size() == 1);
        // The report sent on show, before any touch, carries -999,-999 as the down coordinates.
        assertTrue(server.reports().get(0), server.reports().get(0).startsWith("1?down=-999,-999&"));

        // A touch down at (21, 43) must come back in the type-2 report as down=21,43. It must also
        // carry size= with the root view's measured width and height, and end in click=1.
        image.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 21, 43, 0));
        await(() -> server.reports().size() == 2);
        View shown = dialog.findViewById(R.id.rl_root);
        assertTrue(server.reports().get(1), server.reports().get(1).matches("2\\?down=21,43&.*&size="
                + shown.getWidth() + "," + shown.getHeight() + "&.*&click=1") && shown.getWidth() > 0);
        // The click opens clickAdUrl as the data of the next started activity.
        assertEquals("https://shop.example/tea", shadowOf(activity).getNextStartedActivity().getDataString());

        // The vector (0, 9.8, 20) counts as a shake. It sends another type-2 report, this one
        // ending in click=0, and vibrates for 200 ms.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{0f, 9.8f, 20f}).build());
        await(() -> server.reports().size() == 3);
        assertTrue(server.reports().get(2), server.reports().get(2).matches("2\\?.*&click=0"));
        assertEquals(200, ((ShadowVibrator) shadowOf(activity.getSystemService(android.os.Vibrator.class)))
                .getMilliseconds());

        // Skip sends the type-8 report, closes the dialog and fires onDismiss.
        dialog.findViewById(R.id.ar_customre_skip).performClick();
        await(() -> server.reports().size() == 4);
        assertTrue(server.reports().get(3).startsWith("8?"));
        assertFalse(dialog.isShowing());
        // The touch and the shake each fire onClicked, which is why clicked appears twice between
        // show and dismiss.
        assertEquals(List.of("price:320", "success", "show", "clicked", "clicked", "dismiss"), events);
    }

    @Test
    public void aVideoInterstitialReportsEachQuartileOnceItIsReachedAndHandlesAPlayerError() throws Exception {
        // A 10-second video with monitor types 1, 33, 34 and 39; the creative is only served, and
        // the player is prepared by AdTestSupport.
        server.putAd("inter-video", "{\"video\":{\"url\":\"" + server.creative("inter.mp4", new byte[16])
                + "\",\"duration\":10},\"monitors\":" + server.monitors(1, 33, 34, 39) + "}");
        load("inter-video").showAd();
        VideoView video = ShadowDialog.getLatestDialog().findViewById(R.id.ar_interstitial_video);
        // Prepares the player with a 10000 ms duration, so that seeks map to percentages: for
        // example, 5500 is 55%.
        MediaPlayer player = AdTestSupport.preparePlayer(video, 10000);
        await(() -> server.reports().size() == 2);
        // At 4500 (45%) and 7000 (70%) no new report may arrive, because neither is past the half
        // mark; the next two seeks cross it.
        AdTestSupport.assertNoNewReportAt(video, server, 2, 4500, 7000);
        // 5500 is past the half mark and brings type 33; 8000 is past three quarters and brings
        // type 34, each exactly once.
        video.seekTo(5500);
        await(() -> server.reports().size() == 3);
        video.seekTo(8000);
        await(() -> server.reports().size() == 4);
        assertTrue(server.reports().toString(), server.reports().get(2).startsWith("33?")
                && server.reports().get(3).startsWith("34?"));
        // Handled, so the video view does not go on to its completion.
        assertTrue(shadowOf(video).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
    }

    @Test
    public void closingStopsTheShakeListenerAndTheDestroyedActivityLetsGoOfTheAd() throws Exception {
        // Uses its own controller so that the activity can be destroyed; load() uses the activity
        // field, so it is replaced here.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        server.putAd("inter-1", "{\"imgUrls\":[\"" + server.image("full.png") + "\"],\"monitors\":"
                + server.monitors(1, 8) + "}");
        // Baseline count of lifecycle callbacks, compared after destroy to show that the ad
        // unregistered its own.
        int registered = AdTestSupport.lifecycleCallbacks(activity).size();
        load("inter-1").showAd();
        // Showing the ad registers exactly one sensor listener.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        await(() -> server.reports().size() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ar_customre_skip).performClick();
        // Skipping closes the dialog, and the shake listener must be removed; await allows for
        // that happening after the click returns.
        await(() -> shadowOf(sensors).getListeners().isEmpty());
        controller.destroy();
        assertEquals(registered, AdTestSupport.lifecycleCallbacks(activity).size());
    }

    @Test
    public void failsWithTheMessageOfEachFailure() throws Exception {
        // Without addParentGroup, showAd fails at once; there is no await, so the failure is
        // delivered before showAd returns.
        SspInterstitialAd notLoaded = new SspInterstitialAd(activity, "inter-1");
        notLoaded.setListener(listener);
        notLoaded.showAd();
        assertEquals(List.of("failed:广告加载失败"), events);

        events.clear();
        // The stub answers a slot it does not know with 204, and that code ends up in the failure
        // message.
        load("unknown-slot");
        assertEquals(List.of("failed:暂无广告数据：204"), events);

        events.clear();
        // An empty video URL fails even though the price is known, and the price callback still
        // fires before the failure.
        server.putAd("no-video", "{\"video\":{\"url\":\"\",\"duration\":15},\"rtbPrice\":90,\"monitors\":[]}");
        load("no-video");
        assertEquals(List.of("price:90", "failed:视频链接为空，暂无广告"), events);

        events.clear();
        // Without a monitors key the price falls back to 0, and the load fails with the
        // image-loading message although the image itself is served.
        server.putAd("no-monitors", "{\"imgUrls\":[\"" + server.image("full.png") + "\"]}");
        load("no-monitors");
        assertEquals(List.of("price:0", "failed:广告图片加载异常"), events);
    }
}
