package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad. No ad is ever served: load answers
 * that the ad failed to load, so no instance is ever handed out.
 */
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // Calls back before load returns. The SDK calls back later.
        loadCallback.onAdFailedToLoad(LoadAdError.NO_AD);
    }

    public abstract void show(Activity activity);
}
