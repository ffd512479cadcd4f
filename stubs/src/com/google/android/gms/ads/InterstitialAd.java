// Stands in for the Google Mobile Ads (play-services-ads) interstitial, which cannot be had here.
// It has just the members the game calls; no ad ever loads, so isLoaded stays false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
