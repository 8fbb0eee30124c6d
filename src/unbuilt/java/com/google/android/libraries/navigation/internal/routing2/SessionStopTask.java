/*
 * Deactivates one SessionController. NavigationSession2.a() queues this task on the engine's
 * callbackExecutor after clearing the active controller.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class SessionStopTask implements Runnable {
    public final SessionController task;

    public SessionStopTask(SessionController sessionController) {
        this.task = sessionController;
    }

    @Override
    public final void run() {
        int marker = NavigationSession.initMarker;
        this.task.deactivate();
    }
}
