package com.facebook.ads;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: told how a load ends, and of clicks and impressions. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
