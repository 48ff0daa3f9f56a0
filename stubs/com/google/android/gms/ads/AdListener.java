package com.google.android.gms.ads;

/** AdMob stand-in (an ad service, not rebuilt here): the callbacks of an ad; none is ever called, as no ad fills. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
