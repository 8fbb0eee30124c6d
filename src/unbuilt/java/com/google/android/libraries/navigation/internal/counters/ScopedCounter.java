/*
 * Closeable wrapper around an optional counter session. Closing it or calling record logs the
 * session's elapsed time into the tracker as one timer count, while discard cancels the session
 * instead. A null session makes all three calls do nothing.
 */
package com.google.android.libraries.navigation.internal.counters;

import com.google.android.libraries.navigation.internal.tracking.CounterConstants;
import com.google.android.libraries.navigation.internal.tracking.CounterSession;
import com.google.android.libraries.navigation.internal.tracking.CounterTracker;
import com.google.android.libraries.navigation.internal.tracking.CounterType;

import java.io.Closeable;

public final class ScopedCounter implements Closeable {

  public final CounterSession session;

  public ScopedCounter(CounterSession session) {
    this.session = session;
  }

  public final void record() {
    CounterSession session = this.session;
    if (session != null) {
      CounterTracker counterTracker = session.tracker;
      CounterType counterType = CounterConstants.TIMER;
      // The tracker's bucketer maps the elapsed time to a bucket, and one count of timer type is
      // added to that bucket.
      counterTracker.record(
          counterTracker.bucketer.bucketFor(session.elapsedTime()), 1L, counterType);
    }
  }

  public final void discard() {
    CounterSession session = this.session;
    if (session != null) {
      session.cancel();
    }
  }

  @Override
  public final void close() {
    record();
  }

  /**
   * The no-argument form has no session, so the counter records nothing.
   */
  public ScopedCounter() {
    this(null);
  }
}
