/*
 * Acts as an experiment config whose real delegate arrives later. Reads block on a latch until
 * setDelegate stores the delegate and counts the latch down, then they forward to it. The first
 * update call supplies the delegate by building a ClientParameters from its arguments, and later
 * calls forward to the snapshot. getSnapshot turns any other delegate type into a ClientParameters
 * built from its values and installs it.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.concurrency.LatchFactory;
import com.google.android.libraries.navigation.internal.concurrentutil.Latches;
import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.routing.ConfigMessage;
import com.google.android.libraries.navigation.internal.experimentproto.ExperimentType;
import com.google.android.libraries.navigation.internal.config.ConfigHandle;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.ExperimentConfigBase;
import com.google.android.libraries.navigation.internal.config.NavigationInfo;
import com.google.android.libraries.navigation.internal.config.ProxyFactory;
import com.google.android.libraries.navigation.internal.session.SessionInfo;
import com.google.android.libraries.navigation.internal.threadcheck.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Experiment config that blocks callers until a delegate has been set with {@link #setDelegate}
 * and then forwards calls to that delegate.
 */
public final class LazyExperimentsSnapshot extends ExperimentConfigBase {
    private final FormatterKey groupIds;
    private final ContextProvider primaryExecutor;
    private final ContextProvider secondaryExecutor;
    private final Clock clock;
    private final CountDownLatch loadedLatch;

    /**
     * Volatile, so threads that read without the lock see it once set; null means no delegate yet,
     * and readers then wait on loadedLatch.
     */
    private volatile ExperimentConfig delegate;

    /**
     * Written only when the default ThreadChecker is enabled, and overwritten by each wait: the
     * clock difference measured around one blocking wait.
     */
    public Lookup loadDurationMs = Absent.INSTANCE;

    public LazyExperimentsSnapshot(LatchFactory latchFactory, ContextProvider primaryExecutor,
        ContextProvider secondaryExecutor, Clock clock, Set set) {
        this.loadedLatch = LatchFactory.newLatch();
        this.delegate = null;
        this.loadDurationMs = Absent.INSTANCE;
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
        this.clock = clock;
        this.groupIds = FormatterKey.copyOf(set);
    }

    @Override
    public ConfigMessage getExperimentValue(final ExperimentType key) {
        // The key is passed on so that the trace label of a blocking wait names this experiment.
        return loadDelegate(key).getExperimentValue(key);
    }

    @Override
    public Map getExperiments() {
        throw null;
    }

    @Override
    public long getTimestamp() {
        return getDelegate().getTimestamp();
    }

    @Override
    public SessionInfo getSessionInfo() {
        return getDelegate().getSessionInfo();
    }

    @Override
    public String getVersionName() {
        throw null;
    }

    @Override
    public List getLegacyFlags() {
        throw null;
    }

    @Override
    public int getVersionCode() {
        // Does not block: with no delegate yet, 1 is returned.
        if (this.delegate != null) {
            return getDelegate().getVersionCode();
        }
        return 1;
    }

    @Override
    public ConfigHandle getHandle(Function3 function3) {
        return getDelegate().getHandle(function3);
    }

    @Override
    public ProxyFactory getFactory() {
        // The cast works only once the delegate is a ClientParameters; any other delegate type
        // makes it throw ClassCastException.
        return ((ClientParameters) getDelegate()).proxyFactory;
    }

    public ExperimentConfig getDelegate() {
        return loadDelegate(null);
    }

    private ExperimentConfig loadDelegate(final ExperimentType experimentType) {
        // Waits only while no delegate is set; after the wait the field is read again, and
        // setDelegate has written it before releasing the latch.
        if (this.delegate == null) {
            final TraceSpan starter =
                    Tracer.beginSection(new ExperimentGroupRef(experimentType));
            try {
                if (ThreadChecker.isEnabled(ThreadChecker.DEFAULT)) {
                    final long startNanos = this.clock.now();
                    Latches.awaitUninterruptibly(this.loadedLatch);
                    this.loadDurationMs = Lookup.of(this.clock.now() - startNanos);
                } else {
                    Latches.awaitUninterruptibly(this.loadedLatch);
                }
            } catch (Throwable t) {
                if (starter != null) {
                    try {
                        starter.end();
                    } catch (Throwable t1) {
                        t.addSuppressed(t1);
                    }
                }
                throw t;
            }
            if (starter != null) {
                starter.end();
            }
        }
        return this.delegate;
    }

    public ClientParameters getSnapshot() {
        // Waits outside the lock, since setDelegate needs it to count down the latch.
        if (delegate == null) {
            Latches.awaitUninterruptibly(this.loadedLatch);
        }
        synchronized (this) {
            // A delegate that is already a ClientParameters is returned as it is; otherwise its
            // values are copied into a new one.
            if (delegate instanceof ClientParameters) {
                return (ClientParameters) delegate;
            }

            synchronized (this) {
                String versionName = getDelegate().getVersionName();
                SessionInfo sessionInfo = getSessionInfo();
                long timestamp = getTimestamp();
                ArrayList<ConfigMessage> arrayList =
                        new ArrayList<ConfigMessage>(getDelegate().getExperiments().values());
                int versionCode = getDelegate().getVersionCode();
                final ClientParameters clientParameters;
                // setDelegate re-enters the lock held here; counting down a latch that is already
                // at zero has no effect.
                setDelegate(clientParameters = new ClientParameters(versionName, sessionInfo, timestamp, versionCode, arrayList, this.primaryExecutor, this.groupIds));
                return clientParameters;
            }
        }
    }

    synchronized void setDelegate(final ExperimentConfig newDelegate) {
        // The field is written before the count down, so a thread released by the latch reads the
        // new delegate.
        this.delegate = newDelegate;
        this.loadedLatch.countDown();
    }

    public synchronized boolean update(String versionName, SessionInfo sessionInfo, long timestamp, int versionCode, List list) {
        // The first update creates the delegate and reports true; later updates go through
        // getSnapshot, which may first convert the delegate.
        if (delegate == null) {
            setDelegate(new ClientParameters(versionName, sessionInfo, timestamp, versionCode, list, this.primaryExecutor, this.groupIds));
            return true;
        }
        return getSnapshot().update(versionName, sessionInfo, timestamp, versionCode, list);
    }

    @Override
    public NavigationInfo getExperimentState() {
        return getDelegate().getExperimentState();
    }
}
