package com.google.android.libraries.navigation.internal.proto;

/** Passes an overlay to its scheduler. */
public final class CancelTask implements Runnable {
  public final BaseOverlay target;

  /** Constructs a {@link CancelTask} for {@code target}. */
  public CancelTask(BaseOverlay target) {
    this.target = target;
  }

  @Override
  public final void run() {
    BaseOverlay currentTarget = this.target;
    currentTarget.scheduler.i(currentTarget);
  }
}
