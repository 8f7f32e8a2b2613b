package com.facebook.ads;

/** Stand-in for Facebook Audience Network, for running the app without the SDK: an ad error and its message. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
