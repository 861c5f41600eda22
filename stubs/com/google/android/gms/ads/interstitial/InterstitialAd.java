/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial), which
 * isn't served here. No network and no ad: a load always succeeds on the main thread, and a shown
 * ad reports that it was shown and then that it was dismissed, so the app's ad flow runs.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        onMain(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    private static void onMain(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    public void show(Activity activity) {
        onMain(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                // Dismissed at once here; the SDK waits for the user to close it.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
