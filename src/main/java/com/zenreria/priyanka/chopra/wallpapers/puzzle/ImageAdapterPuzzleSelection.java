package com.zenreria.priyanka.chopra.wallpapers.puzzle;

import android.content.Context;

import com.zenreria.priyanka.chopra.wallpapers.ImageAdapter;

/**
 * The selection grids' thumbnails: the same 40 pictures in the same order as ImageAdapter, so a
 * grid position indexes the selection screens' images_drawable.
 */
public class ImageAdapterPuzzleSelection extends ImageAdapter {

    /**
     * Adds nothing: inheriting IMAGES keeps each selection position equal to the wallpaper grid's.
     */
    public ImageAdapterPuzzleSelection(Context context) {
        super(context);
    }
}
