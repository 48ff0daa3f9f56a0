package com.google.android.gms.ads;

import android.content.Context;

/** AdMob stand-in (an ad service, not rebuilt here): initialising does nothing. */
public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
