package app.location5;

import com.prilaria.location.SelectLocationActivity;

/**
 * Wires the callback straight into the activity field, so it must run before the activity needs
 * it.
 */
public final class SelectLocationHelper {
    public static void setLocationCallback(SelectLocationActivity activity, LocationPresenter locationCallback) {
        activity.presenter = locationCallback;
    }
}
