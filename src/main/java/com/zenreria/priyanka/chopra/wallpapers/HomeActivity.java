/*
 * The home menu binds three layout rows to one shared click handler. onClick then routes by the
 * clicked view's id: one row opens the wallpaper grid, one the wallpaper changer and one the
 * puzzles home. Each screen opens with an explicit intent on top of this one.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.zenreria.priyanka.chopra.wallpapers.puzzle.PuzzlesHomeActivity;

/**
 * Home menu opened by the splash: the wallpaper grid, the wallpaper changer and the puzzles.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are LinearLayout rows, not buttons, so the whole row takes the click.
     */
    private LinearLayout btn_Wallpapers, btn_Change, btn_Puzzles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        btn_Wallpapers = findViewById(R.id.btn_text_wallpapers);
        btn_Change = findViewById(R.id.btn_text_change);
        btn_Puzzles = findViewById(R.id.btn_text_puzzles);
        // All three rows share one listener that tells them apart by view id. A new row needs both
        // a listener here and a branch in onClick.
        btn_Wallpapers.setOnClickListener(this);
        btn_Change.setOnClickListener(this);
        btn_Puzzles.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view whose id matches no branch starts nothing.
        if (view.getId() == R.id.btn_text_wallpapers) {
            startActivity(new Intent(HomeActivity.this, Wallpapers.class));
        } else if (view.getId() == R.id.btn_text_change) {
            startActivity(new Intent(HomeActivity.this, WallpaperChange.class));
        } else if (view.getId() == R.id.btn_text_puzzles) {
            startActivity(new Intent(HomeActivity.this, PuzzlesHomeActivity.class));
        }
    }
}
