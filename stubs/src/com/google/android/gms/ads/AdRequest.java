// Stands in for the Google Mobile Ads (play-services-ads) ad request, which cannot be had here.
// It has just the members the game calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
