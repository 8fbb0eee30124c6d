/*
 * Thin wrapper around a private Recorder. setListener and reset set or clear its event, while
 * register and unregister add or remove a listener, paired with an executor, in the recorder's
 * listener collection.
 */
package com.google.android.libraries.navigation.internal.relay;

import com.google.android.libraries.navigation.internal.sy.NavEvent;
import com.google.android.libraries.navigation.internal.recording.EventListener2;
import com.google.android.libraries.navigation.internal.recording.Recorder;

import java.util.concurrent.Executor;

public final class NavEventRelay {

    private final Recorder delegate = new Recorder();

    public void reset() {
        delegate.setEvent(null);
    }

    public void setListener(NavEvent event) {
        delegate.setEvent(event);
    }

    public void register(EventListener2 event, Executor event2) {
        delegate.listeners.add(event, event2);
    }

    public void unregister(EventListener2 event) {
        delegate.listeners.remove(event);
    }

}
