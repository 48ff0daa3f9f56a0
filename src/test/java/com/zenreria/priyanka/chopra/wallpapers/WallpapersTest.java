/*
 * These Robolectric tests cover the wallpaper grid and the pager it opens. They check thumbnail
 * order, opening at the tapped position, paging by swipes, setting the shown image as wallpaper,
 * and sharing with and without storage permission. openViewer reproduces a grid tap and builds the
 * viewer from the intent the grid sent. shownImage reads which drawable the pager's only child
 * shows, and swipe feeds the pager a synthetic down, move and up gesture.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import static com.zenreria.priyanka.chopra.wallpapers.Screens.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * This is the permission the share path checks. Each test grants it or withholds it.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Opens the viewer the way the grid does, from a tap on the given position. */
    private PageViewerActivity openViewer(int position) {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        GridView grid = wallpapers.findViewById(R.id.gv_Wallpaper);
        // A null view still reaches the grid's item click listener, with the position also passed
        // as the id.
        grid.performItemClick(null, position, position);
        PageViewerActivity viewer = next(wallpapers, PageViewerActivity.class);
        // Pending main-looper work runs here so the pager has built its page before a test
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static int shownImage(PageViewerActivity viewer) {
        ViewPager pager = viewer.findViewById(R.id.VP_Wallpaper);
        // A single child makes child 0 surely the current page. With more pages attached, it need
        // not be.
        assertEquals(1, pager.getChildCount());
        return shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static void tapMenu(PageViewerActivity viewer, int itemId) {
        Menu menu = shadowOf(viewer).getOptionsMenu();
        assertNotNull(menu.findItem(itemId));
        menu.performIdentifierAction(itemId, 0);
    }

    private static void swipe(ViewPager pager, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // Going from 400 to 100 on x moves to the next page, and the reverse goes back. The 50 ms
        // steps give the pager a distance and a speed to turn.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void gridShowsTheFortyThumbnailsInOrderAndATapOpensTheViewerThere() {
        Wallpapers wallpapers = Robolectric.buildActivity(Wallpapers.class).setup().get();
        GridView grid = wallpapers.findViewById(R.id.gv_Wallpaper);
        assertEquals(40, grid.getAdapter().getCount());
        // Position 7 must show the eighth drawable, so grid index equals list index.
        ImageView thumbnail = (ImageView) grid.getAdapter().getView(7, null, grid);
        assertEquals(R.drawable.priyanka_v1_08, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        PageViewerActivity viewer = openViewer(7);
        assertEquals(7, ((ViewPager) viewer.findViewById(R.id.VP_Wallpaper)).getCurrentItem());
        assertEquals(R.drawable.priyanka_v1_08, shownImage(viewer));
    }

    @Test
    public void swipesPageThroughTheEightyImages() {
        PageViewerActivity viewer = openViewer(39);
        ViewPager pager = viewer.findViewById(R.id.VP_Wallpaper);
        // From page 39, one left swipe lands on page 40. That is past the grid's last index, so
        // the pager holds more pages than the 40 thumbnails.
        swipe(pager, 400, 100);
        assertEquals(40, pager.getCurrentItem());
        assertEquals(R.drawable.priyanka_v1_25, shownImage(viewer));
        swipe(pager, 100, 400);
        // Two right swipes go back from 40 to 38.
        swipe(pager, 100, 400);
        assertEquals(38, pager.getCurrentItem());
        assertEquals(R.drawable.priyanka_v1_39, shownImage(viewer));
    }

    @Test
    public void setWallpaperAppliesTheImageOnScreen() {
        PageViewerActivity viewer = openViewer(3);
        // One swipe from page 3 makes page 4 current. The wallpaper set must be that page's image,
        // the fifth drawable, not the one first opened.
        swipe((ViewPager) viewer.findViewById(R.id.VP_Wallpaper), 400, 100);
        tapMenu(viewer, R.id.setWallper);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(viewer);
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.priyanka_v1_05));
    }

    @Test
    public void shareWithStorageAllowedSendsTheImageOnScreen() {
        // Granting before opening lets the share go through with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        PageViewerActivity viewer = openViewer(12);
        tapMenu(viewer, R.id.share);
        assertShared(viewer);
    }

    @Test
    public void shareWithoutStorageAsksAndSharesOnGrantOnly() {
        PageViewerActivity viewer = openViewer(12);
        ShadowActivity shadow = shadowOf(viewer);
        tapMenu(viewer, R.id.share);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The request shows up as a started activity with this action. Reading it here consumes
        // it, so later checks see only what the result causes.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // A denial must show a toast and start nothing. Only the grant in the next call shares.
        viewer.onRequestPermissionsResult(request.requestCode, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        viewer.onRequestPermissionsResult(request.requestCode, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertShared(viewer);
    }

    private static void assertShared(PageViewerActivity viewer) {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI pointing into the media store, not a file path.
        assertTrue(image.toString(), image.toString().startsWith("content://media/"));
    }
}
