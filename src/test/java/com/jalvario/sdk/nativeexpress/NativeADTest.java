/*
 * Tests NativeAD for image creatives through the same stub-server setup: load, impression,
 * touch-driven click, close, and each path that ends in onNoAd. The listener from AdTestSupport
 * records tags such as load, show, click and dismissed, or noAd: followed by the message. Tracking
 * reports are compared as exact strings or patterns, so the coordinate, size, time and click
 * fields all have to match. Two further tests cover lifecycle-callback registration by
 * ArSspNativeAd and RichConstant's tracking call with a null list.
 */
package com.jalvario.sdk.nativeexpress;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class NativeADTest {
    private AdServerStub server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final INativeAdListener listener = AdTestSupport.nativeListener(events);

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        RichConstant.urlApi = server.apiUrl();
        activity = AdTestSupport.startActivity();
        container = AdTestSupport.container(activity);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Builds an ad body with a fixed title, click URL, price 150 and monitor types 1, 2, 8 and 36.
     * imgUrls is inserted as raw JSON, so callers can pass an empty array or an unserved URL.
     */
    private String imageAd(String imgUrls) {
        return "{\"title\":\"Fresh coffee\",\"imgUrls\":" + imgUrls
                + ",\"clickAdUrl\":\"https://shop.example/coffee\",\"rtbPrice\":150,\"monitors\":"
                + server.monitors(1, 2, 8, 36) + "}";
    }

    @Test
    public void loadsAndShowsAnImageAdWithItsImpressionReport() throws Exception {
        server.putAd("slot-1", imageAd("[\"" + server.image("coffee.png") + "\"]"));
        NativeAD ad = new NativeAD(activity, container, "slot-1", listener);
        ad.load();
        await(() -> events.contains("load"));
        // getECPM returns the body's rtbPrice once load has been delivered.
        assertEquals(150, ad.getECPM());

        ad.show();
        await(() -> !server.reports().isEmpty());
        assertEquals(List.of("load", "show"), events);
        assertEquals(1, container.getChildCount());
        TextView title = container.getChildAt(0).findViewById(R.id.tv_native_image_desc);
        assertEquals("Fresh coffee", title.getText().toString());
        String request = server.adRequests().get(0);
        assertTrue(request, request.contains("\"slotId\":\"slot-1\"") && request.contains("\"adType\":2"));
        // The impression report carries -999,-999 for all four touch points, the container's size,
        // time=0,0 and click=1.
        assertEquals("1?down=-999,-999&up=-999,-999&reDown=-999,-999&reUp=-999,-999&size="
                + container.getWidth() + "," + container.getHeight() + "&time=0,0&click=1", server.reports().get(0));
    }

    @Test
    public void aTouchReportsTheClickAndOpensThePageAndCloseEmptiesTheContainer() throws Exception {
        server.putAd("slot-1", imageAd("[\"" + server.image("coffee.png") + "\"]"));
        NativeAD ad = new NativeAD(activity, container, "slot-1", listener);
        ad.load();
        await(() -> events.contains("load"));
        ad.show();
        await(() -> server.reports().size() == 1);

        View image = container.findViewById(R.id.ar_customre_iv);
        // The down at (12, 34) and the up at (13, 35) are 50 ms apart by event time.
        image.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 12, 34, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(100, 150, MotionEvent.ACTION_UP, 13, 35, 0));
        await(() -> server.reports().size() == 2);
        // The click report holds only the down point, both as down and as reDown; up stays -999.
        // The first time value is any number, the second is 0, and the report ends in click=0.
        assertTrue(server.reports().get(1), server.reports().get(1).matches(
                "2\\?down=12,34&up=-999,-999&reDown=12,34&reUp=-999,-999&size=320,414&time=\\d+,0&click=0"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://shop.example/coffee", page.getDataString());

        // The close report carries both the down and the up points from the earlier touch, and the
        // container is emptied.
        container.findViewById(R.id.ar_iv_skip).performClick();
        await(() -> server.reports().size() == 3);
        // The skip report (36) is a video report; an image ad sends only the close report.
        assertTrue(server.reports().get(2), server.reports().get(2).startsWith("8?down=12,34&up=13,35&reDown=12,34&reUp=13,35&"));
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("load", "show", "click", "dismissed"), events);
    }

    /**
     * Clears the events first, so the returned first event belongs to this load alone.
     */
    private String noAdMessage(Activity activity, FrameLayout container, String slotId) {
        events.clear();
        new NativeAD(activity, container, slotId, listener).load();
        await(() -> !events.isEmpty());
        return events.get(0);
    }

    @Test
    public void endsInOnNoAdWithTheMessageOfEachFailure() throws Exception {
        // A null activity and an empty slot id produce the same message without any request being
        // needed.
        assertEquals("noAd:有必须参数为空", noAdMessage(null, container, "slot-1"));
        assertEquals("noAd:有必须参数为空", noAdMessage(activity, container, ""));
        assertEquals("noAd:暂无广告数据：204", noAdMessage(activity, container, "unknown-slot"));
        server.putAd("no-image", imageAd("[]"));
        assertEquals("noAd:广告图片为空", noAdMessage(activity, container, "no-image"));
        // The image URL is not served, so the image load fails.
        server.putAd("broken-image", imageAd("[\"" + server.url("/creative/missing.png") + "\"]"));
        assertEquals("noAd:广告图片加载异常", noAdMessage(activity, container, "broken-image"));
        server.putAd("no-monitors", "{\"imgUrls\":[\"" + server.image("coffee.png") + "\"]}");
        assertEquals("noAd:广告图片加载异常", noAdMessage(activity, container, "no-monitors"));
        // A path with no handler makes the ad request fail, which gives a message different from
        // the 204 case.
        RichConstant.urlApi = server.url("/missing");
        assertEquals("noAd:广告请求数据为空", noAdMessage(activity, container, "slot-1"));
    }

    @Test
    public void theAdFollowsItsActivityBeforeItHasAViewAndLetsGoOfItWhenDestroyed() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        int registered = AdTestSupport.lifecycleCallbacks(controller.get()).size();
        // The constructor alone registers one lifecycle callback. Pausing and stopping before any
        // view exists must leave it in place, and destroy removes it.
        new ArSspNativeAd(controller.get(), "slot-1");
        // Paused and stopped before addParentGroup has made the ad's view.
        controller.pause().stop();
        assertEquals(registered + 1, AdTestSupport.lifecycleCallbacks(controller.get()).size());
        controller.destroy();
        assertEquals(registered, AdTestSupport.lifecycleCallbacks(controller.get()).size());
    }

    @Test
    public void aNullTrackingListSendsNothing() throws Exception {
        List<String> impression = List.of(server.url("/track/1?click=__CLICK__"));
        // A null URL list must send nothing and not throw. The second call sends its one URL with
        // __CLICK__ replaced by 0, because its last argument is false.
        RichConstant.fetchWinNoticeTrackingUrl(activity, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
        RichConstant.fetchWinNoticeTrackingUrl(activity, impression, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false);
        await(() -> !server.reports().isEmpty());
        // Waits a little longer, so that a stray report from the null call would also be caught by
        // the exact-list assertion.
        Thread.sleep(200);
        assertEquals(List.of("1?click=0"), server.reports());
    }
}
