/*
 * Writes debug lines under a fixed prefix plus the caller's tag, and String.valueOf turns a null
 * message into the text null.
 */
package com.jalvario.sdk.helper;

import android.util.Log;

/**
 * Debug logging of the SDK under one tag prefix.
 */
public class LogTag {
    private static final String PREFIX = "JalvarioSdk-";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }
}
