/*
 * This class holds the one ordered list of wallpaper drawables and serves it to a grid. getCount,
 * getItem and getItemId all index the same static array. getView turns a position into a square,
 * centre-cropped thumbnail and reuses a recycled view when the grid passes one. nextImage walks
 * the same array to give the puzzle levels their following picture.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Square thumbnails of priyanka_v1_01 to priyanka_v1_40 in that order, so grid position N is
 * pager index N.
 */
public class ImageAdapter extends BaseAdapter {

    /** The wallpapers in order; the puzzle grids and Myservice use the same list. */
    public static final int[] IMAGES = {
            R.drawable.priyanka_v1_01, R.drawable.priyanka_v1_02, R.drawable.priyanka_v1_03, R.drawable.priyanka_v1_04,
            R.drawable.priyanka_v1_05, R.drawable.priyanka_v1_06, R.drawable.priyanka_v1_07, R.drawable.priyanka_v1_08,
            R.drawable.priyanka_v1_09, R.drawable.priyanka_v1_10, R.drawable.priyanka_v1_11, R.drawable.priyanka_v1_12,
            R.drawable.priyanka_v1_13, R.drawable.priyanka_v1_14, R.drawable.priyanka_v1_15, R.drawable.priyanka_v1_16,
            R.drawable.priyanka_v1_17, R.drawable.priyanka_v1_18, R.drawable.priyanka_v1_19, R.drawable.priyanka_v1_20,
            R.drawable.priyanka_v1_21, R.drawable.priyanka_v1_22, R.drawable.priyanka_v1_23, R.drawable.priyanka_v1_24,
            R.drawable.priyanka_v1_25, R.drawable.priyanka_v1_26, R.drawable.priyanka_v1_27, R.drawable.priyanka_v1_28,
            R.drawable.priyanka_v1_29, R.drawable.priyanka_v1_30, R.drawable.priyanka_v1_31, R.drawable.priyanka_v1_32,
            R.drawable.priyanka_v1_33, R.drawable.priyanka_v1_34, R.drawable.priyanka_v1_35, R.drawable.priyanka_v1_36,
            R.drawable.priyanka_v1_37, R.drawable.priyanka_v1_38, R.drawable.priyanka_v1_39, R.drawable.priyanka_v1_40};

    /** The picture after drawableId in IMAGES, or 0, which is no image, after the last one. */
    public static int nextImage(int drawableId) {
        // The loop starts at 1 and compares the previous slot, so the value returned is always the
        // successor. For example, the id at index 0 returns the id at index 1. The id at index 39
        // is never compared, because the last pass checks index 38, so it falls through. An id
        // that is not in the list falls through the same way.
        for (int i = 1; i < IMAGES.length; i++) {
            if (IMAGES[i - 1] == drawableId) {
                return IMAGES[i];
            }
        }
        // The easy and hard levels pass this 0 on to setImage, catch the failure and open their
        // completed screen.
        return 0;
    }

    private final Context context;
    /**
     * The pixel size is read once in the constructor and used for both sides of every thumbnail.
     */
    private final int thumbSize;

    public ImageAdapter(Context context) {
        this.context = context;
        thumbSize = context.getResources().getDimensionPixelSize(R.dimen.thumb_size);
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Object getItem(int position) {
        return IMAGES[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id. Callers get the drawable from getItem or from IMAGES.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a freshly created view gets layout params and a scale type. A recycled view already
        // carries them, so only its image is swapped.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new GridView.LayoutParams(thumbSize, thumbSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(IMAGES[position]);
        return imageView;
    }
}
