package com.unity3d.services.banners;

/** Stand-in for Unity Ads, for running the app without the SDK: a banner size. */
public class UnityBannerSize {
    /**
     * Width and height are discarded here; Unity Ads keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
