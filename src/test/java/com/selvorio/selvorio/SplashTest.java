/*
 * Checks how Splash reads its config and where it goes afterwards. Each launch writes the JSON
 * under the application id in a new temporary folder, starts AdsConfigServer on that folder,
 * builds Splash, and waits until it finishes. It then returns the intent of the screen Splash
 * started. The tests read the static Splash fields that the config fills, and they detect
 * interstitial shows through SDK log lines captured by ShadowLog. Offline start and failed or
 * missing config are covered as well.
 */
package com.selvorio.selvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.selvorio.selvorio.ADS.QuerekaActivity;
import com.selvorio.selvorio.ADS.Splash;
import com.selvorio.selvorio.Activitiess.Splash_Activity1;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import adsconfig.AdsConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts from the same static ad settings.
        Run.resetAds();
    }

    /** A full config with the given keys changed; a null value leaves its key out. */
    private static String config(Object... changes) throws Exception {
        // The base config. org.json's lenient parser accepts the unquoted keys and values; counter
        // is 3 and increment is 1.
        JSONObject json = new JSONObject("{myadtype: admob, fbanner: fb1, finter: fb2, fnative: fb3, gbanner: g1,"
                + " gnative: g2, ginter: g3, counter: 3, increment: 1, adbanner1: u1, adbanner2: u2, other: '', other1: ''}");
        // Changes come in key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
        // JSONObject.put with a null value removes the key; for example, config("counter", 4)
        // serves counter 4.
        for (int i = 0; i < changes.length; i += 2) {
            json.put((String) changes[i], changes[i + 1]);
        }
        return json.toString();
    }

    /** Serves the config (none when null), launches the splash and answers the screen it opens next. */
    private Intent launch(String config) throws Exception {
        File configs = folder.newFolder();
        // With no file written, the server has no config to answer the request with.
        if (config != null) {
            Files.write(new File(configs, BuildConfig.APPLICATION_ID + ".json").toPath(), config.getBytes());
        }
        AdsConfigServer.start(configs);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waits for up to 500 rounds for Splash to finish; the returned intent is null if nothing
        // was started.
        Run.until(splash::isFinishing);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void offlineAlertRetries() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With both network types cleared, the device is offline.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // Offline, Splash starts no screen and shows an alert whose neutral button reads Try
        // Again.
        assertNull(launch(config("myadtype", "facebook")));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(alert).getTitle());
        assertEquals("Please Check Your Internet Connection", shadowOf(alert).getMessage());
        assertEquals("Try Again", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        // Wi-Fi is connected before the retry, so Try Again can fetch the config.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // peek leaves the intent in the queue, so the later getNextStartedActivity still sees it.
        Run.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(alert.isShowing());
        // The alert is closed, the fetched facebook setting is in place, and the home screen
        // follows.
        assertEquals("facebook", Splash.myadtype);
        assertEquals(Splash_Activity1.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fetchFillsTheSettings() throws Exception {
        // Every config key lands in its field: adbanner1 and adbanner2 go to adsurl1 and adsurl2,
        // and the blank other and other1 leave two trailing spaces in the joined string. The Unity
        // interstitial is then shown.
        Intent next = launch(config("myadtype", "unity", "counter", 4, "increment", 2));
        assertEquals("unity fb1 fb2 fb3 g1 g2 g3 4 2 u1 u2  ", String.join(" ", Splash.myadtype, Splash.fbbanner,
                Splash.fbinters, Splash.fbnatives, Splash.adbanner, Splash.adnative, Splash.adinter,
                "" + Splash.mycounter, "" + Splash.myincrement, Splash.adsurl1, Splash.adsurl2, Splash.other, Splash.other1));
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("UnityAds").get(0).msg.contains("Interstitial_Android shown"));
    }

    @Test
    public void admobGoesHomeShowingTheInterstitial() throws Exception {
        // With the base config on admob, Splash goes home with the bool extra set to true, turns
        // isads on, and shows the interstitial loaded from ginter.
        Intent next = launch(config());
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("bool", false));
        assertTrue(Splash.isads);
        assertEquals("interstitial g3 shown", ShadowLog.getLogsForTag("AdMob").get(0).msg);
    }

    @Test
    public void dismissedInterstitialReloadsWithoutLeavingAgain() throws Exception {
        launch(config());
        // Dismissing the interstitial loads a new one, which Run.until waits for, but starts no
        // second screen.
        Splash.adinterstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        Run.until(() -> Splash.adinterstitialAd != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        launch(config("myadtype", "facebook"));
        // The same holds for the Facebook listener; each SDK logs exactly one show across both
        // launches.
        Splash.interstitialAdListener.onInterstitialDismissed(Splash.fbinterstitalad);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
        assertEquals(1, ShadowLog.getLogsForTag("FacebookAds").size());
    }

    @Test
    public void otherSendsToTheQuizPage() throws Exception {
        // With other set to qreka, Splash starts QuerekaActivity with from 0 and turns ads on, and
        // no Facebook interstitial is shown.
        Intent next = launch(config("myadtype", "facebook", "other", "qreka"));
        assertEquals(QuerekaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("from", -1));
        assertTrue(Splash.isads);
        assertTrue(ShadowLog.getLogsForTag("FacebookAds").isEmpty());
    }

    @Test
    public void other1OverridesTheNetwork() throws Exception {
        // other1 replaces the admob network, and the StartApp interstitial is shown before the
        // home screen starts.
        Intent next = launch(config("other1", "startapp"));
        assertEquals("startapp", Splash.myadtype);
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
        assertEquals("interstitial YOUR_STARTAPP_APP_ID shown", ShadowLog.getLogsForTag("StartApp").get(0).msg);
        // other1 also wins over an explicit myadtype.
        launch(config("other1", "unity", "myadtype", "facebook"));
        assertEquals("unity", Splash.myadtype);
    }

    @Test
    public void missingKeyKeepsItAndTheLaterFields() throws Exception {
        Splash.mycounter = 9;
        // Without ginter, the fields read before it are filled (adnative becomes g2), while
        // adinter and counter, which is read after it, keep their earlier values.
        launch(config("ginter", null));
        assertEquals("g2", Splash.adnative);
        assertEquals("ad-id", Splash.adinter);
        assertEquals(9, Splash.mycounter);
    }

    @Test
    public void failedFetchKeepsTheDefaultsAndMovesOn() throws Exception {
        // When the fetch fails, the settings from Run.resetAds stay in place and Splash still goes
        // home.
        Intent next = launch(null);
        assertEquals("admob", Splash.myadtype);
        assertEquals("ad-id", Splash.adbanner);
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedInterstitialLoadsStillMoveOn() throws Exception {
        // A facebook config with an empty interstitial id still goes home but leaves isads false.
        Intent next = launch(config("myadtype", "facebook", "finter", ""));
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
        assertFalse(Splash.isads);
        Splash.isads = true;
        // An admob config with an empty interstitial id also goes home, and sets isads back to
        // false even though it was true.
        next = launch(config("ginter", ""));
        assertEquals(Splash_Activity1.class.getName(), next.getComponent().getClassName());
        assertFalse(Splash.isads);
    }
}
