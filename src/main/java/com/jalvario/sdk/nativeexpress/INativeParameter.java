/*
 * Accessors for the activity, container, slot id and listener a native ad uses.
 */
package com.jalvario.sdk.nativeexpress;

import android.app.Activity;
import android.view.ViewGroup;

public interface INativeParameter {

    Activity getNativeAct();

    ViewGroup getNativeViewGroup();

    String getAdSlotId();

    INativeAdListener getNativeListener();
}
