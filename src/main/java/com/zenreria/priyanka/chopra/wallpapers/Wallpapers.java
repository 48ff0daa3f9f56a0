/*
 * Shows the wallpapers in a grid, with an AdMob banner. Tapping a cell opens PageViewerActivity at
 * that cell's position, passed as the "id" extra. If the interstitial has already loaded, it is
 * shown first, and the viewer opens only after the ad is closed. The ad is then reloaded for the
 * next tap. If the interstitial is not ready, the viewer opens at once.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Wallpapers extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = Wallpapers.class.getSimpleName();
    private com.google.android.gms.ads.AdView adView_Wallpaper;
    private com.facebook.ads.AdView adViewFB;
    private InterstitialAd mInter_Adm_Wp;
    private com.facebook.ads.InterstitialAd mInter_FB_Wp;
    private GridView gridView_Wp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);

        MobileAds.initialize(this, getString(R.string.Admob_App_Id));
        // Created once per activity and reused for every tap. It starts loading immediately so it
        // may be ready by the first tap.
        mInter_Adm_Wp = new InterstitialAd(getApplicationContext());
        mInter_Adm_Wp.setAdUnitId(getString(R.string.Int_Admob_Main));
        mInter_Adm_Wp.loadAd(new AdRequest.Builder().build());

        adView_Wallpaper = findViewById(R.id.admob_banner_wp);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView_Wallpaper.loadAd(adRequest);

        gridView_Wp = findViewById(R.id.gv_Wallpaper);
        // The grid's cell positions are passed unchanged to PageViewerActivity, which uses them as
        // indexes into its own image array.
        gridView_Wp.setAdapter(new ImageAdapter(getApplicationContext()));

        gridView_Wp.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // A new listener is attached on each tap, replacing the previous one. The final position
        // parameter lets onAdClosed open the cell that was tapped.
        if (mInter_Adm_Wp.isLoaded() && mInter_Adm_Wp != null) {
            mInter_Adm_Wp.show();
            mInter_Adm_Wp.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloads before navigating, so a later tap can show another interstitial.
                    mInter_Adm_Wp.loadAd(new AdRequest.Builder().build());
                    Intent newactivity = new Intent(
                            Wallpapers.this,
                            PageViewerActivity.class);

                    // "id" is the key PageViewerActivity reads with getInt. Both sides must use
                    // the same key.
                    newactivity.putExtra("id", position);
                    startActivity(newactivity);
                }
            });

        }else
            {
            // Same navigation as onAdClosed, without the ad. This path is taken whenever the ad
            // has not finished loading.
            Intent newactivity = new Intent(
                    Wallpapers.this,
                    PageViewerActivity.class);

            newactivity.putExtra("id", position);
            startActivity(newactivity);

        }
    }
}
