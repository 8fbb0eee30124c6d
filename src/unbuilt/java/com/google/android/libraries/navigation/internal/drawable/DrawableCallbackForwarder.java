/*
 * Passes an inner drawable's Drawable.Callback events to the DrawableWrapper it was built with, so
 * invalidation and scheduling requests become the wrapper's own invalidateSelf, scheduleSelf and
 * unscheduleSelf calls; the who argument is ignored.
 */
package com.google.android.libraries.navigation.internal.drawable;

import android.graphics.drawable.Drawable;

final class DrawableCallbackForwarder implements Drawable.Callback {
  final DrawableWrapper wrapper;

  public DrawableCallbackForwarder(DrawableWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public final void invalidateDrawable(Drawable who) {
    wrapper.invalidateSelf();
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    wrapper.scheduleSelf(what, when);
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    wrapper.unscheduleSelf(what);
  }
}
