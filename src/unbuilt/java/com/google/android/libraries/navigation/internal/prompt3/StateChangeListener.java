package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.navcore.NavState;
import com.google.android.libraries.navigation.internal.navcore.StateListener;
import com.google.android.libraries.navigation.internal.navstate.NavStateAdapter;

/** Passes each nav core state change on to the prompt and asks it to refresh. */
public final class StateChangeListener implements StateListener {

  public final RouteSummaryPrompt navigator;

  public StateChangeListener(RouteSummaryPrompt navigator) {
    this.navigator = navigator;
  }

  @Override
  public final void onStateChanged(NavState currentState) {
    navigator.setNavState(NavStateAdapter.adapt(currentState));
    // Refresh runs after the state is set, so the prompt redraws from the adapted state rather
    // than the previous one.
    navigator.requestRefresh();
  }
}
