/*
 * Splash screen that, once a network is found, fetches an ad configuration as JSON on a background
 * thread and copies its fields into the public static settings that the other ad classes read. It
 * then picks the ad network named by myadtype and lets that network's flow open the next screen.
 * For startapp the next screen opens and a StartApp ad follows. For facebook and admob an
 * interstitial is loaded, and its load or failure callback opens the next screen. For unity the
 * next screen opens at once and a Unity interstitial is shown if it is ready. In all four branches
 * a non-empty other sends the user to QuerekaActivity instead of Splash_Activity1, and
 * navigationGuard keeps later ad callbacks from opening a screen a second time.
 */
package com.selvorio.selvorio.ADS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.selvorio.selvorio.Activitiess.Splash_Activity1;
import com.selvorio.selvorio.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {


    /**
     * Static so the dismissal listener and other classes reach the same Facebook interstitial that
     * onPostExecute created.
     */
    public static com.facebook.ads.InterstitialAd fbinterstitalad;
    public static InterstitialAdListener interstitialAdListener;
    Splash activity;
    /**
     * Holds the latest loaded AdMob interstitial; it is set to null after a failed load and after
     * each dismissal, so a shown ad is never reused.
     */
    public static InterstitialAd adinterstitialAd;
    /**
     * Navigation guard: the ad callbacks only start the next screen while this is 0. onResume and
     * onRestart reset it to 0, and dismissing an interstitial sets it to 1.
     */
    public static int navigationGuard;

    TextView title;
    Context context;

    FullScreenContentCallback fullScreenContentCallback;

    /**
     * Set true when any interstitial loads and false when one fails or when the user retries the
     * network check.
     */
    public static  Boolean isads =false;

    /**
     * Filled from the config's counter and increment integers; they keep these zero defaults if
     * the request fails or parsing stops before reaching them.
     */
    public static int mycounter = 0;

    public static int myincrement = 0;

    /**
     * Defaults to admob, so if the config request fails and nothing overwrites it, onPostExecute
     * takes the AdMob path and calls loadinter.
     */
    public static String myadtype ="admob";
    public static String fbbanner ="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbinters ="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbnatives ="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String adinter ="ca-app-pub-3940256099942544/1033173712";
    public static String adbanner ="ca-app-pub-3940256099942544/6300978111";
    public static String adnative ="ca-app-pub-3940256099942544/2247696110";
    /**
     * adsurl1 and adsurl2 are filled from the config keys adbanner1 and adbanner2.
     */
    public static String adsurl1="";

    /**
     * When non-empty, every navigation branch opens QuerekaActivity with extra from=0 instead of
     * Splash_Activity1.
     */
    public static String other="";

    public static String adsurl2="";

    /**
     * Config value that overrides myadtype when it equals startapp or unity.
     */
    public static String other1="";

    /**
     * Unity game ID and placement names, also read by bannerAdsUtils for the Unity banner.
     */
    public static String  unityGameID = "YOUR_UNITY_GAME_ID";
    public  static String Unityinterstitial = "Interstitial_Android";
    public static String Unitybanner = "Banner_Android";
    public static String Unityrewarded = "Rewarded_Android";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Turns off StartApp's own splash and automatic interstitial, so StartApp ads appear only
        // through the explicit showAd call in onPostExecute.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // Unity is set up before the config arrives, giving its interstitial time to become ready
        // before the unity branch checks it; the final true argument is Unity's test-mode flag.
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize(this, unityGameID,true);
        Cheknetwork();
        init();
    }

    private void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        title = findViewById(R.id.title);

    }

    /**
     * Checks only TYPE_MOBILE and TYPE_WIFI, so other transports count as offline. When offline it
     * shows a dialog that cannot be cancelled, and its button calls this method again, so the
     * screen waits here until a connection appears.
     */
    public void Cheknetwork()
    {
        ConnectivityManager connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either network may be absent on the device (e.g. wifi-only tablets)
        boolean isAvailable = (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
        if(isAvailable){
            new  okHTTP_info().getOkHTTP_info(Splash.this);
        }
        else{
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please Check Your Internet Connection");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Try Again",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            isads =false;
                            Cheknetwork();
                        }
                    });
            alertDialog.show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables navigation when the activity comes back from being stopped.
        navigationGuard=0;
    }



    /**
     * Opens Splash_Activity1, finishes this screen, and only then tries the Unity interstitial, so
     * the ad covers the new screen.
     */
    void gotoHome(){
        startActivity(new Intent(Splash.this,Splash_Activity1.class));
        finish();
        DisplayInterstitialAd();
    }

    public void DisplayInterstitialAd() {
        // When the placement has not loaded, isReady is false and nothing is shown.
        if (UnityAds.isReady(Unityinterstitial)) {
            UnityAds.show(Splash.this,Unityinterstitial);
        }
    }

    /**
     * Requests an AdMob interstitial for adinter. Both the success and failure callbacks navigate
     * while navigationGuard is 0, and the success path also shows the ad. The
     * fullScreenContentCallback built below calls this method again on dismissal, so each
     * dismissal starts a new load.
     */
    public void loadinter(){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,adinter, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        adinterstitialAd = interstitialAd;
                        // fullScreenContentCallback is assigned further down this method. On the
                        // first load it may still be null when this line runs, because the callback
                        // is set on whichever value it holds at that moment.
                        adinterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.i("ContentValues", "onAdLoaded");
                        isads=true;
                        // On the first load the guard is 0, so the callback navigates. A reload
                        // after dismissal sees 1 and only stores the new ad.
                        if(navigationGuard==0) {
                            if (other != null&&!other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                                finish();
                            }
                            else {
                                // Only the success path passes bool=true to Splash_Activity1.
                                startActivity(new Intent(Splash.this, Splash_Activity1.class).putExtra("bool",true));
                                finish();
                                // Shown after the next screen is started and this one finished, so
                                // Splash_Activity1 is already underneath the ad.
                                adinterstitialAd.show(Splash.this);
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Cleared so that no earlier ad object is kept after a failure.
                        adinterstitialAd = null;
                        isads=false;
                        if(navigationGuard==0) {
                            if (other != null&&!other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                                finish();
                            }
                            else {
                                startActivity(new Intent(Splash.this, Splash_Activity1.class));
                                finish();
                            }

                        }
                    }
                });


        fullScreenContentCallback= new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // An interstitial can be shown once, so the dismissed object is dropped before
                // reloading.
                adinterstitialAd = null;
                // navigationGuard is set first, so the reload's callback does not start the next
                // screen again.
                navigationGuard=1;
                loadinter();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                // Called when ad is clicked.
                super.onAdClicked();
            }
        };

    }

    @Override
    protected void onResume() {
        super.onResume();
        activity=this;
        // Keeps the current instance in activity and re-enables navigation each time this screen
        // returns to the foreground.
        navigationGuard=0;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // For request code 101 both result codes call HomeScreen; any other request code is
        // ignored.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                HomeScreen();
            }else {
                HomeScreen();
            }
        }
    }

    public void HomeScreen(){

    }



    /**
     * Wrapper that starts a getInfo task to fetch the config.
     */
    private class okHTTP_info {
        Context mContext;
        public void getOkHTTP_info(Context ctx) {
            mContext = ctx;
            new getInfo().execute();

        }

    }

    /**
     * doInBackground downloads and parses the config off the main thread. onPostExecute then runs
     * on the main thread and picks the ad flow from the static fields.
     */
    private class getInfo extends AsyncTask<String,Void,String> {
        private String ou_response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            OkHttpClient client = new OkHttpClient();
            // The query string carries the package name from getPackageName, so the response is
            // tied to this app's package.
            Request request = new Request.Builder()
                    .url("https://ads-config.example/adsjson.php?package="+getPackageName())
                    .build();

            try {
                Response responses = client.newCall(request).execute();
                // The body is trimmed before parsing, so surrounding whitespace does not reach the
                // JSON parser.
                ou_response = responses.body().string().trim();

                responses.body().close();

                if (ou_response != null)
                {
                    // getString and getInt throw JSONException when a key is missing, which stops
                    // parsing at that key. If counter is missing, for example, myadtype through
                    // adinter take new values, while mycounter, adsurl1, other and the rest keep
                    // their previous values.
                    JSONObject json = new JSONObject(ou_response);
                    myadtype = json.getString("myadtype");
                    fbbanner = json.getString("fbanner");
                    fbinters = json.getString("finter");
                    fbnatives = json.getString("fnative");
                    adbanner = json.getString("gbanner");
                    adnative = json.getString("gnative");
                    adinter = json.getString("ginter");
                    mycounter = json.getInt("counter");
                    myincrement = json.getInt("increment");
                    adsurl1 = json.getString("adbanner1");
                    adsurl2 = json.getString("adbanner2");
                    other = json.getString("other");
                    other1 = json.getString("other1");
                    // If other1 is startapp, it overrides the config's myadtype and initialises
                    // the StartApp SDK here on the background thread. If it is unity, it only
                    // overrides myadtype. Any other value leaves myadtype as the config sent it.
                    if(!other1.equals("") && other1 !=null ){
                        if(other1.equals("startapp")){
                            myadtype= "startapp";
                            StartAppSDK.init(Splash.this, "YOUR_STARTAPP_APP_ID", true);
                        }
                        else if(other1.equals("unity")){
                            myadtype= "unity";
                        }
                    }

                }

            } catch (IOException | JSONException e) {
                // After an error the method returns null if the call failed, or the raw text if
                // parsing failed. onPostExecute ignores the result and acts only on the static
                // fields.
                e.printStackTrace();
            }


            return ou_response;
        }


        @Override
        protected void onPostExecute(String result) {
            // This check stands apart from the else-if chain below; myadtype holds a single value,
            // so at most one branch runs.
            if(myadtype.equals("startapp")){
                if(navigationGuard==0) {
                    if (other != null&&!other.equals("")) {
                        startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                        finish();
                    }
                    else {
                        startActivity(new Intent(Splash.this, Splash_Activity1.class));
                        finish();
                        // The StartApp ad is shown after moving on, the same order used for the
                        // other networks.
                        StartAppAd.showAd(Splash.this);
                    }
                }
            }
            if(myadtype.equals("facebook")) {
                // Registers a test device hash with the Facebook SDK before the first load.
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                fbinterstitalad = new com.facebook.ads.InterstitialAd(Splash.this,fbinters);
                // Like the AdMob path, both the error and the load callbacks navigate; only a
                // successful load shows the ad.
                interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError error) {
                        isads=false;
                        if(navigationGuard==0) {
                            if (other != null&&!other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                                finish();
                            }
                            else {
                                startActivity(new Intent(Splash.this, Splash_Activity1.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        isads=true;
                        if(navigationGuard==0) {
                            if (other != null&&!other.equals("")) {
                                startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                                finish();
                            }
                            else {
                                startActivity(new Intent(Splash.this, Splash_Activity1.class));
                                finish();
                                fbinterstitalad.show();
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // After a dismissal this reloads without a config. The listener set at the
                        // first load is the one relied on to handle the result, and navigationGuard=1
                        // keeps it from starting the next screen again.
                        navigationGuard=1;
                        fbinterstitalad.loadAd();

                    }
                };
                fbinterstitalad.loadAd(fbinterstitalad
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
            }
            else if(myadtype.equals("unity")){
                // This branch does not check navigationGuard. It navigates at once, and gotoHome
                // shows the Unity ad only if it became ready during the config fetch.
                if (other != null&&!other.equals("")) {
                    startActivity(new Intent(getApplicationContext(), QuerekaActivity.class).putExtra("from",0));
                    finish();
                }
                else {
                    gotoHome();
                }
            }
            else if(myadtype.equals("admob")) {

                // The completion listener does nothing, and loadinter runs right away without
                // waiting for initialisation to finish.
                MobileAds.initialize(Splash.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                loadinter();
            }

        }
    }

}
