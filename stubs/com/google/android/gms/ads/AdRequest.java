package com.google.android.gms.ads;

/** AdMob stand-in (an ad service, not rebuilt here): a request that asks for nothing. */
public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
