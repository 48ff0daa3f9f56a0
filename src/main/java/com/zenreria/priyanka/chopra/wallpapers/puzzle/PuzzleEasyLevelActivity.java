package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.priyanka.chopra.wallpapers.ImageAdapter;
import com.zenreria.priyanka.chopra.wallpapers.R;

/**
 * The easy level, on PuzzleMediumLevelActivity's pattern without its ads: a 2 x 2 puzzle of the
 * picked drawable that moves on to the next drawable each time one is solved, and opens the level's
 * completed screen after the last.
 */
public class PuzzleEasyLevelActivity extends AppCompatActivity implements Runnable, View.OnTouchListener {

    PuzzleLayout puzzleLayout;
    int drawableId;
    /**
     * Tiles per side. Subclasses set this and the two classes below in their constructor, before
     * onCreate reads them.
     */
    int squareRootNum = 2;
    /** Opened after the last picture. */
    Class<?> completedActivity = Level1CompletedActivity.class;
    /** Where Back returns. */
    Class<?> selectionActivity = PuzzleSelectionEasyActivity.class;

    ImageView ivTips;

    TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        // The starting intent must carry extras with an int "id". Without the key, getInt gives 0,
        // which setImage rejects.
        drawableId = getIntent().getExtras().getInt("id");

        ivTips = findViewById(R.id.iv_tips);
        ivTips.setImageResource(drawableId);

        tvTips = findViewById(R.id.tv_tips);
        tvTips.setOnTouchListener(this);

        puzzleLayout = findViewById(R.id.activity_swipe_card);
        puzzleLayout.setImage(drawableId, squareRootNum);
        puzzleLayout.setOnCompleteCallback(new PuzzleLayout.OnCompleteCallback() {
            @Override
            public void onComplete() {
                Toast.makeText(PuzzleEasyLevelActivity.this, R.string.next, Toast.LENGTH_SHORT).show();
                // The 800 ms delay lets the toast and the solved board show before run() replaces
                // the board.
                puzzleLayout.postDelayed(PuzzleEasyLevelActivity.this, 800);
            }
        });
    }

    @Override
    public void run() {
        // Past the last picture of the image list the id is 0, no image, and setImage throws.
        drawableId = ImageAdapter.nextImage(drawableId);
        try {
            ivTips.setImageResource(drawableId);
            puzzleLayout.setImage(drawableId, squareRootNum);
        } catch (Exception e) {
            startActivity(new Intent(this, completedActivity));
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The selection is then brought back with CLEAR_TOP, closing
        // whatever sits above it.
        super.onBackPressed();
        Intent intent = new Intent(this, selectionActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Holding the tips text shows the whole picture; any later event of the gesture hides it.
        ivTips.setVisibility(event.getAction() == MotionEvent.ACTION_DOWN ? View.VISIBLE : View.GONE);
        // Consuming the DOWN event is what makes the MOVE and UP events of the gesture come here
        // to hide the picture again.
        return true;
    }
}
