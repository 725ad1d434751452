package com.jalvario.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The host app's part in the tests: a plain activity with a container, and a bounded wait that runs
 * the main looper until a callback has come.
 */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    public static Activity startActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static FrameLayout container(Activity activity) {
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
