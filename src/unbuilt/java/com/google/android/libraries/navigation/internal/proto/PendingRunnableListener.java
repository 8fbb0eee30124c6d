/*
 * Holds at most one pending task and runs it the first time an event carrying Boolean true
 * arrives, clearing it first so that it runs only once.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;

final class PendingRunnableListener implements EventListener2 {

    Runnable pendingRunnable;

    public PendingRunnableListener() {
    }

    @Override
    public final void onEvent(Event2 event) {
        Runnable runnable;
        boolean isEnabled = false;

        synchronized (this) {
            // The task is read and cleared under the lock but run outside it. That way the task
            // does not hold this object's lock, and another thread can set a new task in the
            // meantime. An event whose value is null or false leaves the task pending.
            runnable = this.pendingRunnable;

            Boolean booleanValue = (Boolean) event.getValue();

            if (booleanValue != null && booleanValue) {
                this.pendingRunnable = null;
                isEnabled = true;
            }
        }

        if (isEnabled && runnable != null) {
            runnable.run();
        }
    }

    final void setPendingRunnable(Runnable runnable) {
        synchronized (this) {
            this.pendingRunnable = runnable;
        }
    }
}
