package app.location5;

import com.prilaria.location.NewSelectLocationActivity;
import com.prilaria.location.SelectLocationPresenter;

/**
 * Wires the callback straight into the activity field, so it must run before the activity needs
 * it.
 */
public final class NewSelectLocationHelper {
    public static void setLocationCallback(NewSelectLocationActivity activity, SelectLocationPresenter locationCallback) {
        activity.presenter = locationCallback;
    }
}
