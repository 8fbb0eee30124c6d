/*
 * Batches evaluation of one EvalContext: while paused, runOrDefer only marks a pending run, and
 * resume flushes at most once however many runs were marked. pause and resume must alternate,
 * since each checks the paused state and throws otherwise.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.EvalRunner;
import com.google.android.libraries.navigation.internal.common.Preconditions;

/** Defers change notifications for the target while paused. */
public final class PauseGate {

  private final EvalContext target;
  private boolean paused;
  private boolean pendingRun;

  public PauseGate(EvalContext target) {
    Preconditions.checkNotNull(target);
    this.target = target;
  }

  private void flush() {
    EvalRunner.run(target);
  }

  public void pause() {
    Preconditions.checkState(!paused);
    paused = true;
    // Clears any stale mark so the flush at resume reflects only requests made during this pause.
    pendingRun = false;
  }

  public void resume() {
    Preconditions.checkState(paused);
    paused = false;
    if (pendingRun) {
      flush();
    }
  }

  public void runOrDefer() {
    if (paused) {
      pendingRun = true;
    } else {
      flush();
    }
  }
}
