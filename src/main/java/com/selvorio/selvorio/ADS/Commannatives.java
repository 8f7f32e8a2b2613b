package com.selvorio.selvorio.ADS;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public class Commannatives {

    /**
     * Shows one of four native ad containers according to Splash.myadtype, hides the rest, and
     * starts loading an ad into the one shown. The "startapp" and "unity" checks are separate ifs,
     * but "facebook" and "admob" form one else-if chain. For "unity", the click listener is
     * attached whether or not the card is made visible.
     */
    public static void shownativeads(Activity context,
                                     CardView unityad,
                                     TemplateView nativead,
                                     NativeAdLayout nativeAdLayout,
                                     FrameLayout startapp
    ) {

        // The StartApp container is made visible before CommonAds appends its inflated card to it,
        // so the card shows as soon as an ad arrives.
        if (Splash.myadtype.equals("startapp")) {
            unityad.setVisibility(View.GONE);
            nativead.setVisibility(View.GONE);
            startapp.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
            new CommonAds().NativeAdd(context, startapp);
        }


        if (Splash.myadtype.equals("unity")) {
            // When Splash.other is empty, only the card is hidden, and the other three containers
            // keep their current visibility.
            if (Splash.other.equals("") || Splash.other == "") {
                unityad.setVisibility(View.GONE);
            } else {
                unityad.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.GONE);
                nativead.setVisibility(View.GONE);
                startapp.setVisibility(View.GONE);
            }


            // Each tap on the card opens the page chosen by Qrekaaa from Splash.other.
            unityad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Qrekaaa.intentQuereka(context);

                }
            });
        }


        if (Splash.myadtype.equals("facebook")) {
            unityad.setVisibility(View.GONE);
            nativead.setVisibility(View.GONE);
            startapp.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.VISIBLE);
            new nativefb().loadnative(context, nativeAdLayout);

        } else if (Splash.myadtype.equals("admob")) {
            nativeAdLayout.setVisibility(View.GONE);
            startapp.setVisibility(View.GONE);
            unityad.setVisibility(View.GONE);
            nativead.setVisibility(View.VISIBLE);
            new Nativeads().loadnative(context, nativead);

        }


    }
}
