/*
 * These Robolectric tests follow the path from the launcher screen to the home menu. They cover
 * first and later launches, the privacy page round trip, the splash timing and the home menu's
 * buttons. Each test clicks views and then checks, through the Screens helpers, which activity the
 * current one asked for. Where the flow continues, it builds the next screen from that intent.
 */
package com.zenreria.priyanka.chopra.wallpapers;

import static com.zenreria.priyanka.chopra.wallpapers.Screens.idle;
import static com.zenreria.priyanka.chopra.wallpapers.Screens.next;
import static com.zenreria.priyanka.chopra.wallpapers.Screens.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zenreria.priyanka.chopra.wallpapers.puzzle.PuzzlesHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void firstLaunchOffersPolicyOrContinueAndLaterLaunchesForwardToSplash() {
        StartActivity first = launch();
        assertFalse(first.isFinishing());
        // On first launch nothing starts until the user chooses.
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(R.id.btn_continue_Start).performClick();
        opened(first, SplashScreenActivity.class);
        assertTrue(first.isFinishing());

        // This second launch is in the same test because it relies on state left by the continue
        // click above, and it must forward at once.
        StartActivity later = launch();
        opened(later, SplashScreenActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void privacyPageLoadsPolicyAndOkReturnsToStart() {
        StartActivity start = launch();
        start.findViewById(R.id.btn_accept_privacy).performClick();
        PrivacyWebActivity privacy = next(start, PrivacyWebActivity.class);
        WebView webView = privacy.findViewById(R.id.webView1);
        // The web view's last loaded address must be the policy page.
        assertEquals("http://policy-site.example/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());

        privacy.findViewById(R.id.btn_ok_web).performClick();
        opened(privacy, StartActivity.class);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void splashWaitsThenShowsProgressAndOpensHomeAfterTheAnimation() {
        StartActivity start = launch();
        start.findViewById(R.id.btn_continue_Start).performClick();
        SplashScreenActivity splash = next(start, SplashScreenActivity.class);
        View progressBar = splash.findViewById(R.id.progressBar);

        // At 3900 ms, still before the 4000 ms mark, the bar must be hidden and nothing started.
        idle(3900);
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The home screen opens from the end of the rotate animation, which starts at 4000 ms.
        idle(1200);
        // At 5100 ms in total, passing requires the animation to have ended and requested the home
        // screen.
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        opened(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackFromPuzzlesReturnsHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_text_wallpapers).performClick();
        opened(home, Wallpapers.class);
        home.findViewById(R.id.btn_text_change).performClick();
        opened(home, WallpaperChange.class);
        home.findViewById(R.id.btn_text_puzzles).performClick();
        PuzzlesHomeActivity puzzles = next(home, PuzzlesHomeActivity.class);

        // Called directly, Back must both finish the puzzles home and explicitly request
        // HomeActivity.
        puzzles.onBackPressed();
        assertTrue(puzzles.isFinishing());
        opened(puzzles, HomeActivity.class);
    }
}
