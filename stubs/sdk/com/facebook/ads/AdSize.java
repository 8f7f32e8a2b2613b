package com.facebook.ads;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: a banner size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
