/*
 * Declares what an interstitial tells the app at each step, with the bid price arriving as its own
 * int callback.
 */
package com.jalvario.sdk.interstitial;

/**
 * Callbacks to the app through loading, pricing, showing, clicking and dismissal of an
 * interstitial ad.
 */
public interface InterstitialParentIBiz {

    void onRtbPrice(int mRealRtbPrice);

    void onSuccess();

    void onFailed(String errorMsg);

    void onShow();

    void onClicked();

    void onDismiss();
}
