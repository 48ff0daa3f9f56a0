/*
 * Hosts the Start and Stop controls for Myservice, along with two ads. An AdMob banner loads in
 * onCreate. A Facebook native ad is requested at the same time. Its onAdLoaded callback passes the
 * ad to inflateAd, which builds the ad view, fills in its text and registers its clickable parts.
 * The activity itself is the click listener for both buttons, and onClick tells them apart by view
 * id.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnClickListener lets both buttons share the single onClick below.
 */
public class WallpaperChange extends AppCompatActivity implements View.OnClickListener {

    private AdView adView_WC;
    private LinearLayout adView_FBnative_WC;
    private LinearLayout nativeAdContainer_WC;
    private LinearLayout btn_Start, btn_Stop;
    private com.facebook.ads.NativeAd nativeAd_WC;
    private static final String TAG = WallpaperChange.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_change);

        // Initialises the AdMob SDK with the app id before the banner below is asked to load.
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        adView_WC = findViewById(R.id.admob_banner_wp_Change);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_WC.loadAd(adRequest);

        // Asynchronous. Nothing from the native ad is shown until its listener's onAdLoaded runs
        // inflateAd.
        FbNativeAdLoadWC();

        btn_Start = findViewById(R.id.btn_text_Start);
        btn_Stop = findViewById(R.id.btn_text_Stop);

        btn_Start.setOnClickListener(this);
        btn_Stop.setOnClickListener(this);
    }

    /**
     * Keeps the new NativeAd in nativeAd_WC. onAdLoaded compares against that field, so only the
     * most recently created ad is inflated.
     */
    private void FbNativeAdLoadWC() {
        nativeAd_WC = new NativeAd(WallpaperChange.this,getString(R.string.Nat_FB_Wc));
        nativeAd_WC.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG,"Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG,"Native ad failed to load: " +adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current nativeAd_WC, for example one
                // replaced by a later load.
                if(nativeAd_WC == null || nativeAd_WC != ad){
                    return;
                }
                inflateAd(nativeAd_WC);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        nativeAd_WC.loadAd();
    }

    private void inflateAd(NativeAd nativeAd_WC) {

        // Clears any earlier view registration on this ad before binding it to the freshly
        // inflated layout.
        nativeAd_WC.unregisterView();
        nativeAdContainer_WC = findViewById(R.id.fb_native_id_wp_Change);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly. Each call appends another ad
        // view to the container.
        adView_FBnative_WC = (LinearLayout) inflater.inflate(R.layout.custom_nativead, nativeAdContainer_WC, false);
        nativeAdContainer_WC.addView(adView_FBnative_WC);

        // Looked up on the whole activity, after the new ad view was added. The lookup can
        // therefore find the container whether it is in the activity layout or in the inflated ad.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd_WC, true);
        // Index 0 places the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);


        AdIconView nativeAdIcon = adView_FBnative_WC.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView_FBnative_WC.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView_FBnative_WC.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView_FBnative_WC.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView_FBnative_WC.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView_FBnative_WC.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView_FBnative_WC.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd_WC.getAdvertiserName());
        nativeAdBody.setText(nativeAd_WC.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd_WC.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd_WC.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd_WC.getAdCallToAction());
        sponsoredLabel.setText(nativeAd_WC.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable. The media and icon views are
        // passed separately for rendering.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering a touch for the ad view.
        nativeAd_WC.registerViewForInteraction(
                adView_FBnative_WC,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    @Override
    public void onClick(View v) {
        // Compares view ids, so it works for the two LinearLayout buttons registered in onCreate.
        if(v.getId() == R.id.btn_text_Start){
            startService(new Intent(WallpaperChange.this, Myservice.class));
            Toast.makeText(getApplicationContext(),"Service Started",Toast.LENGTH_SHORT).show();
        }else if(v.getId() == R.id.btn_text_Stop){
            stopService(new Intent(WallpaperChange.this, Myservice.class));
            Toast.makeText(getApplicationContext(),"Service Stopped",Toast.LENGTH_SHORT).show();
        }
    }
}
