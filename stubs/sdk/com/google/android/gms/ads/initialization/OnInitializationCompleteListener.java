package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: told when initialization completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
