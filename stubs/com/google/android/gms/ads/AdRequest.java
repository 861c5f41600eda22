/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which isn't served here:
 * a request with nothing in it, built as the SDK builds it.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
