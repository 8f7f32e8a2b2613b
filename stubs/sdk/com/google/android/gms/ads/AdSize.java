package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: a banner size. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
