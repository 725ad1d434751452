/*
 * Lets the ad views report touches, the start and end of display, skips and video messages to the
 * ad that owns them, through one interface.
 */
package com.jalvario.sdk.helper;

/**
 * Events that the ad views hand to the ad that owns them.
 */
public interface AdTouchListener {
    /**
     * A click on the ad; clicked is false for a shake.
     */
    void touchEvent(boolean clicked);

    void start();

    void end();

    void skipEvent();

    void vedioReflux(String msg);
}
