package android.support.v7.app;

import android.app.Activity;

/**
 * Replacement for the support library's AppCompatActivity (not served by the registries reached
 * here): a plain framework Activity, whose theme gives the action bar.
 */
public class AppCompatActivity extends Activity {
}
