/*
 * Binding that is true only when the navigation state's load state is LOADING; isDynamic always
 * reports false for this binding.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.navstate.LoadState;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/** Binds whether the navigation state is loading. */
public final class LoadingExtractor implements Binding {

  @Override
  public final Object evaluate(EvalContext context) {
    NavState navState = (NavState) context;
    Binding stateAccessor = CardLayoutFactory.STATE_ACCESSOR;
    // The enum constant is compared by identity, so any other load state yields false, and so does
    // a null load state. The context must be a NavState, or the cast fails.
    return navState.getLoadState() == LoadState.LOADING;
  }

  @Override
  public final boolean isDynamic() {
    return false;
  }
}
