/*
 * Shows the selection grid for the easy puzzle. ImageAdapterPuzzleSelection fills a GridView, and
 * a tap maps the grid position through images_drawable to a drawable id, which starts
 * PuzzleEasyLevelActivity as the "id" extra. If the AdMob interstitial prepared in onCreate is
 * loaded, it is shown first and the puzzle starts only when the ad is closed; otherwise the puzzle
 * opens at once. An AdMob banner is loaded into the layout's banner view, and Back returns to
 * PuzzlesHomeActivity.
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

/**
 * Registers itself as the grid's item-click listener in onCreate.
 */
public class PuzzleSelectionEasyActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {


    //-------------------------------------------------------------------   Initialising -----------------------------------------------------------------------------------
    private AdView adView_Puzzle1;

    private GridView gridView_Level1;
    private static final String TAG = "PuzzleSelectionEasyActivity";
    //-------------------------------------------------------------------   Interstitial -----------------------------------------------------------------------------------
    private InterstitialAd mInter_Adm_Level1;



    /**
     * The tapped grid position indexes this array directly, so it has to list the drawables in the
     * order ImageAdapterPuzzleSelection shows them; with 40 entries, only positions 0 to 39 are
     * valid, and any other index throws ArrayIndexOutOfBoundsException.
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
        // The layout is shared with the other selection screens; it must contain admob_banner_wp
        // and gv_Wallpaper, which are both looked up below.
        setContentView(R.layout.activity_wallpapers);

        //-----------------------------------------------------------      ADMOB      ------------------------------------------------------------------------------------------
        //Initialize Ads
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        //Interstitial Ads ADMOB
        mInter_Adm_Level1 = new InterstitialAd(getApplicationContext());
        mInter_Adm_Level1.setAdUnitId(getString(R.string.Int_Admob_Main));
        // Loaded early so the first tap can find it ready; onItemClick checks isLoaded() before
        // showing it.
        mInter_Adm_Level1.loadAd(new AdRequest.Builder().build());

        //-------------------------------------------   Banner Ad        ---------------------------------------------------------------------------------------------------------------------------------
        adView_Puzzle1 = findViewById(R.id.admob_banner_wp);
        AdRequest request = new AdRequest.Builder().build();
        // The banner AdView comes from the layout, so only a request has to be built here.
        adView_Puzzle1.loadAd(request);

        //---------------------------------------------------- Gallery Grid --------------------------------------
        gridView_Level1 = findViewById(R.id.gv_Wallpaper);
        gridView_Level1.setAdapter(new ImageAdapterPuzzleSelection(getApplicationContext()));
        gridView_Level1.setOnItemClickListener(this);

    }

    //------------------------------------- Gridview Image Click --------------------------------------------------------------------
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

        //----------------------------------------------- Admob --------------------------------------------------------------
        if (mInter_Adm_Level1.isLoaded() && mInter_Adm_Level1 != null) {
            // When an ad is loaded, the puzzle waits for it: show() displays the ad and the
            // listener below starts the level from onAdClosed.
            mInter_Adm_Level1.show();
            mInter_Adm_Level1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // position is final so that this callback, which runs later when the ad
                    // closes, can still read it; the id is looked up only at that point.
                    int drawableId = images_drawable[position];
                    // Requests the next ad before leaving for the puzzle, so a later tap may find
                    // it loaded.
                    mInter_Adm_Level1.loadAd(new AdRequest.Builder().build());

                    Intent intent = new Intent(PuzzleSelectionEasyActivity.this, PuzzleEasyLevelActivity.class);
                    intent.putExtra("id", drawableId);
                    startActivity(intent);
                }

            });
        }
        else {
        //----------------------------------------------- Admob Failed -------------------------------------------------------
            int drawableId = images_drawable[position];
            // No ad is ready, so the puzzle starts at once with the same "id" extra.
            final Intent intent = new Intent(PuzzleSelectionEasyActivity.this, PuzzleEasyLevelActivity.class);
            intent.putExtra("id", drawableId);
            startActivity(intent);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed(), the puzzles home screen is started with
        // FLAG_ACTIVITY_CLEAR_TOP, so an existing home instance in the task comes forward and the
        // screens above it are removed.
        Intent intent = new Intent (this, PuzzlesHomeActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity (intent);
    }

}
