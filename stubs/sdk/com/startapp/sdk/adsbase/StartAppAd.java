package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp SDK, for running the app without it: settings are recorded; showing an interstitial logs a line. */
public class StartAppAd {
    static boolean splashDisabled;
    static boolean autoInterstitialDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public static void showAd(Context context) {
        // Only logs, even before init; the real SDK shows an interstitial ad.
        Log.i("StartApp", "interstitial " + StartAppSDK.appId + " shown");
    }
}
