package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's error of an ad that did not load. */
public class LoadAdError {

    /**
     * Carries only a message, unlike the SDK's errors.
     */
    public static final LoadAdError NO_AD = new LoadAdError("No ad is served: the ad SDK is a stand-in");

    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
