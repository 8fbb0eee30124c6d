/*
 * Single-assignment holder for an asynchronous LabelAdapter2 result. A CountDownLatch of one marks
 * readiness, and the shared lock object serialises setResult and setFailedResult. setResult stores
 * the result and its status, opens the latch and then runs every PendingRemoval listener.
 * setFailedResult also marks the holder consumed, so any later real result is released rather than
 * stored. Subclasses supply createResult to turn a Status into a failed result.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.api.ClientConfig;
import com.google.android.libraries.navigation.internal.api.DropoffGuide;
import com.google.android.libraries.navigation.internal.api.LabelAdapter2;
import com.google.android.libraries.navigation.internal.api.Status;
import com.google.android.libraries.navigation.internal.api.Stop;
import com.google.android.libraries.navigation.internal.util.Checks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"unchecked", "RawType", "deprecation"})
public abstract class PendingResult extends DropoffGuide {

    // Count of one; isReady reports true once it reaches zero, and it never resets.
    private final CountDownLatch latch;
    // Set only by setFailedResult. Once true, setResult releases incoming results instead of
    // storing them.
    private boolean consumed;
    public final Object lock;
    public LabelAdapter2 result;
    public boolean resultSet;
    private volatile boolean cancelled;
    // Holds PendingRemoval entries; setResult runs each one once and then clears the list.
    public final ArrayList listeners;
    public Status status;
    public static final ThreadLocal threadFlag = new BooleanThreadLocal();

    @Deprecated
    PendingResult() {
        this.lock = new Object();
        this.latch = new CountDownLatch(1);
        this.listeners = new ArrayList();
        new AtomicReference();
        this.resultSet = false;
        new CallbackHandler(Looper.getMainLooper());
        new WeakReference(null);
    }

    protected abstract LabelAdapter2 createResult(Status status);

    // Only Stop results are released. A RuntimeException from release is swallowed so that cleanup
    // cannot interrupt the caller.
    public static void releaseQuietly(LabelAdapter2 result) {
        if (result instanceof Stop) {
            try {
                ((Stop) result).release();
            } catch (RuntimeException e) {
            }
        }
    }

    @Deprecated
    public final void setFailedResult(Status status) {
        synchronized (this.lock) {
            // An existing result wins, and the failure is ignored.
            if (!isReady()) {
                setResult(createResult(status));
                this.consumed = true;
            }
        }
    }

    public final void setResult(LabelAdapter2 result) {
        synchronized (this.lock) {
            // For example, after a disconnect failure, a late remote result arrives here and is
            // released instead of replacing the failure.
            if (this.consumed) {
                releaseQuietly(result);
                return;
            }
            isReady();
            // A second setResult without a consumed failure throws here.
            Checks.checkState(!isReady(), "Results have already been set");
            Checks.checkState(true, "Result has already been consumed");
            this.result = result;
            this.status = result.getStatus();
            // The latch is opened before listeners run, so isReady is already true while they
            // unregister.
            this.latch.countDown();
            ArrayList arrayList = (ArrayList) this.listeners;
            int size = arrayList.size();
            // Each unregister removes this result from its registry's resultsByCallback, so a
            // later dispatchFailure skips it.
            for (int i = 0; i < size; i++) {
                ((PendingRemoval) arrayList.get(i)).unregister();
            }
            this.listeners.clear();
        }
    }

    public final boolean isReady() {
        return this.latch.getCount() == 0;
    }

    @Deprecated
    protected PendingResult(Looper looper) {
        this.lock = new Object();
        this.latch = new CountDownLatch(1);
        this.listeners = new ArrayList();
        new AtomicReference();
        this.resultSet = false;
        new CallbackHandler(looper);
        new WeakReference(null);
    }

    protected PendingResult(ClientConfig apiClient) {
        this.lock = new Object();
        this.latch = new CountDownLatch(1);
        this.listeners = new ArrayList();
        new AtomicReference();
        this.resultSet = false;
        // The callback handler uses the client's looper rather than the main looper.
        Looper looper = apiClient.getLooper();
        new CallbackHandler(looper);
        new WeakReference(apiClient);
    }

}
