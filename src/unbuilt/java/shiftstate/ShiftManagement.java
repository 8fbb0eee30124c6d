package shiftstate;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.graphql.OneTimeEvent;

/**
 * Courier shift management (the DradeLin shift screens): whether it is on for this courier, and
 * one-time events that ask the courier home list to reload the current shift (e.g. after a payment
 * method was set up).
 */
public final class ShiftManagement {

    public static final ShiftManagement INSTANCE = new ShiftManagement();

    /** Whether the shift features are on; off until set. */
    public static boolean enabled;

    private final MutableLiveData<OneTimeEvent<Boolean>> refreshEvents = new MutableLiveData<>();

    private ShiftManagement() {
    }

    public LiveData<OneTimeEvent<Boolean>> getRefreshEvents() {
        return refreshEvents;
    }

    /** Asks the observers to reload the current shift once. */
    public void requestRefresh() {
        refreshEvents.postValue(new OneTimeEvent<>(true));
    }
}
