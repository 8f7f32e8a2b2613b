package com.selvorio.selvorio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvorio.selvorio.ADS.QuerekaActivity;
import com.selvorio.selvorio.ADS.Splash;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the main looper run while background work finishes, and the shared ad settings reset. */
final class Run {

    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms real sleep plus 10 ms looper time, about 5 s. On timeout it
        // returns quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The settings live in static fields, which outlast a test: each test starts from these. */
    static void resetAds() {
        Splash.myadtype = "admob";
        Splash.fbbanner = Splash.fbinters = Splash.fbnatives = "fb-id";
        Splash.adbanner = Splash.adnative = Splash.adinter = "ad-id";
        Splash.other = Splash.other1 = QuerekaActivity.querekaUrl = "";
        Splash.mycounter = Splash.myincrement = 0;
        Splash.isads = false;
        Splash.adinterstitialAd = null;
        Splash.unityGameID = "YOUR_UNITY_GAME_ID";
        // Both SDKs are initialised again with no id. A test that needs a StartApp app id must
        // call init itself, as AdSlotsTest does with "app-1".
        StartAppSDK.init(RuntimeEnvironment.getApplication(), "", true);
        UnityAds.initialize(RuntimeEnvironment.getApplication(), "", true);
    }
}
