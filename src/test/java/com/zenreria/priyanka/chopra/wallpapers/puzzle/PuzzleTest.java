/*
 * Robolectric tests that drive the puzzle screens: the home screen's three level buttons, each
 * level's picture grid, the play screen with its tips picture and sliding board, and the completed
 * screens. The board helpers read each tile's Block tag to find the cell it sits in and the cell
 * left empty, and they solve a 2 x 2 board by clicking tiles as a player would. Moves between
 * screens are checked through next and opened from Screens, with the flags of each back or home
 * intent.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import static com.zenreria.priyanka.chopra.wallpapers.Screens.idle;
import static com.zenreria.priyanka.chopra.wallpapers.Screens.next;
import static com.zenreria.priyanka.chopra.wallpapers.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreria.priyanka.chopra.wallpapers.ImageAdapter;
import com.zenreria.priyanka.chopra.wallpapers.R;
import com.zenreria.priyanka.chopra.wallpapers.puzzle.model.Block;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * Indexed like the rows of LEVELS: 0 is easy, 1 medium, 2 hard.
     */
    private static final int[] LEVEL_BUTTONS = {R.id.btn_text_level1, R.id.btn_text_level2, R.id.btn_text_level3};
    /**
     * Each row holds the selection, play and completed screens, in that order; the column is the
     * screen argument of level().
     */
    private static final Class<?>[][] LEVELS = {
            {PuzzleSelectionEasyActivity.class, PuzzleEasyLevelActivity.class, Level1CompletedActivity.class},
            {PuzzleSelectionMediumActivity.class, PuzzleMediumLevelActivity.class, Level2CompletedActivity.class},
            {PuzzleSelectionHardActivity.class, PuzzleHardLevelActivity.class, Level3CompletedActivity.class}};
    /**
     * The last of the 40 pictures; the board test expects setImage to throw a RuntimeException for
     * the id one past it.
     */
    private static final int LAST_PICTURE = ImageAdapter.IMAGES[39];

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> level(int level, int screen) {
        // The unchecked cast holds because every entry of LEVELS is an Activity subclass.
        return (Class<? extends Activity>) LEVELS[level][screen];
    }

    private static <T extends Activity> T openLevel(Class<T> levelClass, int picture) {
        // The picture's resource id goes in the "id" extra, and setup runs the activity through to
        // resumed before it is returned.
        return Robolectric.buildActivity(levelClass, new Intent().putExtra("id", picture)).setup().get();
    }

    private static Block block(View tile) {
        return (Block) tile.getTag();
    }

    /** The cell, row * 2 + column, that a tile of a 2 x 2 board stands in. */
    private static int cell(View tile) {
        // For example, a tile in row 1, column 0 gives cell 2.
        return block(tile).lTPosition * 2 + block(tile).wTPosition;
    }

    private static int emptyCell(PuzzleLayout board) {
        // The cells 0 to 3 add up to 6, and the three tiles cover all but one of them, so what is
        // left is the empty cell. For example, tiles in 0, 1 and 3 leave 6 - 4 = 2.
        int empty = 0 + 1 + 2 + 3;
        for (int i = 0; i < board.getChildCount(); i++) {
            empty -= cell(board.getChildAt(i));
        }
        return empty;
    }

    private static View tileAt(PuzzleLayout board, int cell) {
        for (int i = 0; i < board.getChildCount(); i++) {
            if (cell(board.getChildAt(i)) == cell) {
                return board.getChildAt(i);
            }
        }
        // Reached when the cell asked for is the empty one.
        throw new AssertionError("no tile at " + cell);
    }

    private static boolean solved(PuzzleLayout board) {
        for (int i = 0; i < board.getChildCount(); i++) {
            // A tile's Block.position is taken as its home cell, so the board is solved once every
            // tile stands in its own cell.
            if (block(board.getChildAt(i)).position != cell(board.getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Solves a 2 x 2 board as a player would, moving the empty cell round the ring one way. */
    private static void solve(PuzzleLayout board) {
        // Neighbours on this ring always share a side. Each click moves the tile after the empty
        // cell into it, so the gap walks round the ring and the three tiles rotate. On a 2 x 2
        // board, this walk passes through all 12 arrangements a solvable board can take, so 12
        // clicks bound the search.
        int[] ring = {0, 1, 3, 2};
        for (int move = 0; move < 12 && !solved(board); move++) {
            int step = 0;
            while (ring[step] != emptyCell(board)) {
                step++;
            }
            tileAt(board, ring[(step + 1) % 4]).performClick();
        }
        // Fails if 12 clicks round the ring never reach the solved order.
        assertTrue(solved(board));
    }

    @Test
    public void levelButtonsOpenTheirSelectionsAndBackReturnsToPuzzlesHome() {
        PuzzlesHomeActivity home = Robolectric.buildActivity(PuzzlesHomeActivity.class).setup().get();
        for (int level = 0; level < 3; level++) {
            home.findViewById(LEVEL_BUTTONS[level]).performClick();
            // The click must open that level's selection screen.
            Activity selection = next(home, level(level, 0));
            selection.onBackPressed();
            // Equality with the flag alone means back must set CLEAR_TOP and no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened(selection, PuzzlesHomeActivity.class).getFlags());
        }
    }

    @Test
    public void aTapInASelectionOpensItsLevelWithThatPictureAndBackReturnsToTheSelection() {
        for (int level = 0; level < 3; level++) {
            Activity selection = Robolectric.buildActivity(level(level, 0)).setup().get();
            GridView grid = selection.findViewById(R.id.gv_Wallpaper);
            // One grid item for each of the 40 pictures.
            assertEquals(40, grid.getAdapter().getCount());
            // Clicks position 5 with id 5; no item view is passed.
            grid.performItemClick(null, 5, 5);
            Activity play = next(selection, level(level, 1));

            ImageView tips = play.findViewById(R.id.iv_tips);
            assertEquals(ImageAdapter.IMAGES[5], shadowOf(tips.getDrawable()).getCreatedFromResId());
            PuzzleLayout board = play.findViewById(R.id.activity_swipe_card);
            // The board has (level + 2) squared cells less the empty one: 3 tiles on easy, 8 on
            // medium, 15 on hard.
            assertEquals((level + 2) * (level + 2) - 1, board.getChildCount());

            play.onBackPressed();
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened(play, level(level, 0)).getFlags());
        }
    }

    @Test
    public void holdingTheTipsShowsTheWholePicture() {
        PuzzleEasyLevelActivity play = openLevel(PuzzleEasyLevelActivity.class, ImageAdapter.IMAGES[0]);
        TextView tvTips = play.findViewById(R.id.tv_tips);
        long time = SystemClock.uptimeMillis();
        // The picture must show while the tips text is held and hide when it is released 500 ms
        // later.
        tvTips.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, play.findViewById(R.id.iv_tips).getVisibility());
        tvTips.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, play.findViewById(R.id.iv_tips).getVisibility());
    }

    @Test
    public void tilesBesideTheEmptyCellSlideAndCompletionIsCalledOnce() {
        PuzzleLayout board = new PuzzleLayout(RuntimeEnvironment.getApplication(), null);
        // A one-element array so that the lambda can count calls.
        int[] completions = {0};
        board.setOnCompleteCallback(() -> completions[0]++);
        // Size 2 gives a 2 x 2 board of three tiles, and the following check shows that setImage
        // leaves it unsolved.
        board.setImage(ImageAdapter.IMAGES[0], 2);
        assertEquals(3, board.getChildCount());
        assertFalse(solved(board));

        // Exactly 400 wide with a free height, so each tile should be 400 / 2 = 200 wide, with its
        // left edge at column * 200: column 1 starts at 200.
        board.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        board.layout(0, 0, 400, board.getMeasuredHeight());
        for (int i = 0; i < 3; i++) {
            View tile = board.getChildAt(i);
            assertEquals(200, tile.getWidth());
            assertEquals(block(tile).wTPosition * 200, tile.getLeft());
        }

        // The empty cell's diagonal neighbour stays; an orthogonal one slides into the empty cell.
        int empty = emptyCell(board);
        // 3 - empty is the diagonal cell: 0 with 3, 1 with 2.
        View diagonal = tileAt(board, 3 - empty);
        diagonal.performClick();
        assertEquals(3 - empty, cell(diagonal));
        // empty ^ 1 flips the column, giving the neighbour in the same row: 2 gives 3.
        View beside = tileAt(board, empty ^ 1);
        beside.performClick();
        assertEquals(empty, cell(beside));

        solve(board);
        assertEquals(1, completions[0]);
        for (int i = 0; i < 3; i++) {
            // Clicks on a solved board must move no tile and call back no second time.
            board.getChildAt(i).performClick();
        }
        assertTrue(solved(board));
        assertEquals(1, completions[0]);

        assertThrows(RuntimeException.class, () -> board.setImage(LAST_PICTURE + 1, 2));
    }

    @Test
    public void aSolvedPictureMovesOnAndTheLastOpensTheCompletedScreen() {
        // The second-last picture, so that one solve moves play on to the last picture.
        PuzzleEasyLevelActivity play = openLevel(PuzzleEasyLevelActivity.class, ImageAdapter.IMAGES[38]);
        PuzzleLayout board = play.findViewById(R.id.activity_swipe_card);
        solve(board);
        assertEquals(play.getString(R.string.next), ShadowToast.getTextOfLatestToast());
        // The checks after this expect the next picture to be on the board by 800 ms.
        idle(800);
        ImageView tips = play.findViewById(R.id.iv_tips);
        assertEquals(LAST_PICTURE, shadowOf(tips.getDrawable()).getCreatedFromResId());
        // The new picture's board must start unsolved again.
        assertFalse(solved(board));

        solve(board);
        idle(800);
        // Solving the last picture must open the easy level's completed screen.
        Level1CompletedActivity completed = next(play, Level1CompletedActivity.class);
        assertEquals("Easy level completed!", ((TextView) completed.findViewById(R.id.tv_completed)).getText().toString());
        completed.findViewById(R.id.btn_puzzles_home).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened(completed, PuzzlesHomeActivity.class).getFlags());
    }

    @Test
    public void mediumAndHardLevelsEndOnTheirCompletedScreensAfterTheLastPicture() {
        String[] names = {"Medium", "Hard"};
        for (int level = 1; level < 3; level++) {
            Activity play = openLevel(level(level, 1), LAST_PICTURE);
            ((Runnable) play).run();
            Activity completed = next(play, level(level, 2));
            assertEquals(names[level - 1] + " level completed!",
                    ((TextView) completed.findViewById(R.id.tv_completed)).getText().toString());
        }
    }
}
