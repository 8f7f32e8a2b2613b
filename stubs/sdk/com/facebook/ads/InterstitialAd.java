package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: an interstitial; showing logs a line and tells its listener. */
public class InterstitialAd extends LoadableAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * onInterstitialDismissed is never called in this stub; the real SDK calls it when the ad
     * closes.
     */
    public void show() {
        Log.i("FacebookAds", "interstitial " + placementId + " shown");
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
    }
}
