package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Unity Ads, for running the app without the SDK: a placement is ready once initialize has run with a non-empty
 * game id; showing logs a line and tells the listeners. */
public class UnityAds {
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static String gameId = "";

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static boolean isReady(String placementId) {
        return !gameId.isEmpty() && !placementId.isEmpty();
    }

    /**
     * Calls only onUnityAdsStart; the real SDK also calls onUnityAdsFinish when the ad closes.
     */
    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "interstitial " + placementId + " shown");
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
        }
    }
}
