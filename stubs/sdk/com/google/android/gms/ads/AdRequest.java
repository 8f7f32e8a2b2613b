package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: an ad request; it carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
