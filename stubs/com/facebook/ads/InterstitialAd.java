package com.facebook.ads;

/** Audience Network stand-in (an ad service, not rebuilt here): an interstitial; the code only declares fields of this type. */
public class InterstitialAd {
}
