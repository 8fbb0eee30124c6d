/*
 * Handler whose apply, whatever valid is, animates the view's alpha to 1 over 250 ms with no start
 * delay and the default interpolator. It then has FadeOutListener set alpha to 1 again when the
 * animation ends.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;
import com.google.android.libraries.navigation.internal.interpolation.Interpolators;

/** Fades a view to full alpha. */
final class InstantFade implements ViewEventHandler {
  final boolean keepVisible;

  public InstantFade(boolean keepVisible) {
    this.keepVisible = false;
  }

  @Override
  public void apply(View view, boolean valid) {
    float targetAlpha = 1f;
    int duration = 250;
    int startDelay = 0;

    view.animate()
        .alpha(targetAlpha)
        .setInterpolator(Interpolators.DEFAULT)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .setListener(new FadeOutListener(view, targetAlpha))
        .start();
  }
}
