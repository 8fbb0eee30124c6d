package com.google.android.libraries.navigation.internal.views2;

import com.google.android.libraries.navigation.internal.binding.StateHolder;

/**
 * View attribute that holds a {@link StateHolder}.
 */
public final class ActionHolder implements ViewAttribute {
  /**
   * The state holder carried by this attribute; it is stored as given, including null.
   */
  public final StateHolder action;

  /**
   * Constructs an {@link ActionHolder} from a {@link StateHolder}.
   */
  public ActionHolder(StateHolder action) {
    this.action = action;
  }
}
