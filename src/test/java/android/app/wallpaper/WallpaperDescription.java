package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Gap of the test host, not of the app: Robolectric 4.18.1's wallpaper shadow names this API 36
 * class, which the SDK 35 jar lacks, so WallpaperManager does not load without it.
 */
public final class WallpaperDescription {

    /**
     * Each call returns a new, empty array: no crop hints.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
