/*
 * Gates the first launch. A private preference flag is read. If it is already set, the activity
 * forwards straight to SplashScreenActivity and closes. Otherwise it records the flag and stays on
 * screen, offering the privacy page or Continue.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class StartActivity extends AppCompatActivity {

    private Button btn_cn_start,btn_privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        btn_privacy = findViewById(R.id.btn_accept_privacy);

        btn_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() removes this screen. PrivacyWebActivity's OK button starts a fresh
                // instance of it.
                startActivity(new Intent(getApplicationContext(), PrivacyWebActivity.class));
                finish();
            }
        });

        btn_cn_start = findViewById(R.id.btn_continue_Start);
        btn_cn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplicationContext(), SplashScreenActivity.class));
                finish();

            }
        });

        // Both the preference file name and the key must stay the same. Renaming either one makes
        // returning users see this screen again.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "ActivityPREF", Context.MODE_PRIVATE);

        // Check whether this activity has been shown before
        boolean isActivityExecutedBefore = sharedPreferences.getBoolean("activity_executed", false);

        // The button listeners above are wired in both branches, but on later launches the
        // activity finishes before the user can tap them.
        if(isActivityExecutedBefore){
            Intent i = new Intent(this, SplashScreenActivity.class);
            startActivity(i);
            finish();
        }

        // First run: remember that this activity has been shown

        else{
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("activity_executed", true);
            // The flag is written as soon as the screen is first shown, not when a button is
            // pressed. Leaving without tapping Continue still marks it as seen. commit() writes
            // synchronously.
            editor.commit();

        }
    }
}
