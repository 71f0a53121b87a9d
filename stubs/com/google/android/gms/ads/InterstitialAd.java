// Stand-in for the Google Mobile Ads SDK (not served here): no ad ever fills, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final NoFill ad = new NoFill();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        ad.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        ad.load();
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
