/*
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback
 * (com.google.android.gms.ads.interstitial), which isn't served here: the outcome of a load.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
