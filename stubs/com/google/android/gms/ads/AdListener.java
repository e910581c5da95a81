package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's listener of a banner's load. */
public abstract class AdListener {

    /**
     * Holds only onAdFailedToLoad, unlike the SDK's AdListener.
     */
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
