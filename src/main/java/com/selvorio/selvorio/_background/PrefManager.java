/*
 * Opens the private SharedPreferences file named after the package and keeps it in a
 * package-private field.
 */
package com.selvorio.selvorio._background;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's SharedPreferences.
 */
public class PrefManager {

    SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
