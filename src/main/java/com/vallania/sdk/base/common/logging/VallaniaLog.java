/*
 * Writes info-level Android log lines under one fixed tag, prefixing each message with its event
 * name.
 */
package com.vallania.sdk.base.common.logging;

import android.util.Log;

public final class VallaniaLog {
    private static final String TAG = "VallaniaLog";

    public enum AdLogEvent {
        CUSTOM
    }

    public static void log(AdLogEvent event, String message) {
        Log.i(TAG, event + ": " + message);
    }
}
