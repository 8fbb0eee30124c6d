package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.navstatus.NavigationState;
import com.google.android.libraries.navigation.internal.navstatus.NavigationStateListener;

/** Updates the heading provider when the navigation state changes. */
final class StateChangeListener implements NavigationStateListener {

  final HeadingManager owner;

  /** Creates a new instance for the given manager. */
  public StateChangeListener(HeadingManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onStateChanged(final NavigationState previousState, final NavigationState currentState) {
    // Both states are ignored; the provider choice is simply recomputed.
    owner.updateProvider();
  }
}
