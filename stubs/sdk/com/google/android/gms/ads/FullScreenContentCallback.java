package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: the callbacks of a full-screen ad. */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
