/*
 * Clears the owning SlideAnimator's animator field when its animation ends or is cancelled, so
 * SlideAnimator.isRunning reports false and ValueUpdateListener ignores any later frames.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Listens for animation end/cancelled events and clears the animator object. */
final class AnimationEndListener extends AnimatorListenerAdapter {
  final SlideAnimator owner;

  public AnimationEndListener(SlideAnimator owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    SlideAnimator.clearAnimator(owner);
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    SlideAnimator.clearAnimator(owner);
  }
}
