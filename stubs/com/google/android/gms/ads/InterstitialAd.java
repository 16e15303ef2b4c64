// Stand-in for Google's ads SDK, which no registry serves: an interstitial that never loads, as there is no ad network here, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String mAdUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, while in the SDK it turns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
