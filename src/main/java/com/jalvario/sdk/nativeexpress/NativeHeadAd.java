/*
 * Creates one ArSspNativeAd, gives it the listener, and starts loading by handing it the
 * container; nativeShow then displays the ad.
 */
package com.jalvario.sdk.nativeexpress;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeHeadAd {
    private AfterGetNativeIBiz nativeAd;

    public NativeHeadAd(Activity context,
                        ViewGroup vg,
                        NativeParentIBiz listener, String adslotId) {
        // With any argument null, nativeAd stays null and nativeShow does nothing.
        if (context == null || vg == null || adslotId == null) return;
        nativeAd = new ArSspNativeAd(context, adslotId);
        nativeAd.setListener(listener);
        nativeAd.addParentGroup(vg);
    }

    public void nativeShow() {
        // nativeAd only ever holds an ArSspNativeAd, so the cast holds.
        if (nativeAd != null) {
            ((ArSspNativeAd) nativeAd).showAd();
        }
    }
}
