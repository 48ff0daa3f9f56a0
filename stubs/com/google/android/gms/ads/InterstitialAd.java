package com.google.android.gms.ads;

import android.content.Context;

/** AdMob stand-in (an ad service, not rebuilt here): an interstitial that never loads. */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
