/*
 * Shows three level buttons that open the easy, medium or hard puzzle selection screens, with ads
 * loaded around them. onCreate sets the layout, initializes AdMob, starts loading an interstitial
 * and requests a Facebook native ad. That native ad is shown only when its listener reports a
 * load, through inflateAd. Each level click shows the interstitial if it is ready, and in that
 * case the next screen opens only once the ad is closed. Pressing back finishes this screen and
 * brings HomeActivity forward.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenreria.priyanka.chopra.wallpapers.HomeActivity;
import com.zenreria.priyanka.chopra.wallpapers.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class PuzzlesHomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by the native ad listener callbacks.
     */
    private final String TAG = PuzzlesHomeActivity.class.getSimpleName();

    /**
     * Clickable rows for the three levels; all three share this activity's onClick, which tells
     * them apart by view id.
     */
    private LinearLayout btn_Level1, btn_Level2, btn_Level3;

    //    Admob Interstitial
    private InterstitialAd mInter_adm_puzzle;

    // Admob Banner
    AdView adView_Puzzle;
    private RelativeLayout adview_banner_puzzle;

        //    FB Interstitial
    private com.facebook.ads.InterstitialAd mInter_fb_puzzle;

        //    Facebook Native Ad
    private NativeAd nativeAd_puzzle;
    /**
     * Looked up in inflateAd rather than onCreate, so it stays null until a native ad has loaded.
     */
    private LinearLayout nativeAdContainer_Puzzle;
    /**
     * Holds the view most recently inflated from custom_nativead and added to the container.
     */
    private LinearLayout adView_Native_FB_Puzzle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, or the level rows would not be found.
        setContentView(R.layout.activity_puzzles_home);

        //    Initializing Admob
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        //    Loading Admob Interstitial.
        mInter_adm_puzzle = new InterstitialAd(getApplicationContext());
        // The ad unit id has to be set before loadAd is called.
        mInter_adm_puzzle.setAdUnitId(getString(R.string.Int_Admob_Main));
        // Loading starts here so the interstitial can be ready by the first level click.
        mInter_adm_puzzle.loadAd(new AdRequest.Builder().build());


        //    Loading FB Native Ad
        FbNativeAdPuzzleLoad();



        // These ids must exist in activity_puzzles_home, because setOnClickListener below would
        // throw on a null row.
        btn_Level1 = findViewById(R.id.btn_text_level1);
        btn_Level2 = findViewById(R.id.btn_text_level2);
        btn_Level3 = findViewById(R.id.btn_text_level3);
        btn_Level1.setOnClickListener(this);
        btn_Level2.setOnClickListener(this);
        btn_Level3.setOnClickListener(this);
    }

    /**
     * Creates the native ad for its placement id and attaches the listener before loadAd.
     * Otherwise the load callbacks could be missed. The ad appears only through onAdLoaded.
     */
    private void FbNativeAdPuzzleLoad() {
        // Instantiate a NativeAd object.
        nativeAd_puzzle = new NativeAd(this,getString(R.string.Nat_FB_Puzz_Home));
        nativeAd_puzzle.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            // Failures are only logged, so the native ad container stays empty.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd_puzzle == null || nativeAd_puzzle != ad) {
                    // Ignore ads other than the current one
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd_puzzle);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd_puzzle.loadAd();
    }

    /**
     * The parameter shadows the field of the same name. Every call here uses the ad passed in by
     * onAdLoaded.
     */
    private void inflateAd(NativeAd nativeAd_puzzle) {

       // Clears any earlier view registration before registerViewForInteraction is called again at
       // the end.
       nativeAd_puzzle.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer_Puzzle = findViewById(R.id.fb_native_id_puzzle);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView_Native_FB_Puzzle = (LinearLayout) inflater.inflate(R.layout.custom_nativead, nativeAdContainer_Puzzle, false);
        nativeAdContainer_Puzzle.addView(adView_Native_FB_Puzzle);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // This container is looked up on the activity, not inside the inflated ad view.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd_puzzle, true);
        // Index 0 puts the AdChoices icon first among that container's children.
        adChoicesContainer.addView(adChoicesView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView_Native_FB_Puzzle.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView_Native_FB_Puzzle.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd_puzzle.getAdvertiserName());
        nativeAdBody.setText(nativeAd_puzzle.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd_puzzle.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when there
        // is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd_puzzle.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd_puzzle.getAdCallToAction());
        sponsoredLabel.setText(nativeAd_puzzle.getSponsoredTranslation());


        // Only the title and call-to-action button are registered as click targets; media and icon
        // are passed separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd_puzzle.registerViewForInteraction(adView_Native_FB_Puzzle,nativeAdMedia,nativeAdIcon,clickableViews);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. The HomeActivity intent is then started with
        // CLEAR_TOP, which removes activities above HomeActivity if it is already in the task.
        super.onBackPressed();
        Intent i = new Intent(PuzzlesHomeActivity.this,HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Each branch follows the same pattern and differs only in the target screen. For example,
     * tapping level 2 with an ad loaded shows the ad; when the user closes it, a new ad request is
     * made and PuzzleSelectionMediumActivity starts. With no ad loaded, the screen starts at once.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_text_level1) {
            if(mInter_adm_puzzle.isLoaded() && mInter_adm_puzzle != null){
                mInter_adm_puzzle.show();
                // This listener is what launches the next screen, so without it a shown ad would
                // leave the user on this screen.
                mInter_adm_puzzle.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Requests a fresh interstitial, because a shown ad is not shown again;
                        // the next tap needs a newly loaded one.
                        mInter_adm_puzzle.loadAd(new AdRequest.Builder().build());
                        startActivity(new Intent(PuzzlesHomeActivity.this,PuzzleSelectionEasyActivity.class));
                    }
                });
            }else{
                startActivity(new Intent(PuzzlesHomeActivity.this, PuzzleSelectionEasyActivity.class));
            }
        } else if(view.getId() == R.id.btn_text_level2){
            // Same flow as level 1, but the target is the medium selection screen.
            if(mInter_adm_puzzle.isLoaded() && mInter_adm_puzzle != null){
                mInter_adm_puzzle.show();
                mInter_adm_puzzle.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mInter_adm_puzzle.loadAd(new AdRequest.Builder().build());
                        startActivity(new Intent(PuzzlesHomeActivity.this,PuzzleSelectionMediumActivity.class));
                    }
                });
            }else{
                startActivity(new Intent(PuzzlesHomeActivity.this, PuzzleSelectionMediumActivity.class));
            }
        }else if(view.getId() == R.id.btn_text_level3){
            // Same flow as level 1, but the target is the hard selection screen.
            if(mInter_adm_puzzle.isLoaded() && mInter_adm_puzzle != null){
                mInter_adm_puzzle.show();
                mInter_adm_puzzle.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mInter_adm_puzzle.loadAd(new AdRequest.Builder().build());
                        startActivity(new Intent(PuzzlesHomeActivity.this,PuzzleSelectionHardActivity.class));
                    }
                });
            }else{
                startActivity(new Intent(PuzzlesHomeActivity.this, PuzzleSelectionHardActivity.class));
            }
        }
    }

}
