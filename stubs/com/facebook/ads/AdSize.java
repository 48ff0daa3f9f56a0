package com.facebook.ads;

/** Audience Network stand-in (an ad service, not rebuilt here): banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
