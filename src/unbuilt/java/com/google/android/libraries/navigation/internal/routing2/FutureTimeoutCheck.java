/*
 * Checks whether a Future has finished at the moment this Runnable runs. If it has not, the code
 * formats a message from the label and the timeout in seconds, then emits a log entry through the
 * shared logger. It never cancels the future, waits on it or retries.
 */
package com.google.android.libraries.navigation.internal.routing2;

import java.util.concurrent.Future;

public final class FutureTimeoutCheck implements Runnable {
    public final Future future;
    public final String label;
    public final int timeoutSeconds;

    public FutureTimeoutCheck(Future future, String label, int timeoutSeconds) {
        this.future = future;
        this.label = label;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public final void run() {
        com.google.android.libraries.navigation.internal.ia.aq_2.n.f();
        // A future that completed, failed or was cancelled counts as done, so none of these
        // produces output.
        if (!future.isDone()) {
            int seconds = this.timeoutSeconds;
            Object[] args = new Object[2];
            args[0] = label;
            args[1] = seconds;
            String format = String.format("[b/110101804] Future for '%s' did not complete after %s seconds", args);
            com.google.android.libraries.navigation.internal.yk.z_2 logger = com.google.android.libraries.navigation.internal.yk.j_2.b;
            new ProcessingException(format);
            ((com.google.android.libraries.navigation.internal.yk.h_2) logger.F(51)).o();
        }
    }
}
