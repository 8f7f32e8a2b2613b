/*
 * Unity Ads listener that Splash registers. Every callback is empty, so ready, start, finish and
 * error events have no effect; Splash checks readiness by calling UnityAds.isReady instead.
 */
package com.selvorio.selvorio.ADS;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }
}
