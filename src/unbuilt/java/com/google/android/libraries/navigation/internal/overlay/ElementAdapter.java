/*
 * Binding that hands the evaluation context back unchanged, cast to ElementContext, so the
 * view-binding providers in OverlayLayoutBuilder can read it; it reports itself as not transient,
 * and the cast throws ClassCastException for any other context type.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.element.ElementContext;

/** Exposes the evaluation context as an {@code ElementContext}. */
public final class ElementAdapter implements Binding {

  @Override
  public final Object adapt(EvalContext context) {
    ElementContext elementContext = (ElementContext) context;
    int unusedIndex = OverlayLayoutBuilder.INITIAL_INDEX;
    return elementContext;
  }

  @Override
  public final boolean isTransient() {
    return false;
  }
}
