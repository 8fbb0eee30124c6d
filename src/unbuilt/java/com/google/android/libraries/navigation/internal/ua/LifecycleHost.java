package com.google.android.libraries.navigation.internal.ua;

/** An interface for the controller lifecycle. */
public interface LifecycleHost extends FeatureToggle {

  /**
   * isEnabled(), checked before route rebuilds, is inherited from FeatureToggle.
   */
  void onDestroy();
}
