package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: the status handed to the initialization listener. */
public class InitializationStatus {
}
