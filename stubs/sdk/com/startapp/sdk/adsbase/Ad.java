package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp SDK, for running the app without it: an ad. */
public class Ad {
}
