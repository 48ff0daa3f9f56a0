package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Audience Network stand-in (an ad service, not rebuilt here):
 * a banner view that loads nothing and so takes no room.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
