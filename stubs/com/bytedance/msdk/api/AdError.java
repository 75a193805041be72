/*
 * Stand-in for the ad SDK (com.bytedance.msdk), which is not served here. It fetches nothing: an ad
 * "loads" at once on the main thread and "plays" through the listeners the app gives it.
 */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
