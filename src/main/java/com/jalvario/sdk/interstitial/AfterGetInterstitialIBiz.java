/*
 * Connects an interstitial to the app's callbacks and to the activity it is shown in.
 */
package com.jalvario.sdk.interstitial;

import android.app.Activity;

/**
 * setListener comes before addParentGroup, because adding the parent group queues the ad request.
 */
public interface AfterGetInterstitialIBiz {
    void setListener(InterstitialParentIBiz listener);

    void addParentGroup(Activity context);
}
