package com.zenreria.priyanka.chopra.wallpapers.puzzle;

/**
 * The hard level: the easy level's play on a 4 x 4 board, with its own selection and completed
 * screens.
 */
public class PuzzleHardLevelActivity extends PuzzleEasyLevelActivity {

    /**
     * Set here, before onCreate reads the fields. A size of 4 gives 15 tiles.
     */
    public PuzzleHardLevelActivity() {
        squareRootNum = 4;
        completedActivity = Level3CompletedActivity.class;
        selectionActivity = PuzzleSelectionHardActivity.class;
    }
}
