package com.facebook.ads;

/** Audience Network stand-in (an ad service, not rebuilt here): an ad. */
public interface Ad {
}
