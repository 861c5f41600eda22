/*
 * Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads), which isn't served here.
 * The stand-in ad always shows, so nothing makes one.
 */
package com.google.android.gms.ads;

public class AdError {
    private AdError() {
    }
}
