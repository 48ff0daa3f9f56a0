package android.support.v4.app;

import android.app.Activity;

/**
 * Replacement for the support library's ActivityCompat: hands the permission calls on to the
 * framework's own (minSdk 23 has them all).
 */
public class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
