/*
 * Shows the selection grid for the hard puzzle. The grid adapter used by the other levels fills a
 * GridView, and a tap maps the position through images_drawable to a drawable id, which is passed
 * to PuzzleHardLevelActivity as the "id" extra. In onCreate an AdMob banner is loaded, and an
 * AdMob interstitial is created and loaded as well. Back returns to PuzzlesHomeActivity.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenreria.priyanka.chopra.wallpapers.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PuzzleSelectionHardActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    //-------------------------------------------------------------------   Initialising -----------------------------------------------------------------------------------
    private AdView adView_Puzzle3;

    private GridView gridView_Level3;
    private static final String TAG = "PuzzleSelectionHardActivity";
    //-------------------------------------------------------------------   Interstitial -----------------------------------------------------------------------------------
    private InterstitialAd mInter_Adm_Level3;

    private com.facebook.ads.InterstitialAd mInter_FB_Level3;


    /**
     * The tapped grid position indexes this array, so positions 0 to 39 are valid and position 0
     * gives the first drawable. Its order has to match the order ImageAdapterPuzzleSelection
     * displays, or the tapped thumbnail and the puzzle that starts would differ.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the other selection screens; admob_banner_wp and gv_Wallpaper are looked
        // up from it.
        setContentView(R.layout.activity_wallpapers);


        //-----------------------------------------------------------     ADMOB & Facebook       ------------------------------------------------------------------------------------------
        //Initialize Ads
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        //Interstitial Ads ADMOB
        mInter_Adm_Level3 = new InterstitialAd(getApplicationContext());
        mInter_Adm_Level3.setAdUnitId(getString(R.string.Int_Admob_Main));
        mInter_Adm_Level3.loadAd(new AdRequest.Builder().build());

        //-------------------------------------------   Banner Ad        ---------------------------------------------------------------------------------------------------------------------------------
        adView_Puzzle3 = findViewById(R.id.admob_banner_wp);
        AdRequest request = new AdRequest.Builder().build();
        // The banner is an AdView taken from the layout, so a built request is all it needs to
        // load.
        adView_Puzzle3.loadAd(request);

        //---------------------------------------------------------------  Admob & Facebook -----------------------------------------------------------




        //---------------------------------------------------- Gallery Grid --------------------------------------
        gridView_Level3 = findViewById(R.id.gv_Wallpaper);
        gridView_Level3.setAdapter(new ImageAdapterPuzzleSelection(getApplicationContext()));
        // Item taps come back to onItemClick below.
        gridView_Level3.setOnItemClickListener(this);
    }
    //------------------------------------- Image Click --------------------------------------------------------------------
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

        // Opens the hard level directly, without an interstitial
        int drawableId = images_drawable[position];
        final Intent intent = new Intent(PuzzleSelectionHardActivity.this, PuzzleHardLevelActivity.class);
        // The drawable id travels under the "id" key, the same key the medium level activity reads
        // with getInt.
        intent.putExtra("id", drawableId);
        startActivity(intent);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed(), FLAG_ACTIVITY_CLEAR_TOP brings back an existing home screen
        // in the task and clears the activities above it, instead of stacking a new one.
        Intent intent = new Intent (this, PuzzlesHomeActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity (intent);
    }

}
