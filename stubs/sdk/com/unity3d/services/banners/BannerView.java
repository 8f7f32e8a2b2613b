package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/** Stand-in for Unity Ads, for running the app without the SDK: a banner view that loads on the main looper once its
 * placement is ready, then shows plain text naming it; else it fails to its listener. */
public class BannerView extends TextView {
    private final String placementId;
    private IListener listener;

    /**
     * The size is ignored here; the real banner takes its dimensions from it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UnityAds.isReady(placementId)) {
                setText("Unity banner " + placementId);
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Placement not ready"));
            }
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);
    }
}
