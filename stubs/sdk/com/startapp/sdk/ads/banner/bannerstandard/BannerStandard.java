package com.startapp.sdk.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

/** Stand-in for the StartApp SDK, for running the app without it: a banner view that, once loaded on the main looper, shows
 * plain text naming the app id; it fails with a log line until the SDK has one. */
public class BannerStandard extends TextView {
    public BannerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.getAppId().isEmpty()) {
                Log.e("StartApp", "banner load failed: SDK not initialised");
            } else {
                setText("StartApp banner " + StartAppSDK.getAppId());
            }
        });
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
