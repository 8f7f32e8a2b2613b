/*
 * Checks which ad slot each network fills and how often an interstitial shows. Each test picks a
 * network by writing the static fields on Splash, then builds Thankyou or Splash_Activity1 with
 * Robolectric. It idles the main looper so that ad-load callbacks posted there run before the
 * views are read. Slot visibility is reduced to a four-digit mask, and interstitial shows are
 * detected through the SDK log lines captured by ShadowLog. Because the settings are static and
 * outlive a test, setUp restores them through Run.resetAds before each one.
 */
package com.selvorio.selvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selvorio.selvorio.ADS.InterstitialAdsUtils;
import com.selvorio.selvorio.ADS.Splash;
import com.selvorio.selvorio.ADS.Thankyou;
import com.selvorio.selvorio.Activitiess.Splash_Activity1;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    /**
     * Used to initialise the ad SDKs and to read the activities that clicks start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test therefore starts on admob, with ads off, counters at zero and no interstitial
        // loaded, and changes only the fields it needs.
        Run.resetAds();
    }

    /** Opens the exit prompt for a network, lets its ad load, and answers which slots are shown. */
    private Thankyou prompt(String network) {
        // Written before the activity is built, so onCreate already sees the chosen network.
        Splash.myadtype = network;
        Thankyou prompt = Robolectric.buildActivity(Thankyou.class).setup().get();
        // Runs everything already posted to the main looper, including ad-load callbacks, so the
        // slots are filled before the caller looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return prompt;
    }

    /**
     * Gives one digit per slot in a fixed order: quiz card, StartApp native, AdMob template,
     * Facebook native. For example "0100" means only the StartApp native slot is VISIBLE.
     * INVISIBLE and GONE both read as 0.
     */
    private static String shown(Thankyou prompt) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.qqrekka1, R.id.startupnative1, R.id.my_template1, R.id.facebook_native_layB1}) {
            shown.append(prompt.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return shown.toString();
    }

    private static String text(View parent, int id) {
        // The cast needs the id to name a TextView under parent; any other view type throws
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startappNativeAdFillsItsLayout() {
        // The app id given here is the one the ad description is expected to echo.
        StartAppSDK.init(app, "app-1", true);
        Thankyou prompt = prompt("startapp");
        assertEquals("0100", shown(prompt));
        ViewGroup slot = prompt.findViewById(R.id.startupnative1);
        // The native layout is inflated into the slot once, so it has exactly one child.
        assertEquals(1, slot.getChildCount());
        assertEquals("StartApp native ad 1", text(slot, R.id.txtFreeApp));
        assertEquals("App id app-1", text(slot, R.id.txtDesc));
        // A delta of 0 requires the rating to be exactly 4.
        assertEquals(4, ((RatingBar) slot.findViewById(R.id.ratingBar)).getRating(), 0);
        assertNotNull(((ImageView) slot.findViewById(R.id.imgFreeApp)).getDrawable());
        // A click on the ad container starts a store details view for the ad's package, read back
        // as the next started activity.
        slot.findViewById(R.id.StartAppNativeAdd).performClick();
        assertEquals("market://details?id=com.startapp.ad1", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void startappBeforeInitLeavesTheSlotEmpty() {
        // Without the StartApp init call that the first test makes, nothing is inflated into the
        // slot.
        assertEquals(0, ((ViewGroup) prompt("startapp").findViewById(R.id.startupnative1)).getChildCount());
    }

    @Test
    public void facebookNativeAdFillsItsLayoutOnlyOnline() {
        Thankyou prompt = prompt("facebook");
        // Only the Facebook native slot is VISIBLE.
        assertEquals("0001", shown(prompt));
        View ad = prompt.findViewById(R.id.facebook_native_layB1);
        // The AdChoices container holds a TextView as its first child.
        assertEquals("AdChoices", ((TextView) ((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0)).getText());
        // The five texts are joined with | and compared in one assert, so a failure shows all of
        // them at once.
        assertEquals("Facebook native ad|Placement fb-id|Facebook Audience Network|Sponsored|Install",
                String.join("|", text(ad, R.id.native_ad_title), text(ad, R.id.native_ad_body),
                        text(ad, R.id.native_ad_social_context), text(ad, R.id.native_ad_sponsored_label),
                        text(ad, R.id.native_ad_call_to_action)));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // The title and the call-to-action button are both registered for clicks.
        assertTrue(ad.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertTrue(ad.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());

        // With no active network the device counts as offline, and a fresh prompt for facebook
        // then leaves its slot with no children.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(0, ((ViewGroup) prompt("facebook").findViewById(R.id.facebook_native_layB1)).getChildCount());
    }

    @Test
    public void admobNativeAdGoesToTheTemplate() {
        Thankyou prompt = prompt("admob");
        // Only the AdMob template is VISIBLE, and its text names the native ad id that
        // Run.resetAds sets.
        assertEquals("0010", shown(prompt));
        assertEquals("AdMob native ad ad-id", ((TextView) prompt.findViewById(R.id.my_template1)).getText().toString());
    }

    @Test
    public void unityShowsTheQuizCardOnlyWithOther() {
        // With Splash.other left as Run.resetAds sets it, the quiz card stays GONE even for unity.
        assertEquals(View.GONE, prompt("unity").findViewById(R.id.qqrekka1).getVisibility());
        // Once other is set to qreka, the card becomes the only VISIBLE slot, and a click on it
        // starts a view intent for the quiz page.
        Splash.other = "qreka";
        Thankyou prompt = prompt("unity");
        assertEquals("1000", shown(prompt));
        prompt.findViewById(R.id.qqrekka1).performClick();
        assertEquals("https://158.win.qureka.com/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerOfEachNetworkLandsInTheLayout() {
        // Each case pairs a network with the text expected in banner_layout. The startapp case
        // expects an empty layout, and that empty value also flags it as the case in which the
        // StartApp banner must be shown.
        String[][] cases = {{"admob", "AdMob banner ad-id"}, {"facebook", "Facebook banner fb-id"},
                {"unity", "Unity banner Banner_Android"}, {"startapp", ""}};
        // StartApp is initialised once, before the loop, so the StartApp banner reads the app id
        // given here.
        StartAppSDK.init(app, "app-1", true);
        for (String[] c : cases) {
            Splash.myadtype = c[0];
            Splash_Activity1 home = Robolectric.buildActivity(Splash_Activity1.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup layout = home.findViewById(R.id.banner_layout);
            // The network name is passed as the assert message, so a failure names its case; an
            // empty layout reads as "".
            assertEquals(c[0], c[1], layout.getChildCount() == 0 ? "" : ((TextView) layout.getChildAt(0)).getText().toString());
            TextView startapp = home.findViewById(R.id.startapp_banner);
            // The StartApp banner must show its text only in the startapp case; a view that is not
            // VISIBLE reads as "".
            assertEquals(c[0], c[1].isEmpty() ? "StartApp banner app-1" : "",
                    startapp.getVisibility() == View.VISIBLE ? startapp.getText().toString() : "");
        }
    }

    @Test
    public void interstitialShowsOnEveryCounterthCall() {
        // Loads an AdMob interstitial and stores it in Splash.adinterstitialAd, where
        // InterstitialAdsUtils looks for it; the idle call below delivers onAdLoaded.
        InterstitialAd.load(app, "ad-id", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Splash.adinterstitialAd = interstitialAd;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Ads are on, the threshold is 3 and the count starts at 1, so the test expects the first
        // two calls to show nothing and the third call to show the ad and set the count back to 1.
        Splash.isads = true;
        Splash.mycounter = 3;
        Splash.myincrement = 1;
        Splash_Activity1 home = Robolectric.buildActivity(Splash_Activity1.class).setup().get();
        InterstitialAdsUtils.showinterstitalAd(home);
        InterstitialAdsUtils.showinterstitalAd(home);
        // ShadowLog captures each show as an AdMob log line, so an empty list means nothing has
        // been shown yet.
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        InterstitialAdsUtils.showinterstitalAd(home);
        assertEquals(1, Splash.myincrement);
        assertEquals("interstitial ad-id shown", ShadowLog.getLogsForTag("AdMob").get(0).msg);
    }

    @Test
    public void interstitialCountFollowsEachNetworksRule() {
        // The count begins at the threshold of 3 and must stay there until a network actually has
        // an ad to show.
        Splash_Activity1 home = Robolectric.buildActivity(Splash_Activity1.class).setup().get();
        Splash.mycounter = 3;
        Splash.myincrement = 3;
        InterstitialAdsUtils.showinterstitalAd(home);
        // isads is still false from Run.resetAds.
        assertEquals("isads false counts nothing", 3, Splash.myincrement);
        Splash.isads = true;
        InterstitialAdsUtils.showinterstitalAd(home);
        assertEquals("admob with no ad stays at the threshold", 3, Splash.myincrement);
        Splash.myadtype = "facebook";
        // A Facebook interstitial that is never loaded.
        Splash.fbinterstitalad = new com.facebook.ads.InterstitialAd(app, "fb-id");
        InterstitialAdsUtils.showinterstitalAd(home);
        assertEquals("facebook with no ad stays at the threshold", 3, Splash.myincrement);
        Splash.myadtype = "unity";
        // Unity is set up so that, as the assert message says, no ad is ready.
        Splash.unityGameID = "";
        UnityAds.initialize(app, "", true);
        InterstitialAdsUtils.showinterstitalAd(home);
        assertEquals("unity not ready counts nothing", 3, Splash.myincrement);
        Splash.myadtype = "startapp";
        // StartApp needs no ad loaded beforehand: one call at the threshold shows an ad, logs once
        // and sets the count back to 1.
        InterstitialAdsUtils.showinterstitalAd(home);
        assertEquals(1, Splash.myincrement);
        assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
    }
}
