/*
 * Creates a native head ad for an activity, a container and a slot, adapting its NativeParentIBiz
 * callbacks. The price and the success go to the SDK's own listener, and each event the app sees
 * is forwarded to the matching INativeAdListener method.
 */
package com.jalvario.sdk.process;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalvario.sdk.helper.listener.SelfApiListener;
import com.jalvario.sdk.nativeexpress.INativeAdListener;
import com.jalvario.sdk.nativeexpress.NativeHeadAd;
import com.jalvario.sdk.nativeexpress.NativeParentIBiz;

/**
 * Builds the ads of an activity and hands each step of an ad to the SDK's own listener and to the
 * app's listener, which may be null.
 */
public class ArApiProcesser {
    /**
     * The activity of each ad is the one passed to its own call.
     */
    public ArApiProcesser(Activity activity) {
    }

    public NativeHeadAd nativeApi(Activity activity, ViewGroup vg, String adSlotId,
                                  final SelfApiListener selfApiListener,
                                  final INativeAdListener adListener) {
        // Every call builds a new NativeHeadAd, and the processor keeps no state between calls.
        return new NativeHeadAd(activity, vg, new NativeParentIBiz() {
            @Override
            public void onRtbPrice(int mRealRtbPrice) {
                // The price reaches only the SDK's listener, and selfApiListener is used without a
                // null check, so it must not be null.
                selfApiListener.rtbPrice(mRealRtbPrice);
            }

            @Override
            public void onSuccess() {
                // The SDK hears of the success before the app's onAdLoad.
                selfApiListener.successAd();
                if (adListener != null) {
                    adListener.onAdLoad();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failure goes only to the app, and the SDK's listener gets nothing.
                if (adListener != null) {
                    adListener.onNoAd(errorMsg);
                }
            }

            @Override
            public void onShow() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onClicked() {
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onDismiss() {
                if (adListener != null) {
                    adListener.onAdDismissed();
                }
            }
        }, adSlotId);
    }
}
