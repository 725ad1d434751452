/*
 * Walks through the three ad kinds against a local ad server in one Robolectric test. A native ad
 * is loaded, shown, tapped and skipped; an interstitial is loaded, shown in a dialog and skipped;
 * a splash view is given an image and a skip label and then tapped and skipped. Each step waits
 * for its callback or tracking report before the next one, and the printed output reads as the
 * order of events.
 */
package com.jalvario.sdk.example;

import static com.jalvario.sdk.AdTestSupport.await;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.jalvario.sdk.AdTestSupport;
import com.jalvario.sdk.R;
import com.jalvario.sdk.helper.AdTouchListener;
import com.jalvario.sdk.interstitial.InterstitialParentIBiz;
import com.jalvario.sdk.interstitial.SspInterstitialAd;
import com.jalvario.sdk.nativeexpress.INativeAdListener;
import com.jalvario.sdk.nativeexpress.NativeAD;
import com.jalvario.sdk.splash.SplashRelative;
import com.jalvario.sdk.stub.AdServerStub;
import com.jalvario.sdk.util.RichConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host app's part, run on demand (see README): opens a plain activity, points the SDK at the
 * ad server stand-in, and loads and shows each kind of ad, printing every callback and report.
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    /**
     * Copy-on-write, so the await conditions can iterate the list while callbacks append to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Index of the first report not yet printed. It carries over between printReports calls, so
     * each call prints only the new reports.
     */
    private int printedReports;

    private void log(String event) {
        events.add(event);
        System.out.println(event);
    }

    private void printReports(AdServerStub server, int count) {
        // For example, with 3 reports printed and count 1, this waits until the server holds at
        // least 4 and then prints from index 3 on.
        await(() -> server.reports().size() >= printedReports + count);
        List<String> reports = server.reports();
        for (; printedReports < reports.size(); printedReports++) {
            System.out.println("  report /track/" + reports.get(printedReports));
        }
    }

    @Test
    public void run() throws Exception {
        // try-with-resources closes the server after the test, even when the test fails.
        try (AdServerStub server = new AdServerStub()) {
            // Set before any ad is created, so every request goes to the local server.
            RichConstant.urlApi = server.apiUrl();
            Activity activity = AdTestSupport.startActivity();

            // The native ad has one image served by the local server, a click page, a price of 150
            // and monitors of types 1, 2, 8 and 36 built by the server.
            server.putAd("native-slot", "{\"title\":\"Fresh coffee\",\"imgUrls\":[\"" + server.image("coffee.png")
                    + "\"],\"clickAdUrl\":\"https://shop.example/coffee\",\"rtbPrice\":150,\"monitors\":"
                    + server.monitors(1, 2, 8, 36) + "}");
            FrameLayout container = AdTestSupport.container(activity);
            NativeAD nativeAD = new NativeAD(activity, container, "native-slot", new INativeAdListener() {
                @Override
                public void onAdShow() {
                    log("native onAdShow");
                }

                @Override
                public void onClick() {
                    log("native onClick");
                }

                @Override
                public void onAdDismissed() {
                    log("native onAdDismissed");
                }

                @Override
                public void onAdLoad() {
                    log("native onAdLoad");
                }

                @Override
                public void onNoAd(String msg) {
                    log("native onNoAd " + msg);
                }
            });
            // load is asynchronous, and the wait ends at the first callback, whether onAdLoad or
            // onNoAd.
            nativeAD.load();
            await(() -> !events.isEmpty());
            System.out.println("native getECPM " + nativeAD.getECPM());
            nativeAD.show();
            // After show, waits for one new report before going on.
            printReports(server, 1);
            View image = container.findViewById(R.id.ar_customre_iv);
            // A press at (40, 60) at 100 ms and a release at the same point at 180 ms, 80 ms
            // later, make a tap on the ad image.
            image.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 40, 60, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(100, 180, MotionEvent.ACTION_UP, 40, 60, 0));
            // Waits for the report that follows the tap.
            printReports(server, 1);
            // Robolectric records started activities instead of opening them, so the recorded
            // intent's data shows the page the click opened.
            System.out.println("  opened " + shadowOf(activity).getNextStartedActivity().getDataString());
            // The child count printed after the skip's report shows what the skip left in the
            // container.
            container.findViewById(R.id.ar_iv_skip).performClick();
            printReports(server, 1);
            System.out.println("  container views " + container.getChildCount());

            // The interstitial answer differs in its image, its click page and a price of 320.
            server.putAd("interstitial-slot", "{\"imgUrls\":[\"" + server.image("tea.png")
                    + "\"],\"clickAdUrl\":\"https://shop.example/tea\",\"rtbPrice\":320,\"monitors\":"
                    + server.monitors(1, 2, 8, 36) + "}");
            SspInterstitialAd interstitial = new SspInterstitialAd(activity, "interstitial-slot");
            // Every interstitial callback is logged with its name and any value it carries.
            interstitial.setListener(new InterstitialParentIBiz() {
                @Override
                public void onRtbPrice(int mRealRtbPrice) {
                    log("interstitial onRtbPrice " + mRealRtbPrice);
                }

                @Override
                public void onSuccess() {
                    log("interstitial onSuccess");
                }

                @Override
                public void onFailed(String errorMsg) {
                    log("interstitial onFailed " + errorMsg);
                }

                @Override
                public void onShow() {
                    log("interstitial onShow");
                }

                @Override
                public void onClicked() {
                    log("interstitial onClicked");
                }

                @Override
                public void onDismiss() {
                    log("interstitial onDismiss");
                }
            });
            interstitial.addParentGroup(activity);
            // showAd comes only after onSuccess has been logged.
            await(() -> events.contains("interstitial onSuccess"));
            interstitial.showAd();
            printReports(server, 1);
            // ShadowDialog returns the most recently shown dialog, which is the interstitial's,
            // since no other dialog opens in between.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("  dialog showing " + dialog.isShowing());
            // The print after the skip's report shows whether the dialog closed.
            dialog.findViewById(R.id.ar_customre_skip).performClick();
            printReports(server, 1);
            System.out.println("  dialog showing " + dialog.isShowing());

            // The splash view is driven directly, with no server answer, and the test sets its
            // image and label itself.
            SplashRelative splash = new SplashRelative(activity);
            splash.setListener(new AdTouchListener() {
                @Override
                public void touchEvent(boolean clicked) {
                    log("splash touchEvent " + clicked);
                }

                @Override
                public void start() {
                    log("splash start");
                }

                @Override
                public void end() {
                    log("splash end");
                }

                @Override
                public void skipEvent() {
                    log("splash skipEvent");
                }

                @Override
                public void vedioReflux(String msg) {
                    log("splash vedioReflux " + msg);
                }
            });
            // Replaces the content, so container() no longer finds the earlier frame.
            activity.setContentView(splash);
            // A blank 320 by 480 bitmap is the splash image.
            splash.setImageView(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
            splash.setTextView("跳过 3");
            // Prints the label that the skip view holds, showing what setTextView wrote.
            System.out.println("  skip label " + ((TextView) splash.findViewById(R.id.ar_customre_skip)).getText());
            // A click on the detail area and then on skip, with the listener logging whatever each
            // one calls.
            splash.findViewById(R.id.ll_detail).performClick();
            splash.findViewById(R.id.ar_customre_skip).performClick();
        }
    }
}
