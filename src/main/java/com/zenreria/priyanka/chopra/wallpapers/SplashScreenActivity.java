/*
 * A full-screen splash screen; the rest of this comment covers the timing. onCreate sets the
 * fullscreen flag, then initViews inflates the layout and starts loading the AdMob interstitial.
 * Each onResume posts a runnable on the splash body, and each onPause removes it if it has not yet
 * run. Leaving the screen during the wait therefore restarts the full delay on return. Once the
 * runnable fires, the rotate animation's end decides the path: show the interstitial and move on
 * when it closes, or move on at once.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows a splash for SPLASH_DURATION milliseconds, runs a rotate animation, then shows an AdMob
 * interstitial if ready before opening HomeActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    private final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Delay in milliseconds before the progress bar and animation start, counted from each
     * onResume.
     */
    private static final int SPLASH_DURATION=4000;
    private Context context;
    private Activity activity;
    private ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd interstitialAd_fb;
    private RelativeLayout relativeLayout;
    private ImageView imageview;

    private Animation rotateAnimation;
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews calls setContentView, so the layout is first drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Method for Initialization
        initVariables();

        //Method for Initialization for Views
        initViews();
    }

    private void initVariables() {

        context = getApplicationContext();
        activity = SplashScreenActivity.this;
    }

    private void initViews() {
        setContentView(R.layout.activity_splash);
        // The SDK is initialised with the app id before any ad object is created or loaded below.
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        interstitialAd = new InterstitialAd(SplashScreenActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.Int_Admob_Main));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts in onCreate, so the ad has the 4000 ms delay plus the animation's length
        // to become ready before isLoaded is checked.
        interstitialAd.loadAd(adRequest);


        progressBar = findViewById(R.id.progressBar);
        relativeLayout = findViewById(R.id.splashBody);
        imageview = findViewById(R.id.splashIcon);

        // Loaded once and reused. Each time the runnable runs, it starts this same animation
        // object.
        rotateAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
    }

    /**
     * Public no-argument overload used by both branches of the animation listener. finish()
     * removes the splash screen from the back stack, so Back from HomeActivity does not return
     * here.
     */
    public void startActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void initFunctionality() {
            // Posted from onResume and removed in onPause, so only one delayed run is pending and
            // none is left once the user leaves this screen.
            relativeLayout.postDelayed(splashRunnable = new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);

                imageview.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // If the ad is not ready when the animation ends, the app does not wait
                        // for it and goes straight to HomeActivity.
                        if(interstitialAd.isLoaded() && interstitialAd != null){
                            interstitialAd.show();
                            // The listener is set after show(); closing the ad reloads it and then
                            // moves on to HomeActivity.
                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();

                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        interstitialAd.loadAd(new AdRequest.Builder().build());
                                        startActivity();
                                    }
                            });
                        }
                        else{
                            startActivity();
                            Log.d("TAG", "The interstitial Ad wasn't loaded yet.");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        },SPLASH_DURATION);

    }
    @Override
    protected void onResume() {
        super.onResume();
        initFunctionality();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only cancels a runnable that is still pending. If it has already run, the animation and
        // any shown ad carry on.
        relativeLayout.removeCallbacks(splashRunnable);
    }
}
