package com.google.android.ads.nativetemplates;

/** Stand-in for Google Mobile Ads, for running the app without the SDK: the style of a native template. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
