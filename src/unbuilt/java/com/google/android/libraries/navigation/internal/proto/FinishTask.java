package com.google.android.libraries.navigation.internal.proto;

/**
 * Hands an overlay to the matching queue of its scheduler and updates the scheduler when the
 * queue changed.
 */
public final class FinishTask implements Runnable {
  /** The target of this finish task. */
  public final BaseOverlay target;

  /** Constructs a new FinishTask for {@code target}. */
  public FinishTask(BaseOverlay target) {
    this.target = target;
  }

  @Override
  public final void run() {
    final BaseOverlay currentTarget = target;
    final de s = currentTarget.scheduler;
    boolean schedulerChanged = true;
    // Label overlays go to queue c and all others to queue a, both under the scheduler lock.
    synchronized (s) {
      if (currentTarget instanceof LabelOverlay) {
        schedulerChanged = s.c.b((LabelOverlay) currentTarget);
      } else {
        schedulerChanged = s.a.b(currentTarget);
      }
    }
    // The scheduler is updated outside its lock and only when the queue reported a change.
    if (schedulerChanged) {
      s.h(true);
    }
  }
}
