package com.zenreria.priyanka.chopra.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Test helper: follows the app from one screen to the next as the system does. */
public final class Screens {

    private Screens() {
    }

    /** Asserts that from asked for an activity of the given class and returns that intent. */
    public static Intent opened(Activity from, Class<? extends Activity> expected) {
        // This takes the intent off the queue, so each call sees the next one; it gives null when
        // none was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing names makes a start that never happened fail as an assertion showing null,
        // rather than as a NullPointerException.
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that from asked for, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Building from the very intent hands its extras, such as a picked position, to the new
        // activity.
        return Robolectric.buildActivity(expected, opened(from, expected)).setup().get();
    }

    /**
     * Moves the fake clock forward by millis and runs every task that comes due, delayed posts
     * included.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
