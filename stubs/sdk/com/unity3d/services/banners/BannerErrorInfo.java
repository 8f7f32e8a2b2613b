package com.unity3d.services.banners;

/** Stand-in for Unity Ads, for running the app without the SDK: why a banner failed. */
public class BannerErrorInfo {
    public final String errorMessage;

    BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
