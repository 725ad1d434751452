package com.jalvario.sdk.splash;

import static com.jalvario.sdk.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        TextView skip = splash.findViewById(R.id.ar_customre_skip);
        assertEquals("跳过 5", skip.getText().toString());
        LinearLayoutCompat detail = splash.findViewById(R.id.ll_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());

        detail.performClick();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{16f, 9.8f, 0f}).build());
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        skip.performClick();
        assertEquals(List.of("touch:true", "touch:false", "skip"), events);
    }

    @Test
    public void aVideoSplashReportsItsLoadAndItsSkip() throws Exception {
        ApiBean.WxadBean ad = new Gson().fromJson("{\"video\":{\"url\":\"" + server.creative("splash.mp4", new byte[16])
                + "\",\"duration\":5},\"monitors\":" + server.monitors(36, 39) + "}", ApiBean.WxadBean.class);
        splash.setVideoView(ad);
        AdTestSupport.preparePlayer(splash.findViewById(R.id.ar_splash_video), 5000);
        await(() -> server.reports().size() == 1);
        splash.findViewById(R.id.ar_customre_skip).performClick();
        await(() -> server.reports().size() == 2);
        assertEquals("39", server.reports().get(0).split("\\?")[0]);
        assertEquals("36", server.reports().get(1).split("\\?")[0]);
        assertEquals(List.of("skip"), events);
    }
}
