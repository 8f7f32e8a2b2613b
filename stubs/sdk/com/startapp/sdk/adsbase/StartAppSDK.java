package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for the StartApp SDK, for running the app without it: records the app id; ads load only once a non-empty one is set. */
public class StartAppSDK {
    static String appId = "";

    /**
     * returnAds is ignored here; the real SDK uses it to turn return ads on or off.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
