package common;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Screens that draw under the status bar: the window lays out edge to edge with a transparent
 * status bar, and the status bar icons are switched between light (over a header image) and the
 * default dark (over the white toolbar).
 */
public final class EdgeToEdgeUtils {

    private EdgeToEdgeUtils() {
    }

    public static void applyEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons, for a light background. */
    public static void applyDefaultStatusBar(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Light status bar icons, for a dark or image background. */
    public static void applyLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }
}
