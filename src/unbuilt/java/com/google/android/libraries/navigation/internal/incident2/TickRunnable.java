/*
 * Finishes a Session's host prompt when run. Session.start schedules it 2000 ms ahead once
 * firstRun is false.
 */
package com.google.android.libraries.navigation.internal.incident2;

public final class TickRunnable implements Runnable {
    public final Session session;

    public TickRunnable(Session session) {
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.session.host.finish();
    }
}
