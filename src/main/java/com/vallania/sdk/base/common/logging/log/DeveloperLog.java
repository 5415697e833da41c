/*
 * Sends a debug message to the Android log under the caller's own tag.
 */
package com.vallania.sdk.base.common.logging.log;

import android.util.Log;

public final class DeveloperLog {
    public static void LogD(String tag, String message) {
        Log.d(tag, message);
    }
}
