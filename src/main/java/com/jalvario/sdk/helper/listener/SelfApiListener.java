/*
 * Gives the SDK itself the load result and the price of an ad, apart from the app's own listener.
 */
package com.jalvario.sdk.helper.listener;

/**
 * Results of an ad request that the SDK keeps for itself: the load and the price.
 */
public interface SelfApiListener {
    void successAd();

    void rtbPrice(int rtb_price);
}
