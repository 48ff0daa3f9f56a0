/*
 * Shows the selection grid for the medium puzzle and starts PuzzleMediumLevelActivity with the
 * tapped drawable as its "id" extra; that activity later reads the same key, and its Back returns
 * here with FLAG_ACTIVITY_CLEAR_TOP. On a tap, the AdMob interstitial is shown first if it is
 * loaded, and the level then starts from onAdClosed; otherwise the level starts at once. Both
 * paths request a new interstitial before leaving, so the next tap may find one ready. An AdMob
 * banner is loaded in onCreate, and Back goes to PuzzlesHomeActivity.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenreria.priyanka.chopra.wallpapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PuzzleSelectionMediumActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    //-------------------------------------------------------------------   Initialising -----------------------------------------------------------------------------------
    private static final String TAG = "PuzzleSelectionMediumActivity";
    private AdView adView_Puzzle2;
    private GridView gridView_Level2;

    //-------------------------------------------------------------------   Interstitial ADMOB & FACEBOOK -----------------------------------------------------------------------------------
    private InterstitialAd mInter_Adm_Level2;

    private com.facebook.ads.InterstitialAd mInter_FB_Level2;

    /**
     * Grid positions map straight onto this array. It must list the drawables in the order
     * ImageAdapterPuzzleSelection shows them, and it has 40 entries. PuzzleMediumLevelActivity
     * then moves on through ImageAdapter's list in the same order, from the tapped image.
     */
    public int[] images_drawable = {R.drawable.priyanka_v1_01, R.drawable.priyanka_v1_02, R.drawable.priyanka_v1_03,
            R.drawable.priyanka_v1_04, R.drawable.priyanka_v1_05,R.drawable.priyanka_v1_06, R.drawable.priyanka_v1_07,
            R.drawable. priyanka_v1_08, R.drawable.priyanka_v1_09, R.drawable.priyanka_v1_10, R.drawable.priyanka_v1_11,
            R.drawable.priyanka_v1_12, R.drawable.priyanka_v1_13, R.drawable.priyanka_v1_14, R.drawable.priyanka_v1_15,
            R.drawable.priyanka_v1_16, R.drawable.priyanka_v1_17, R.drawable.priyanka_v1_18, R.drawable.priyanka_v1_19,
            R.drawable.priyanka_v1_20, R.drawable.priyanka_v1_21, R.drawable.priyanka_v1_22, R.drawable.priyanka_v1_23,
            R.drawable.priyanka_v1_24, R.drawable.priyanka_v1_25, R.drawable.priyanka_v1_26, R.drawable.priyanka_v1_27,
            R.drawable.priyanka_v1_28, R.drawable.priyanka_v1_29, R.drawable.priyanka_v1_30, R.drawable.priyanka_v1_31,
            R.drawable.priyanka_v1_32, R.drawable.priyanka_v1_33, R.drawable.priyanka_v1_34, R.drawable.priyanka_v1_35,
            R.drawable.priyanka_v1_36, R.drawable.priyanka_v1_37, R.drawable.priyanka_v1_38, R.drawable.priyanka_v1_39,
            R.drawable.priyanka_v1_40};




    //--------------------------------------------------------- OnCreate------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is shared with the other selection screens and must provide admob_banner_wp
        // and gv_Wallpaper.
        setContentView(R.layout.activity_wallpapers);


        //-----------------------------------------------------------      ADMOB & Facebook      ------------------------------------------------------------------------------------------
        //Initialize Ads
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        //Interstitial Ads ADMOB
        mInter_Adm_Level2 = new InterstitialAd(getApplicationContext());
        mInter_Adm_Level2.setAdUnitId(getString(R.string.Int_Admob_Main));
        // First load; every tap later requests another ad, on both the ad path and the no-ad path.
        mInter_Adm_Level2.loadAd(new AdRequest.Builder().build());

        //-------------------------------------------   Banner Ad        ---------------------------------------------------------------------------------------------------------------------------------
        adView_Puzzle2 = findViewById(R.id.admob_banner_wp);
        AdRequest request = new AdRequest.Builder().build();
        // The banner view comes from the layout, so only a request is built for it.
        adView_Puzzle2.loadAd(request);

        //---------------------------------------------------------------  Admob & Facebook -----------------------------------------------------------




        //---------------------------------------------------- Gallery Grid --------------------------------------
        gridView_Level2 = findViewById(R.id.gv_Wallpaper);
        // This adapter's item order is the order images_drawable has to follow for positions to
        // match.
        gridView_Level2.setAdapter(new ImageAdapterPuzzleSelection(getApplicationContext()));
        gridView_Level2.setOnItemClickListener(this);
    }

    //------------------------------------- Gridview Image Click --------------------------------------------------------------------

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

        //----------------------------------------------- Admob --------------------------------------------------------------
        if (mInter_Adm_Level2.isLoaded() && mInter_Adm_Level2 != null) {
            // show() displays the ad, and the level starts only from onAdClosed below, so the user
            // reaches the chosen puzzle after closing the ad.
            mInter_Adm_Level2.show();
            mInter_Adm_Level2.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reads the final position captured at tap time, since this code runs only
                    // after the ad closes.
                    int drawableId = images_drawable[position];
                    Intent intent = new Intent(PuzzleSelectionMediumActivity.this, PuzzleMediumLevelActivity.class);
                    // The reload is requested before startActivity, so the ad object starts
                    // loading while this screen sits under the level.
                    mInter_Adm_Level2.loadAd(new AdRequest.Builder().build());
                    intent.putExtra("id", drawableId);
                    startActivity(intent);



                }

            });
        }
        else {


            //----------------------------------------------- Admob Failed -------------------------------------------------------
            int drawableId = images_drawable[position];
            // No ad is ready, so the level starts immediately with the tapped drawable.
            final Intent intent = new Intent(PuzzleSelectionMediumActivity.this, PuzzleMediumLevelActivity.class);
            // A new ad is still requested, so a later tap can show one even though this tap found
            // none loaded.
            mInter_Adm_Level2.loadAd(new AdRequest.Builder().build());
            intent.putExtra("id", drawableId);
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed(), FLAG_ACTIVITY_CLEAR_TOP brings an existing home screen
        // forward and removes the screens above it in the task.
        Intent intent = new Intent (this, PuzzlesHomeActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity (intent);
    }

}
