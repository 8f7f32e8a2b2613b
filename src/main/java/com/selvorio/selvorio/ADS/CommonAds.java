/*
 * Requests StartApp native ads asynchronously. When they arrive, it inflates a large native card
 * into the caller's container and fills it from the first ad. Tapping the card opens the store
 * page for that ad's package. Exceptions thrown while building or starting the request are printed
 * and swallowed, so the container is simply left unchanged.
 */
package com.selvorio.selvorio.ADS;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.selvorio.selvorio.R;

import java.util.ArrayList;

public class CommonAds {

    public void NativeAdd(final Activity context, final ViewGroup adViewLayout) {
        try {
            final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
            // Two ads are requested, but only index 0 is ever displayed. Bitmaps are downloaded
            // ahead of time so getImageBitmap() has an image ready when the callback runs.
            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                    .setAdsNumber(2)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2);
            AdEventListener adListener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Runs after loadAd completes, so the ads list is read only once it has been
                    // filled.
                    ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd
                            .getNativeAds();
                    // thisAd stays null when the list is empty, and then the views are left unfilled.
                    NativeAdDetails thisAd = null;
                    if (nativeAdsList.size() > 0)
                        thisAd = nativeAdsList.get(0);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout is inflated with attachToRoot false so it takes layout params
                    // from adViewLayout, and then it is added explicitly. Every received ad
                    // appends another card, so calling NativeAdd twice on one container stacks two
                    // cards.
                    final LinearLayout adLayoutNext = (LinearLayout) inflater
                            .inflate(R.layout.startapp_large_native_ads, adViewLayout, false);
                    // The card is added before the null check, so an empty result still leaves a
                    // blank card in the container.
                    adViewLayout.addView(adLayoutNext);
                    if (thisAd != null) {
                        ImageView imageIcon = adLayoutNext
                                .findViewById(R.id.imgFreeApp);

                        TextView txtTitle = adLayoutNext
                                .findViewById(R.id.txtFreeApp);

                        TextView txtDescription = adLayoutNext
                                .findViewById(R.id.txtDesc);

                        LinearLayout startAppNativeAdd = adLayoutNext
                                .findViewById(R.id.StartAppNativeAdd);

                        RatingBar ratingBar = adLayoutNext.findViewById(R.id.ratingBar);

                        imageIcon.setEnabled(true);
                        txtTitle.setEnabled(true);
                        // A second local is needed because thisAd is assigned twice and so is not
                        // effectively final. The click listener below can capture only
                        // nativeAdDetails.
                        NativeAdDetails nativeAdDetails = thisAd;

                        imageIcon.setImageBitmap(nativeAdDetails.getImageBitmap());
                        txtTitle.setText(nativeAdDetails.getTitle());
                        txtDescription.setText(nativeAdDetails.getDescription());
                        ratingBar.setRating(nativeAdDetails.getRating());

                        startAppNativeAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String packName = nativeAdDetails.getPackacgeName();
                                // The market scheme asks an installed store app to open the
                                // details page for the ad's package name.
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packName)));
                            }
                        });
                    }

                }

                // A failed load does nothing, so no card is added and the container stays as it
                // was.
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                }
            };
            // Returns immediately, and the listener fires later with the result.
            startAppNativeAd.loadAd(nativeAdPreferences, adListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
