package app.location5;

import com.prilaria.location.NewSelectLocationActivity;

/**
 * Wires the callback straight into the activity field, so it must run before the activity needs
 * it.
 */
public final class NewSelectLocationHelper {
    public static void setLocationCallback(NewSelectLocationActivity activity, CarouselBinding locationCallback) {
        activity.locationCallback = locationCallback;
    }
}
