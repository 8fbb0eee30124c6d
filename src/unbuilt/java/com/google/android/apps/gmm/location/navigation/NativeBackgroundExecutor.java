/*
 * Wraps a native task queue, addressed by nativePointer, and runs it either on a supplied Executor
 * or on the calling thread. A one-permit semaphore lets at most one queue run happen at a time.
 * scheduleQueueExecution posts a run only when the queue is non-empty and the permit is free, and
 * that task releases the permit when it finishes. executeQueueNow blocks for the permit instead,
 * and destroy takes the permit before deleting the native object, so it waits for any active run.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.abb.av_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

final class NativeBackgroundExecutor {
    /**
     * Becomes zero after destroy; volatile so the executor thread reads the value written under
     * the lock.
     */
    public volatile long nativePointer;
    private final Executor executor;
    // Held while the native queue is being executed.
    private final Semaphore executionPermit;

    private static native long nativeCreateNativeBackgroundExecutor();

    private final native void nativeDeleteNativeBackgroundExecutor(long pointer);

    private final native void nativeExecuteQueue(long pointer);

    private static native boolean nativeInitClass();

    private final native int nativeQueueSize(long pointer);

    static {
        // Runs once at class load, so native setup is done before any constructor calls the native
        // create method.
        NativeHelper.a();
        nativeInitClass();
    }

    public NativeBackgroundExecutor(Executor executor) {
        this.executor = executor;
        this.executionPermit = new Semaphore(1);
        this.nativePointer = nativeCreateNativeBackgroundExecutor();
    }

    // Frees the native executor; the permit is kept so that no further queue run can start.
    public final synchronized void destroy() {
        if (this.nativePointer != 0) {
            // Waiting here keeps the native object alive until a running queue task releases the
            // permit.
            this.executionPermit.acquireUninterruptibly();
            nativeDeleteNativeBackgroundExecutor(this.nativePointer);
            this.nativePointer = 0L;
        }
    }

    public final synchronized void scheduleQueueExecution() {
        av_2.b(this.nativePointer != 0);
        if (nativeQueueSize(this.nativePointer) != 0) {
            // If the permit is taken, a run is already active or posted, and this request is
            // dropped rather than queued.
            if (this.executionPermit.tryAcquire()) {
                this.executor.execute(() -> {
                    try {
                        av_2.b(this.nativePointer != 0);
                        av_2.b(this.executionPermit.availablePermits() == 0);
                        nativeExecuteQueue(this.nativePointer);
                    } finally {
                        this.executionPermit.release();
                    }
                });
            }
        }
    }

    public final synchronized void executeQueueNow() {
        // Unlike scheduleQueueExecution, this waits for the permit, so it runs only after any
        // in-flight executor task.
        this.executionPermit.acquireUninterruptibly();
        try {
            av_2.b(this.nativePointer != 0);
            nativeExecuteQueue(this.nativePointer);
        } finally {
            this.executionPermit.release();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The zero check in destroy makes this a no-op after an explicit destroy.
        destroy();
    }
}
