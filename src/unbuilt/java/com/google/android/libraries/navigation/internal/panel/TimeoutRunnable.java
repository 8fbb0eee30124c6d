package com.google.android.libraries.navigation.internal.panel;

import com.google.android.libraries.navigation.internal.binding.Invalidator;

/** Runs when the animator times out and sets the finished state. */
public final class TimeoutRunnable implements Runnable {

  public final SlideAnimator owner;

  public TimeoutRunnable(SlideAnimator owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The flag is set before the invalidation so bindings evaluated afterwards see the finished
    // state.
    owner.finished = true;

    // The returned mode is discarded.
    owner.source.getMode();
    Invalidator.invalidate(owner);
  }
}
