package com.google.android.libraries.navigation.internal.slide;

import com.google.android.libraries.navigation.internal.binding.EvalContext;

/**
 * A controller for a slide transition.
 */
public interface SlideController extends EvalContext {

  /**
   * Current animated value.
   */
  Integer getValue();

  /** Stops the animation. */
  void stop();

  /** Upper bound of the animated value. */
  Integer getDuration();
}
