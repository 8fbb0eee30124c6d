/*
 * One-shot listener that ViewTransitionHandler registers for each transition. On the next pre-draw
 * it detaches itself, puts the view at the start translation with neutral scale, alpha and
 * rotation, and then animates to the end translation using the transition's timing.
 */
package com.google.android.libraries.navigation.internal.transition;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.views.ViewHelper;

/**
 * Applies a transition's start state before the next draw and starts its animation.
 */
final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  final View view;
  final BindingContext holder;
  final ViewTransition transition;

  public TransitionPreDrawListener(
      View view, BindingContext holder, ViewTransition transition) {
    this.view = view;
    this.holder = holder;
    this.transition = transition;
  }

  @Override
  public final boolean onPreDraw() {
    // Remove the pre-draw before anything else.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    // Clearing the stored entry tells ViewTransitionHandler that no pending listener is left to
    // remove.
    holder.put(ViewTransition.PRE_DRAW_KEY, null);

    view.setTranslationX(transition.startTranslationX.getPixels(view.getContext()));
    view.setTranslationY(transition.startTranslationY.getPixels(view.getContext()));
    view.setScaleX(1.0f);
    view.setScaleY(1.0f);
    view.setAlpha(1.0f);
    ViewHelper.resetLayer(view);
    view.setRotation(0.0f);

    // ViewPropertyAnimator animates from the view's current properties, so the start values set
    // above decide where the motion begins; for example, a start of 0 dp and an end of 16 dp
    // slides the view right.
    ViewPropertyAnimator animator = view
        .animate()
        .translationX(transition.endTranslationX.getPixels(view.getContext()))
        .translationY(transition.endTranslationY.getPixels(view.getContext()))
        .scaleX(1.0f)
        .scaleY(1.0f)
        .alpha(1.0f);
    ViewHelper.resetLayer(view);
    animator
        .rotation(0.0f)
        .setDuration(transition.duration)
        .setInterpolator(transition.interpolator)
        .setStartDelay(transition.startDelay)
        .start();

    // Returning true lets this frame draw.
    return true;
  }
}
