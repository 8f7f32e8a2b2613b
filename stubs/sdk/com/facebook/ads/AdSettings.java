package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: settings are only recorded. */
public class AdSettings {
    static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
