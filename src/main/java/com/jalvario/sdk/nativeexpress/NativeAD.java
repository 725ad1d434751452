/*
 * Public entry for a native ad. The constructor checks and stores the activity, container, slot id
 * and listener; load asks ArApiProcesser for a NativeHeadAd and records the bid price it reports,
 * and show asks that NativeHeadAd to display the ad. Call load before show, since show does
 * nothing until load has produced an ad object.
 */
package com.jalvario.sdk.nativeexpress;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalvario.sdk.helper.LogTag;
import com.jalvario.sdk.helper.listener.SelfApiListener;
import com.jalvario.sdk.process.ArApiProcesser;
import com.jalvario.sdk.util.RichConstant;

public class NativeAD implements INativeParameter {
    private ViewGroup viewGroup;
    private Activity activity;
    private String adSlotId;
    private INativeAdListener adListener;
    private static final String TAG = "ArNativeAD1.0";

    /**
     * With a null activity or container or an empty slot id, onNoAd is called and every field
     * stays null. Otherwise the constructor also clears the container of earlier views.
     */
    public NativeAD(Activity activity,
                    ViewGroup viewGroup,
                    String adSlotId,
                    INativeAdListener adListener) {
        try {
            if (activity == null || viewGroup == null || TextUtils.isEmpty(adSlotId)) {
                if (adListener != null)
                    adListener.onNoAd("有必须参数为空");
                return;
            }
            this.activity = activity;
            this.viewGroup = viewGroup;
            this.adSlotId = adSlotId;
            this.adListener = adListener;

            try {
                RichConstant.initLoad();
            } catch (Throwable e) {

            }
            if (this.viewGroup != null) {
                this.viewGroup.removeAllViews();
            }
        } catch (Throwable e) {

        }
    }

    private NativeHeadAd nativeHeadAd;

    public void load() {
        LogTag.d(TAG, "load");

        try {
            ArApiProcesser arApiProcesser = new ArApiProcesser(activity);
            nativeHeadAd = arApiProcesser.nativeApi(activity, viewGroup, adSlotId, new SelfApiListener() {
                @Override
                public void successAd() {

                }

                @Override
                public void rtbPrice(int rtb_price) {
                    // Kept for getECPM, which returns 0 until this callback runs.
                    price = rtb_price;
                }
            }, adListener);
        } catch (Throwable e) {

        }
    }

    private int price;

    public int getECPM() {
        return price;
    }


    /**
     * Any throwable is swallowed, so a failed display is not reported from here.
     */
    public void show() {
        LogTag.d(TAG, "show");
        try {
            if (nativeHeadAd != null) {
                nativeHeadAd.nativeShow();
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public Activity getNativeAct() {
        return activity;
    }

    @Override
    public ViewGroup getNativeViewGroup() {
        return viewGroup;
    }

    @Override
    public String getAdSlotId() {
        return adSlotId;
    }

    @Override
    public INativeAdListener getNativeListener() {
        return adListener;
    }

}
