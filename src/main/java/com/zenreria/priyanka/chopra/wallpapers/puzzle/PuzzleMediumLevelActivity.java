/*
 * Runs one medium puzzle at a time: it reads a drawable id from the starting intent, shows that
 * image as a hint and hands it to PuzzleLayout to be cut into squareRootNum by squareRootNum
 * pieces. When PuzzleLayout reports a solved puzzle, the activity shows a toast and posts itself
 * as a Runnable 800 ms later, so run() loads the next image into both the hint and the puzzle.
 * Holding a finger on the tips text shows the full picture. When no further image can be set,
 * run() opens Level2CompletedActivity, after an AdMob interstitial if one is loaded. A Facebook
 * banner is added to the layout's banner container.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.priyanka.chopra.wallpapers.ImageAdapter;
import com.zenreria.priyanka.chopra.wallpapers.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Implements Runnable so it can post itself to puzzleLayout as the delayed step to the next image,
 * and OnTouchListener for the hint toggle on tvTips.
 */
public class PuzzleMediumLevelActivity extends AppCompatActivity implements Runnable, View.OnTouchListener {

    /**
     * Set in onCreate; the completion callback and run() both use it, and its postDelayed
     * schedules run() on the UI thread.
     */
    PuzzleLayout puzzleLayout;
    /**
     * Image now in play: first the intent's "id" extra, then replaced in run(); the hint and the
     * puzzle are both set from this one value, in onCreate and in run().
     */
    int drawableId;
    /**
     * Passed to PuzzleLayout.setImage with the drawable; with 3 the image is cut into 3
     * x 3 pieces.
     */
    int squareRootNum = 3;

    /**
     * Full picture shown as a hint while tvTips is pressed; onTouch toggles its visibility.
     */
    ImageView ivTips;
    
    TextView tvTips;



    //-------------------------------------------------- ADMOB AND FACEBOOK -------------------------------------------------------------------------------------------------------------------------
    private com.google.android.gms.ads.InterstitialAd mInter_adm_puzzle_Medium;
    private  com.facebook.ads.InterstitialAd mInter_FB_Puzzle_Medium;
    private com.facebook.ads.AdView adView_FB_Puzzle_Medium;

    private final String TAG = PuzzleMediumLevelActivity.class.getSimpleName();
    //-------------------------------------------------- ADMOB AND FACEBOOK -------------------------------------------------------------------------------------------------------------------------




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        // getExtras() is used without a check, so the starting intent must carry extras; if the
        // "id" key is absent, getInt returns 0.
        drawableId = getIntent().getExtras().getInt("id");

        //-------------------------------------------------- ADMOB AND FACEBOOK -------------------------------------------------------------------------------------------------------------------------

        //Initialize
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));


        //--------------------------------------------------   Interstitial Ads ADMOB     -------------------------------------------------------------------------------------------------------------------------
        mInter_adm_puzzle_Medium = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        mInter_adm_puzzle_Medium.setAdUnitId(getString(R.string.Int_Admob_Main));
        // Loaded here so it may be ready by the time run() reaches the end of the images; run()
        // shows it only when isLoaded() is true.
        mInter_adm_puzzle_Medium.loadAd(new AdRequest.Builder().build());

        //-------------------------------------------- FACEBOOK BANNER ---------------------------------------------------------------------------------------------------------------------------------------
        adView_FB_Puzzle_Medium = new AdView(this, getString(R.string.Banner_FB_Main), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer_Puzzle = findViewById(R.id.fb_banner_Puzzle);
        // The banner view is placed in the container from activity_puzzle before its ad is
        // requested.
        adContainer_Puzzle.addView(adView_FB_Puzzle_Medium);
        adView_FB_Puzzle_Medium.loadAd();

        //-------------------------------------------------- ADMOB AND FACEBOOK -------------------------------------------------------------------------------------------------------------------------


        ivTips = findViewById(R.id.iv_tips);
        ivTips.setImageResource(drawableId);

        tvTips = findViewById(R.id.tv_tips) ;
        // The touches go to tvTips, not to the image, so the hint appears only while the finger is
        // on the text.
        tvTips.setOnTouchListener(this);

        puzzleLayout = findViewById(R.id.activity_swipe_card);
        puzzleLayout.setImage(drawableId, squareRootNum);
        puzzleLayout.setOnCompleteCallback(new PuzzleLayout.OnCompleteCallback() {
            @Override
            public void onComplete() {
                // Called by PuzzleLayout once the pieces are back in order; the toast text comes
                // from R.string.next.
                Toast.makeText(PuzzleMediumLevelActivity.this, R.string.next, Toast.LENGTH_SHORT).show();
                // The 800 ms wait keeps the toast and the solved picture visible before run()
                // replaces them with the next image.
                puzzleLayout.postDelayed(PuzzleMediumLevelActivity.this, 800);
            }
        });
    }

    @Override
    public void run() {
        // Takes the next picture of the image list; after the last one the id is 0, which is no
        // image.
        drawableId = ImageAdapter.nextImage(drawableId);
        // When the new id does not resolve to an image, setImage throws, and the catch treats that
        // as the end of the level.
        try {
            ivTips.setImageResource(drawableId);
            puzzleLayout.setImage(drawableId, squareRootNum);

        } catch (Exception e) {

            if (mInter_adm_puzzle_Medium.isLoaded() && mInter_adm_puzzle_Medium != null) {
                // With a loaded ad, the completion screen is opened from onAdClosed below;
                // otherwise the else branch opens it at once.
                mInter_adm_puzzle_Medium.show();
                mInter_adm_puzzle_Medium.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Requests a fresh ad so that the same InterstitialAd object can be shown
                        // again later.
                        mInter_adm_puzzle_Medium.loadAd(new AdRequest.Builder().build());
                        Intent i = new Intent(PuzzleMediumLevelActivity.this, Level2CompletedActivity.class);
                        startActivity(i);
                    }
                });


            }
            else {
                // No loaded ad, so the completion screen opens straight away.
                Intent in = new Intent(this, Level2CompletedActivity.class);
                startActivity(in);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already started finishing this activity;
        // FLAG_ACTIVITY_CLEAR_TOP then brings back an existing medium selection screen in the task
        // and removes the activities above it, instead of adding a second copy.
        Intent intent = new Intent (this, PuzzleSelectionMediumActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity (intent);
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every action except ACTION_DOWN hides the hint, move events included, so the picture
        // stays visible only from the press until the next touch event.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            ivTips.setVisibility(View.GONE);
        }
        else {
            ivTips.setVisibility(View.VISIBLE);

        }
        // Returning true consumes the event; without consuming ACTION_DOWN, tvTips would not
        // receive the rest of the gesture and the hint would never be hidden.
        return true;
    }

}
