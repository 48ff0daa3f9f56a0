/*
 * setImage decodes the picture, cuts it into tiles tagged with Block records and shuffles them by
 * legal slides from the solved state, so the result stays solvable. onClick moves a tile only if
 * it shares an edge with the empty cell, and fires the callback once the board is solved. The
 * completed flag then blocks taps until the next setImage. onMeasure sizes tiles from the given
 * width and the picture's aspect ratio. onLayout places each child from its Block's current row
 * and column, so slide only updates fields and requests layout.
 */
package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenreria.priyanka.chopra.wallpapers.puzzle.model.Block;

import java.util.Random;

/**
 * Sliding puzzle: the picture cut into squareRootNum x squareRootNum tiles across the layout's
 * width, the bottom-right cell left empty. Each tile's Block keeps its own cell (position) and the
 * row (lTPosition) and column (wTPosition) it stands in now; a tap on a tile beside the empty cell
 * slides it there.
 */
public class PuzzleLayout extends ViewGroup implements View.OnClickListener {

    public interface OnCompleteCallback {
        void onComplete();
    }

    private final Random random = new Random();
    private OnCompleteCallback onCompleteCallback;
    private int squareRootNum;
    /**
     * These hold where the empty cell is now. slide swaps them with the moved tile's row and
     * column.
     */
    private int emptyRow, emptyColumn;
    /**
     * Height over width of the decoded picture, kept so onMeasure gives tiles the picture's shape
     * at any width. For example, a 1200 x 1800 picture gives 1.5.
     */
    private float pictureRatio;
    private boolean completed;

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompleteCallback(OnCompleteCallback onCompleteCallback) {
        this.onCompleteCallback = onCompleteCallback;
    }

    /**
     * Replaces the board with the picture of drawableId, shuffled by random legal moves.
     *
     * @throws IllegalArgumentException when drawableId is no image
     */
    public void setImage(int drawableId, int squareRootNum) {
        Bitmap picture = BitmapFactory.decodeResource(getResources(), drawableId);
        if (picture == null) {
            throw new IllegalArgumentException("No image for drawable " + drawableId);
        }
        removeAllViews();
        this.squareRootNum = squareRootNum;
        pictureRatio = (float) picture.getHeight() / picture.getWidth();
        // Integer division drops leftover pixels at the right and bottom edges. For example, a
        // width of 1001 cut into 4 gives tiles 250 pixels wide.
        int tileWidth = picture.getWidth() / squareRootNum;
        int tileHeight = picture.getHeight() / squareRootNum;
        // The loop creates squareRootNum squared minus 1 tiles, numbered row by row. For size 4
        // that is tiles 0 to 14, with tile 6 at row 1, column 2. Cell 15 stays empty.
        for (int position = 0; position < squareRootNum * squareRootNum - 1; position++) {
            int row = position / squareRootNum;
            int column = position % squareRootNum;
            ImageView tile = new ImageView(getContext());
            tile.setScaleType(ImageView.ScaleType.FIT_XY);
            tile.setImageBitmap(Bitmap.createBitmap(picture, column * tileWidth, row * tileHeight, tileWidth, tileHeight));
            tile.setTag(new Block(position, row, column));
            tile.setOnClickListener(this);
            addView(tile);
        }
        emptyRow = squareRootNum - 1;
        emptyColumn = squareRootNum - 1;
        // The shuffle makes 20 counted moves per cell, so 80 for 2 x 2. Picks not beside the empty
        // cell are skipped without counting. The loop also goes on while the board happens to be
        // solved, so the shuffle never ends solved.
        for (int moves = 0; moves < 20 * squareRootNum * squareRootNum || isSolved(); ) {
            View tile = getChildAt(random.nextInt(getChildCount()));
            if (isBesideEmpty((Block) tile.getTag())) {
                slide(tile);
                moves++;
            }
        }
        // This is reset after shuffling so taps on a new board work even after the last one was
        // solved.
        completed = false;
    }

    @Override
    public void onClick(View tile) {
        if (completed || !isBesideEmpty((Block) tile.getTag())) {
            return;
        }
        slide(tile);
        if (isSolved()) {
            completed = true;
            if (onCompleteCallback != null) {
                onCompleteCallback.onComplete();
            }
        }
    }

    private boolean isBesideEmpty(Block block) {
        // A distance sum of 1 means the same row and an adjacent column, or the reverse. For
        // example, with the empty cell at (1,1), a tile at (0,1) passes, while (0,0) gives 2 and
        // is refused.
        return Math.abs(block.lTPosition - emptyRow) + Math.abs(block.wTPosition - emptyColumn) == 1;
    }

    private void slide(View tile) {
        Block block = (Block) tile.getTag();
        int row = block.lTPosition;
        int column = block.wTPosition;
        block.lTPosition = emptyRow;
        block.wTPosition = emptyColumn;
        emptyRow = row;
        emptyColumn = column;
        requestLayout();
    }

    private boolean isSolved() {
        for (int i = 0; i < getChildCount(); i++) {
            Block block = (Block) getChildAt(i).getTag();
            // A tile is home when its number equals row times size plus column of where it stands.
            // For example, with size 3, tile 5 is home at row 1, column 2.
            if (block.position != block.lTPosition * squareRootNum + block.wTPosition) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Before the first setImage, squareRootNum is 0. The guard avoids dividing by zero and
        // measures a zero height.
        int tileWidth = squareRootNum == 0 ? 0 : width / squareRootNum;
        int tileHeight = (int) (tileWidth * pictureRatio);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, tileHeight * squareRootNum);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View tile = getChildAt(i);
            Block block = (Block) tile.getTag();
            int left = block.wTPosition * tile.getMeasuredWidth();
            int top = block.lTPosition * tile.getMeasuredHeight();
            tile.layout(left, top, left + tile.getMeasuredWidth(), top + tile.getMeasuredHeight());
        }
    }
}
