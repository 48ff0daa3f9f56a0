/*
 * One completion screen serves all three levels through subclassing. The heading is a format
 * string filled with the activity title, so each subclass's manifest label yields its own text.
 * The single button returns to the puzzles home.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenreria.priyanka.chopra.wallpapers.R;

/**
 * Says that the level named by the activity's label (Easy) is completed; its button goes back to
 * PuzzlesHomeActivity.
 */
public class Level1CompletedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_completed);

        ((TextView) findViewById(R.id.tv_completed)).setText(getString(R.string.level_completed, getTitle()));

        Button btn_puzzles = findViewById(R.id.btn_puzzles_home);
        btn_puzzles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Level1CompletedActivity.this, PuzzlesHomeActivity.class);
                // CLEAR_TOP closes whatever sits above an existing puzzles home in the task, this
                // screen and the level included, instead of stacking a second home.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
