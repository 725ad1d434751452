/*
 * Reads the app's package and version name, the device's build fields and the display size, and
 * passes them with the slot and ad type to RequestBean.
 */
package com.jalvario.sdk.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.jalvario.sdk.bean.RequestBean;

/**
 * Fills the ad request for a slot from the app and the device.
 */
public class RequestJson {

    public RequestBean getRequestJson(Context context, String slotId, int adType) {
        // Stays empty when the package info cannot be read, so the request goes out with an empty
        // version instead of failing.
        String appVersion = "";
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        // Width and height are in pixels as the current metrics report them, so they follow the
        // orientation at the time of the call.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new RequestBean(slotId, adType, context.getPackageName(), appVersion,
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE,
                metrics.widthPixels, metrics.heightPixels);
    }
}
