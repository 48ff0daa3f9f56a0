package com.facebook.ads;

/** Audience Network stand-in (an ad service, not rebuilt here): the callbacks of a native ad. */
public interface NativeAdListener {

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
