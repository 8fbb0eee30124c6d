/*
 * Copies each frame's animated value into the owning SlideAnimator and invalidates its bindings,
 * so getValue readers see it ramp from 0 to 1000.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.animation.ValueAnimator;

import com.google.android.libraries.navigation.internal.binding.Invalidator;

/** Listens for updates to the animation. Upon update, calls binding invalidation. */
final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final SlideAnimator owner;

  public ValueUpdateListener(SlideAnimator owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    ValueAnimator animator = owner.animator;
    // The field is null once AnimationEndListener has cleared it, and frames arriving after that
    // are dropped.
    if (animator != null) {
      owner.value = (Integer) animator.getAnimatedValue();
      Invalidator.invalidate(owner);
    }
  }
}
