package com.selvorio.selvorio.ADS;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Listener set by bannerAdsUtils on the Unity banner. Every callback is empty.
 */
public class UnityBannerListener implements BannerView.IListener {
    /**
     * Both callbacks do nothing, so a load failure is neither retried nor reported here.
     */
    @Override
    public void onBannerLoaded(BannerView bannerAdView) {

    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {

    }
}
