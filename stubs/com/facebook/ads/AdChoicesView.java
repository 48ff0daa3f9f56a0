package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Audience Network stand-in (an ad service, not rebuilt here): the AdChoices icon of a native ad; empty. */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
