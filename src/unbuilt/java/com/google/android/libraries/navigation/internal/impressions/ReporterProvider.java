/*
 * Creates a UserEvent3ReporterImpl that shares the reporter's event queues and restores its
 * counters and ids from shared preferences. Reading the preferences and setting up debug each run
 * inside their own trace span, which is closed on success and on failure. When a debug registry
 * exists, a no-op lifecycle observer is registered under the implementation's class name.
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.common.Supplier2;
import com.google.android.libraries.navigation.internal.eventids.EventIdUtil;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.lifecycle2.NoOpLifecycleObserver;
import com.google.android.libraries.navigation.internal.lifecycle2.ObserverRegistry;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import java.util.Objects;

import traceutil.TraceCloser;

public final class ReporterProvider implements Supplier2 {

  public final UserEventReporter reporter;

  public final ContextProvider preferencesProvider;

  public final ObserverRegistry debugRegistry;

  public ReporterProvider(UserEventReporter reporter, ContextProvider preferencesProvider,
      ObserverRegistry debugRegistry) {
    this.reporter = reporter;
    this.preferencesProvider = preferencesProvider;
    this.debugRegistry = debugRegistry;
  }

  @Override
  public final Object create() {
    SharedPreferences preferences =
        ((SettingsStore) this.preferencesProvider.get()).getPreferences();
    ObserverRegistry debugRegistry = this.debugRegistry;
    EventQueues eventQueues = this.reporter.eventQueues;
    UserEvent3ReporterImpl impl = new UserEvent3ReporterImpl(preferences, debugRegistry, eventQueues);
    TraceSpan span = Tracer.begin("UserEvent3ReporterAsyncImpl() - read shared preferences");
    try {
      // activationId defaults to 1 when it has not been stored.
      int activationId = impl.preferences.getInt("activationId", 1);
      impl.activationId.set(activationId);
      // sequenceId defaults to a random int in [0, 2^30). For example, Math.random() returning 0.5
      // gives 536870912.
      int sequenceId = impl.preferences.getInt("sequenceId", (int) (Math.random() * 1073741824.0));
      impl.sequenceId.set(sequenceId);
      impl.previousClientEventId = impl.preferences.getString("previousClientEventId", null);
      // Java evaluates the default argument before getString, so newBaseEventId runs even when a
      // stored value exists.
      impl.baseEventId =
          impl.preferences.getString("baseEventId", UserEvent3ReporterImpl.newBaseEventId());
      // A stored base id that fails to parse is discarded in favour of a newly generated one.
      if (EventIdUtil.parseBaseEventId(impl.baseEventId) == null) {
        impl.baseEventId = UserEvent3ReporterImpl.newBaseEventId();
      }
    } catch (Throwable throwable) {
      // If reading fails, the span is still closed. A close failure is added as suppressed, so the
      // read error is the one rethrown.
      if (span != null) {
        try {
          TraceCloser.close();
        } catch (Throwable me) {
          throwable.addSuppressed(me);
        }
      }
      throw throwable;
    }
    if (span != null) {
      TraceCloser.close();
    }
    ObserverRegistry debugRegistry2 = impl.debugRegistry;
    TraceSpan span2 = Tracer.begin("UserEvent3ReporterAsyncImpl() - debug setup");
    try {
      // Debug entries are cleared before any registration, whether or not a registry is present.
      impl.debugEntries.clear();
      if (debugRegistry2 != null) {
        String classTag = UserEvent3ReporterImpl.class.getName();
        EventQueues q = impl.eventQueues;
        Objects.requireNonNull(q);
        NoOpLifecycleObserver debugLifecycleObserver = new NoOpLifecycleObserver();
        // The registration is keyed by the implementation's class name, so it does not depend on
        // any instance value.
        debugRegistry2.entries.put(classTag, debugLifecycleObserver);
      }
    } catch (Throwable throwable2) {
      if (span2 != null) {
        try {
          TraceCloser.close();
        } catch (Throwable me) {
          throwable2.addSuppressed(me);
        }
      }
      throw throwable2;
    }
    if (span2 != null) {
      TraceCloser.close();
    }
    return impl;
  }
}
