package com.google.android.libraries.navigation.internal.threadpriority;

import android.os.Process;

/** A {@link Runnable} which sets a thread priority. */
public final class PriorityRunnable implements Runnable {

  public final int priority;
  public final int nativePriority;
  public final Runnable delegate;

  public PriorityRunnable(int priority, int nativePriority, Runnable delegate) {
    this.priority = priority;
    this.nativePriority = nativePriority;
    this.delegate = delegate;
  }

  @Override
  public void run() {
    if (priority <= 0 || priority > 10) {
      throw new IllegalArgumentException("Invalid java priority: " + priority);
    }
    // Only set the native priority when it differs from the one mapped to the java priority,
    // unless setting is always required.
    if (ThreadPriorities.nativePriorities[priority - 1] != nativePriority
        || ThreadPriorities.alwaysSetPriority) {
      // This runs on the new thread before the delegate, so the delegate's work happens at the
      // requested native priority.
      Process.setThreadPriority(nativePriority);
    }
    delegate.run();
  }
}
