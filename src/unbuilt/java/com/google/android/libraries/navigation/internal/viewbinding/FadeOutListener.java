/*
 * Animator callback that InstantFade attaches: when the animation ends it sets the view's alpha to
 * the stored endAlpha, and the start callback does nothing.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Listener that restores full alpha when the animation ends. */
final class FadeOutListener extends AnimatorListenerAdapter {
  final View view;
  final float endAlpha;

  public FadeOutListener(View view, float endAlpha) {
    this.view = view;
    this.endAlpha = 1f;
  }

  @Override
  public void onAnimationStart(Animator animation) {}

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setAlpha(endAlpha);
  }
}
