package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.counters.ReferenceHolder;
import com.google.android.libraries.navigation.internal.counters.CounterHolder;
import com.google.android.libraries.navigation.internal.kv.LongMapper;

/**
 * A metric that resolves to a lazily created {@link SessionHandle}.
 */
public final class SessionMetric extends MetricDefinition {

  /**
   * Stored as given; the two-argument constructor passes Defaults.DEFAULT_SINK.
   */
  private final LongMapper sink;
  /**
   * Null until the first getSession call, then fixed for the life of this metric.
   */
  SessionHandle session = null;

  /** Construct a new SessionMetric */
  public SessionMetric(String name, BonusAdapter feature) {
    // Uses 12 bins with a width of 2300.
    this(name, feature, /* numBins= */ 12, /* binWidth= */ 2300, /* sink= */ Defaults.DEFAULT_SINK);
  }

  @Deprecated
  public SessionMetric(String name, BonusAdapter feature, int numBins, int binWidth) {
    this(name, feature, numBins, binWidth, /* sink= */ Defaults.DEFAULT_SINK);
  }

  @Deprecated
  public SessionMetric(String name, BonusAdapter feature, int numBins, int binWidth,
      LongMapper sink) {
    super(name, feature);
    this.sink = sink;
  }

  /** Returns the session handle of this metric. */
  @Override
  public final Object resolve(ReferenceHolder txnChain) {
    // Every resolve returns the same handle, so all callers share one session state.
    return getSession();
  }

  /**
   * Gets the session for this metric, creating it on first use.
   */
  public synchronized SessionHandle getSession() {
    if (session == null) {
      session = new SessionHandle(new CounterHolder());
    }

    return session;
  }
}
