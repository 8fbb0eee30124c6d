/*
 * Runs the cleanup loop for WeakIdentityMap's shared reference queue. It blocks until the
 * collector enqueues a reference, then removes each IdentityWeakReference from its owner map. It
 * first lowers its own thread priority and carries on if that is refused. It leaves the loop only
 * when interrupted.
 */
package com.google.android.libraries.navigation.internal.mv;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class CleanupRunnable implements Runnable {
    @Override
    public final void run() {
        ReferenceQueue referenceQueue = WeakIdentityMap.referenceQueue;
        try {
            // In android.os.Process, 10 is the background priority level.
            android.os.Process.setThreadPriority(10);
        } catch (SecurityException e) {
            String obj = e.toString();
            System.out.println("SecurityException while setting priority for Curvular WeakIdentityMap.cleanupThread. Continuing with default priority: ".concat(obj));
        }
        while (true) {
            try {
                Reference ref = WeakIdentityMap.referenceQueue.remove();
                if (ref instanceof IdentityWeakReference) {
                    ((IdentityWeakReference) ref).removeFromMap();
                }
            } catch (InterruptedException unused) {
                return;
            }
        }
    }
}
