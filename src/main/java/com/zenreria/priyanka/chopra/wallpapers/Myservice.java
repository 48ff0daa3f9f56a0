package com.zenreria.priyanka.chopra.wallpapers;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/**
 * Started by WallpaperChange: sets the next picture of ImageAdapter's list as the wallpaper at
 * once, then every CHANGE_INTERVAL milliseconds, back to the first after the last, until stopped.
 */
public class Myservice extends Service implements Runnable {

    private static final String TAG = Myservice.class.getSimpleName();
    /** Time between two wallpaper changes. */
    static final long CHANGE_INTERVAL = 60 * 1000;

    /**
     * Posting to the main looper keeps run() and onStartCommand on one thread, so running and next
     * need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private int next;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while running only delivers the intent again: the timer already set goes on.
        if (!running) {
            running = true;
            run();
        }
        // If the system kills and recreates the service, the fresh fields start the cycle again at
        // IMAGES[0].
        return START_STICKY;
    }

    @Override
    public void run() {
        try {
            WallpaperManager.getInstance(getApplicationContext()).setResource(ImageAdapter.IMAGES[next]);
        } catch (IOException e) {
            Log.e(TAG, "Wallpaper not set", e);
        }
        // After index 39, next wraps to 0. It advances even when setResource failed, so a failing
        // picture is skipped, not retried.
        next = (next + 1) % ImageAdapter.IMAGES.length;
        handler.postDelayed(this, CHANGE_INTERVAL);
    }

    @Override
    public void onDestroy() {
        // Without this, the self-reposting run() would go on changing the wallpaper after the
        // service stops.
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
