package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: a banner view that, once loaded on the main looper, shows
 * plain text naming its placement; an empty placement id fails with a log line. */
public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Failure only logs here; the real banner reports it to its ad listener.
            if (placementId.isEmpty()) {
                Log.e("FacebookAds", "banner load failed: no placement id");
            } else {
                setText("Facebook banner " + placementId);
            }
        });
    }
}
