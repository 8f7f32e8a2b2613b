package com.facebook.ads;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: an ad. */
public interface Ad {
}
