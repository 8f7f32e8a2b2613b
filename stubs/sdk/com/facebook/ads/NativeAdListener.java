package com.facebook.ads;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: a native ad's listener. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
