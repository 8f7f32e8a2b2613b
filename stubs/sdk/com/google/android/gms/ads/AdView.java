package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: a banner view that, once loaded on the main looper, shows
 * plain text naming its unit; an empty unit id fails with a log line. */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real view needs a size set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                Log.e("AdMob", "banner load failed: no ad unit id");
            } else {
                setText("AdMob banner " + adUnitId);
            }
        });
    }
}
