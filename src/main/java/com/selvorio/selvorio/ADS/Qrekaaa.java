/*
 * Opens a Custom Tab with a teal toolbar and the page title shown. It targets the Chrome package
 * and picks one of two fixed pages from Splash.other: empty or "qreka" gives the first page, and
 * any other value gives the second.
 */
package com.selvorio.selvorio.ADS;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.selvorio.selvorio.R;

public class Qrekaaa {
    public static void intentQuereka(Activity c) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            // Color.parseColor takes the color resource's text form, read with getString, and
            // converts it to an int for the toolbar.
            builder.setToolbarColor(Color.parseColor(c.getString(R.color.teal_200)))
                .setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        // Setting the package makes the tab open in Chrome instead of whichever browser the user
        // has chosen as default.
        customTabsIntent.intent.setPackage("com.android.chrome");

        if (Splash.other.equals("") || Splash.other == null) {
            customTabsIntent.launchUrl(c, Uri.parse("https://158.win.qureka.com/"));
        } else {
            if (Splash.other.equals("qreka")) {
                customTabsIntent.launchUrl(c, Uri.parse("https://158.win.qureka.com/"));
            } else if (Splash.other.equals("atmegames")) {
                customTabsIntent.launchUrl(c, Uri.parse("https://play165.atmequiz.com/"));
            } else {
                customTabsIntent.launchUrl(c, Uri.parse("https://play165.atmequiz.com/"));
            }
        }
    }
}
