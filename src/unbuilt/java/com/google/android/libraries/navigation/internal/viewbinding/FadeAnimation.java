/*
 * Sets a view to one end state, made of its visibility plus alpha and uniform scale, either at
 * once or through the view's property animator. apply writes the end state straight away when
 * valid is true or the view already has hiddenVisibility. Otherwise it animates alpha and scale
 * with the default interpolator, and FadeInListener, while the view is attached, shows it at start
 * and calls applyFinalState at the end.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.interpolation.Interpolators;

final class FadeAnimation implements ViewEventHandler {
  /** Visibility applied when the fade finishes. */
  final int hiddenVisibility;

  final float targetAlpha;

  final float targetScale;
  final int duration; // millis

  public FadeAnimation(int hiddenVisibility, float targetAlpha, float targetScale, int duration) {
    this.hiddenVisibility = hiddenVisibility;
    this.targetAlpha = targetAlpha;
    this.targetScale = targetScale;
    this.duration = duration;
  }

  @Override
  public void apply(View view, boolean valid) {
    // Cancelling stops any fade still running on the view before the end state is written
    // directly.
    if (valid || view.getVisibility() == hiddenVisibility) {
      view.animate().cancel();
      applyFinalState(view);
    } else {
      view.animate()
          .alpha(targetAlpha)
          .scaleX(targetScale)
          .scaleY(targetScale)
          .setInterpolator(Interpolators.DEFAULT)
          .setDuration(duration)
          .setListener(new FadeInListener(this, view))
          .start();
    }
  }

  /** Sets the view to the target visibility, alpha and scale at once. */
  public void applyFinalState(View view) {
    view.setVisibility(hiddenVisibility);
    view.setAlpha(targetAlpha);
    view.setScaleX(targetScale);
    view.setScaleY(targetScale);
  }
}
