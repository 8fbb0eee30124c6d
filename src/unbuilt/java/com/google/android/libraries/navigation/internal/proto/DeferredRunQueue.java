package com.google.android.libraries.navigation.internal.proto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.nz.Subscriber;
import com.google.android.libraries.navigation.internal.messages.UpdateMessage;

/**
 * A subscriber that defers tasks until its first update arrives; afterwards tasks run immediately.
 */
final class DeferredRunQueue implements Subscriber {
  /**
   * Once set, done stays true and every later task runs immediately.
   */
  private boolean done = false;
  private List pending = new ArrayList();

  DeferredRunQueue() {}

  /** Runs the task now if an update was already received, otherwise queues it. */
  final void addOrRun(Runnable r) {
    boolean runNow;
    synchronized (this) {
      runNow = this.done;
      if (!runNow) {
        List p = this.pending;
        Preconditions.checkNotNull(p);
        p.add(r);
      }
    }
    // Tasks run outside the lock, so a slow task does not block other callers of addOrRun.
    if (runNow) {
      r.run();
    }
  }

  @Override
  public final void onUpdate(UpdateMessage e) {
    List looseEnds;
    synchronized (this) {
      // A repeated update finds done set and takes null, so queued tasks run at most once, in
      // insertion order.
      looseEnds = this.done ? null : this.pending;
      this.pending = null;
      this.done = true;
    }
    if (looseEnds != null) {
      Iterator iterator = looseEnds.iterator();

      while (iterator.hasNext()) {
        Runnable r = (Runnable) iterator.next();
        r.run();
      }
    }
  }
}
