/*
 * Animator callbacks for a FadeAnimation run. At start the view is made VISIBLE so the fade can be
 * seen, and at end the FadeAnimation writes its final visibility, alpha and scale. Each step is
 * skipped unless FadeUtils.isAttached finds a host for the view.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Listener that sets the alpha, scale, and visibility of a view to the target. */
final class FadeInListener extends AnimatorListenerAdapter {
  final View view;
  final FadeAnimation target;

  public FadeInListener(FadeAnimation target, View view) {
    this.view = view;
    this.target = target;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (FadeUtils.isAttached(view)) {
      view.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (FadeUtils.isAttached(view)) {
      target.applyFinalState(view);
    }
  }
}
