/*
 * Loads one AdMob native ad for the unit ID in Splash.adnative and renders it into the given
 * TemplateView. No failure listener is set, so the view keeps its previous contents if the load
 * fails.
 */
package com.selvorio.selvorio.ADS;

import android.app.Activity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

public class Nativeads {

    public void loadnative(Activity c, TemplateView templateView) {
        AdLoader.Builder builder = new AdLoader.Builder(c, Splash.adnative);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An empty builder gives the template its default styling.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


}
