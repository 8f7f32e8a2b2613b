package com.selvorio.selvorio.ADS;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page, in the store app or, when none takes it, on the web.
 */
public class Common {

    /**
     * The market: link needs a store app. Without one, startActivity throws
     * ActivityNotFoundException, and the https page is opened instead.
     */
    public static void RateUs(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
