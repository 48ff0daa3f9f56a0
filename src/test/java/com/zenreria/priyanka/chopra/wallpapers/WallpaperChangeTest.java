/*
 * This test drives the timed wallpaper changer under Robolectric. The Start button must request
 * Myservice. The service built from that intent sets picture 0 at once and the next picture after
 * each CHANGE_INTERVAL of main-looper time. After Stop and destroy, no further change happens.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import static com.zenreria.priyanka.chopra.wallpapers.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChangeTest {

    /**
     * The helper asks the shadow WallpaperManager whether the drawable at this list index was set.
     * The index appears in the failure message.
     */
    private static void assertWallpaper(int picture) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue("wallpaper " + picture, wallpaperManager.hasResourceWallpaper(ImageAdapter.IMAGES[picture]));
    }

    @Test
    public void startChangesTheWallpaperInListOrderUntilStop() {
        WallpaperChange screen = Robolectric.buildActivity(WallpaperChange.class).setup().get();
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        screen.findViewById(R.id.btn_text_Start).performClick();
        Intent start = system.getNextStartedService();
        assertEquals(Myservice.class.getName(), start.getComponent().getClassName());

        // The shadow application only records the start request, so the test creates the service
        // from that intent and calls onStartCommand itself.
        ServiceController<Myservice> service = Robolectric.buildService(Myservice.class, start).create().startCommand(0, 1);
        assertWallpaper(0);
        idle(Myservice.CHANGE_INTERVAL);
        assertWallpaper(1);
        // A second start while it runs adds no timer.
        service.startCommand(0, 2);
        assertWallpaper(1);
        idle(Myservice.CHANGE_INTERVAL);
        assertWallpaper(2);
        // After wallpaper 2, 38 more intervals set indexes 3 to 39 and then 0, which checks the
        // wrap-around.
        idle(38 * Myservice.CHANGE_INTERVAL);
        assertWallpaper(0);

        screen.findViewById(R.id.btn_text_Stop).performClick();
        assertEquals(Myservice.class.getName(), system.getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Picture 0 is unchanged one interval after destroy, so removeCallbacks cancelled the
        // pending change.
        idle(Myservice.CHANGE_INTERVAL);
        assertWallpaper(0);
    }
}
