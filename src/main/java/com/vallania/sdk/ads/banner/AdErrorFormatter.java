/*
 * Joins a message and an exception's string form directly, with no separator.
 */
package com.vallania.sdk.ads.banner;

public final class AdErrorFormatter {
    public static String append(String text, Exception e) {
        return text + e;
    }
}
