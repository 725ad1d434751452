/*
 * Callbacks reporting a native ad's show, click, dismissal, load and failure.
 */
package com.jalvario.sdk.nativeexpress;

public interface INativeAdListener {
    void onAdShow();

    void onClick();

    void onAdDismissed();

    void onAdLoad();

    void onNoAd(String msg);

}
