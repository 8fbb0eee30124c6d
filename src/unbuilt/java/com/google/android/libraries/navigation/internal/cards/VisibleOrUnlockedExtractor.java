/*
 * Binding that is true when the navigation state is visible or not locked; it is false only for a
 * state that is both hidden and locked.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/** Binds whether the navigation state is visible or not locked. */
public final class VisibleOrUnlockedExtractor implements Binding {

  @Override
  public final Object evaluate(EvalContext context) {
    NavState navState = (NavState) context;
    int templateId = VoteHeaderTemplate.TEMPLATE_ID;
    // The OR short-circuits, so isLocked is not called when isVisible already returns true. The
    // context must be a NavState, or the cast fails.
    return navState.isVisible() || !navState.isLocked();
  }

  @Override
  public final boolean isDynamic() {
    return false;
  }
}
