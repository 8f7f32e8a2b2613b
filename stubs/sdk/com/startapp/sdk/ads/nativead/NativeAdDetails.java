package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Stand-in for the StartApp SDK, for running the app without it: a placeholder native ad naming the app id, with a solid icon. */
public class NativeAdDetails {
    private final String appId;
    private final int number;

    NativeAdDetails(String appId, int number) {
        this.appId = appId;
        this.number = number;
    }

    /**
     * Always a 48x48 solid bitmap here; the real SDK returns the downloaded ad image.
     */
    public Bitmap getImageBitmap() {
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.rgb(255, 87, 34));
        return icon;
    }

    public String getTitle() {
        return "StartApp native ad " + number;
    }

    public String getDescription() {
        return "App id " + appId;
    }

    public float getRating() {
        return 4;
    }

    public String getPackacgeName() {
        return "com.startapp.ad" + number;
    }
}
