/*
 * Loads a Facebook Audience Network native ad for Splash.fbnatives and, once it loads, inflates
 * R.layout.fbnative into the given NativeAdLayout and binds the ad's text, media, icon and
 * AdChoices view to it. loadnative stores the Activity that isOnline and inflateAd both use, so it
 * has to run before either of them. When there is no network, no request is made.
 */
package com.selvorio.selvorio.ADS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.selvorio.selvorio.R;

import java.util.ArrayList;
import java.util.List;

public class nativefb {
    private AdLoader adLoader;
    Activity appCompatActivity;
    LinearLayout adView;
    /**
     * Holds the most recent request, so onAdLoaded can ignore results from an older one.
     */
    com.facebook.ads.NativeAd nativeAd;

    /**
     * A null active network counts as offline; a network that is still connecting counts as
     * online.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager)appCompatActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }




    public void loadnative(Activity appCompatActivity, NativeAdLayout nativeAdLayout) {
        this.appCompatActivity = appCompatActivity;
        if(isOnline()) {
            nativeAd = new com.facebook.ads.NativeAd(appCompatActivity,Splash.fbnatives);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                // Errors are only logged, and the layout is left without an ad.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("error", adError.getErrorMessage() + "::");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // If loadnative runs twice, the first ad's late onAdLoaded sees nativeAd
                    // pointing at the second ad and returns, so only the newest ad is inflated.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    Log.e("load", "::");
                    inflateAd(nativeAd, nativeAdLayout);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            // Request an ad

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }
    }

    /**
     * Uses the Activity stored by loadnative, so it must not be called before loadnative.
     */
    public void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {

        // Unregister last ad
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(appCompatActivity);

        // Add the Ad view into the ad container.

        adView = (LinearLayout) inflater.inflate(R.layout.fbnative, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(appCompatActivity, nativeAd, nativeAdLayout);
        // Emptying the container first keeps a single AdOptionsView in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when there
        // is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


}
