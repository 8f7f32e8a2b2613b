/*
 * Puts a banner for the network named by Splash.myadtype into the caller's layout. The StartApp
 * banner view is shown and loaded for startapp and hidden for unity, facebook and admob. Each of
 * those three builds its own banner view and adds it to mainBanLay. For any other myadtype value
 * nothing is added and the StartApp view is left as it was.
 */
package com.selvorio.selvorio.ADS;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class bannerAdsUtils {



    public static void showBannerAd(Context context, RelativeLayout mainBanLay, BannerStandard  startAppBanner) {

            if (Splash.myadtype.equals("startapp")) {
                startAppBanner.setVisibility(View.VISIBLE);
                startAppBanner.loadAd();
                startAppBanner.showBanner();
            }

            if (Splash.myadtype.equals("unity")) {
                startAppBanner.setVisibility(View.GONE);
                // Unity is initialised again here, and the context is cast to Activity, so callers
                // must pass an Activity when myadtype is unity.
                UnityAds.initialize(context,Splash.unityGameID , true);
                BannerView bannerView = new BannerView((Activity) context, Splash.Unitybanner, new UnityBannerSize(320, 50));
                bannerView.setListener(new UnityBannerListener());
                bannerView.load();

                mainBanLay.addView(bannerView);
            }
        // This if starts a separate chain from the two checks above; since myadtype holds one
        // value, only one banner type is set up per call.
        if (Splash.myadtype.equals("facebook")) {
            startAppBanner.setVisibility(View.GONE);
            AdView adView = new AdView(context, Splash.fbbanner, AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            mainBanLay.addView(adView);
            // Request an ad
            adView.loadAd();
        }
        else if(Splash.myadtype.equals("admob")) {
            startAppBanner.setVisibility(View.GONE);
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);

            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            // The unit ID comes from Splash's config, or from its default if the config was never
            // parsed.
            mAdView.setAdUnitId(Splash.adbanner);
            mainBanLay.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Request an ad
            mAdView.loadAd(adRequest);
        }

    }
}
