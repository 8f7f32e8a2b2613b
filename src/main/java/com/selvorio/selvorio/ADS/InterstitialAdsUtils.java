/*
 * Rate-limits interstitial ads with a shared counter in Splash. Splash.myincrement rises by one on
 * each counted call. When it equals Splash.mycounter, the configured network's ad is shown and the
 * counter resets to 1. For example, with mycounter 3 and the counter at 1, calls one and two raise
 * it to 3, and call three shows an ad and resets it.
 */
package com.selvorio.selvorio.ADS;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

public class InterstitialAdsUtils {

    public static Boolean testMode = true;

    public static void showinterstitalAd(Activity context) {
        if (Splash.myadtype.equals("startapp")) {
            if (Splash.mycounter == Splash.myincrement) {
                Splash.myincrement = 1;
                StartAppAd.showAd(context);
            } else {
                Splash.myincrement = Splash.myincrement + 1;
            }
        } else if (Splash.myadtype.equals("unity")) {

            // While no Unity ad is ready, the call is not counted at all.
            if (UnityAds.isReady(Splash.Unityinterstitial)) {
                if (Splash.mycounter == Splash.myincrement) {
                    Splash.myincrement = 1;
                    UnityAds.show(context, Splash.Unityinterstitial);
                } else {
                    Splash.myincrement = Splash.myincrement + 1;
                }

            }

        } else {

            if (Splash.isads) {
                if (Splash.mycounter == Splash.myincrement) {
                    // If the counter has reached mycounter but the ad isn't loaded, the counter is
                    // not reset, so the next call tries to show the ad again.
                    if (Splash.myadtype.equals("facebook")) {
                        if (Splash.fbinterstitalad.isAdLoaded()) {
                            Splash.myincrement = 1;
                            Splash.fbinterstitalad.show();
                        }
                    } else
                    if (Splash.myadtype.equals("admob")) {
                        if (Splash.adinterstitialAd != null) {
                            Splash.myincrement = 1;
                            Splash.adinterstitialAd.show(context);
                        }
                    }
                } else {
                    Splash.myincrement = Splash.myincrement + 1;
                }
            }
        }
    }
}
