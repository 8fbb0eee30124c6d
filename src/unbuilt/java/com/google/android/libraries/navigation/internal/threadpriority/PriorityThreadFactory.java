package com.google.android.libraries.navigation.internal.threadpriority;

import java.util.concurrent.ThreadFactory;

/** Decorates an existing {@link ThreadFactory} to set a thread priority when a thread is created. */
public final class PriorityThreadFactory implements ThreadFactory {
  public final int priority;
  public final ThreadFactory delegate;

  /**
   * @param priority An android thread priority (for example,
   *     {@link Process#THREAD_PRIORITY_BACKGROUND} to set.
   */
  public PriorityThreadFactory(int priority, ThreadFactory delegate) {
    this.priority = priority;
    this.delegate = delegate;
  }

  @Override
  public Thread newThread(Runnable r) {
    // Determine the lowest-priority java thread priority that corresponds it to the requested
    // native thread priority.
    int javaPriority = 10;
    // Picks the first slot, scanning from Java priority 1 upward, whose native value is at or
    // below the requested one. If none match, the value stays 10.
    for (int i = 0; i < 10; i++) {
      if (priority >= ThreadPriorities.nativePriorities[i]) {
        javaPriority = i + 1;
        break;
      }
    }
    // Sets the correct thread priority when the delegate executes the Runnable on the new thread.
    Thread thread = delegate.newThread(new PriorityRunnable(javaPriority, priority, r));
    // Sets the correct java priority on the new thread.
    thread.setPriority(javaPriority);
    return thread;
  }
}
