/*
 * Shared fade settings: two StateHolder instances, one InstantFade handler, a FadeAnimation
 * factory and the attachment check that FadeInListener relies on.
 */
package com.google.android.libraries.navigation.internal.viewbinding;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.ViewEventHandler;

/** Fade specs and helpers for showing and hiding views. */
public final class FadeUtils {
  public static final StateHolder showSpec = new StateHolder();
  public static final StateHolder hideSpec = new StateHolder();

  public static final ViewEventHandler instantSpec = new InstantFade(false);

  /**
   * keepVisible true gives alpha 1, scale 1 and VISIBLE over 250 ms; false gives alpha 0, scale
   * 0.5 and GONE over 167 ms. Each call builds a new handler.
   */
  public static ViewEventHandler createFadeListener(boolean keepVisible) {
    float targetAlpha = keepVisible ? 1.0f : 0.0f;
    float targetScale = keepVisible ? 1.0f : 0.5f;
    int hiddenVisibility = keepVisible ? View.VISIBLE : View.GONE;
    int duration = keepVisible ? 250 : 167;
    return new FadeAnimation(hiddenVisibility, targetAlpha, targetScale, duration);
  }

  public static boolean isAttached(View view) {
    BindingContext context = BindingContext.forView(view);
    // This is false when the view has no BindingContext or when that context's host is null.
    return (context == null ? null : context.host) != null;
  }
}
