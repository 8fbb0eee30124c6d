/*
 * Binds a ViewTransition value to a view. Null or the DEFAULT instance snaps the view back to
 * DEFAULT's start state at once. Any other transition is deferred to a TransitionPreDrawListener,
 * which is stored in the BindingContext under PRE_DRAW_KEY and replaced on each new value.
 * ViewTransition shares one instance of this handler across all of its state-change bindings.
 */
package com.google.android.libraries.navigation.internal.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.libraries.navigation.internal.binding.BindingContext;
import com.google.android.libraries.navigation.internal.binding.BindingKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.keys.ScaleKeys;
import com.google.android.libraries.navigation.internal.views.ViewHelper;

/** Property handler for view transitions. */
public final class ViewTransitionHandler implements PropertyBinder {

  final ViewTransition transition;

  public ViewTransitionHandler(ViewTransition transition) {
    this.transition = transition;
  }

  @Override
  public final boolean bind(BindingKey key, Object value, BindingContext holder) {
    // Only the key with ordinal 6 is handled here.
    if (key instanceof ScaleKeys && ((ScaleKeys) key).ordinal() == 6) {
      // Without an attached view there is nothing to animate, so the binding is reported as not
      // handled.
      View view = holder.view;
      if (view == null) {
        return false;
      }

      // The DEFAULT check is by identity, so an equal but separate ViewTransition takes the
      // animated branch below.
      if (value == null || value == ViewTransition.DEFAULT) {
        // Cancelling first keeps a running animation from overwriting the reset values: 0 dp
        // translations, scale 1, alpha 1 and rotation 0.
        view.animate().cancel();
        ViewTransition transition = ViewTransition.DEFAULT;
        view.setTranslationX(transition.startTranslationX.getPixels(view.getContext()));
        view.setTranslationY(transition.startTranslationY.getPixels(view.getContext()));
        view.setScaleX(transition.scaleX);
        view.setScaleY(transition.scaleY);
        view.setAlpha(transition.alpha);
        ViewHelper.resetLayer(view);
        view.setRotation(transition.startRotation);

        // Drop any pending pre-draw listener.
        ViewTreeObserver.OnPreDrawListener listener = (ViewTreeObserver.OnPreDrawListener)
            holder.get(ViewTransition.PRE_DRAW_KEY);
        if (listener != null) {
          view.getViewTreeObserver().removeOnPreDrawListener(listener);
          holder.put(ViewTransition.PRE_DRAW_KEY, null);
        }
      } else if (value instanceof ViewTransition) {
        // Start the animation from a pre-draw listener.
        ViewTransition other = (ViewTransition) value;

        // If a listener is already attached, remove it so that it won't be called multiple times
        // in a row.
        ViewTreeObserver.OnPreDrawListener listener = (ViewTreeObserver.OnPreDrawListener)
            holder.get(ViewTransition.PRE_DRAW_KEY);
        if (listener != null) {
          view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }

        // Attach the new listener
        listener = new TransitionPreDrawListener(view, holder, other);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        // Storing the listener lets a later bind, or the listener itself, find and remove it.
        holder.put(ViewTransition.PRE_DRAW_KEY, listener);
      } else {
        // Values of any other type are left unhandled.
        return false;
      }

      // Event consumed.
      return true;
    }

    return false;
  }

  @Override
  public final boolean unbind(BindingKey key, BindingContext binding) {
    // Always reports unbind as not handled, and leaves any pending listener in place.
    return false;
  }
}
