/*
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), which isn't served
 * here. The stand-in ad always loads, so nothing makes one.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
