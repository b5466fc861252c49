// Stand-in for the Google Mobile Ads SDK: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String id) { }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() { }
}
