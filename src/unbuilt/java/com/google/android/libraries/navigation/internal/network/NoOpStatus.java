package com.google.android.libraries.navigation.internal.network;

/**
 * A no-op implementation of the service availability provider.
 */
public final class NoOpStatus implements NetworkStatusProvider {
  /**
   * Always reports the service as disabled.
   */
  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public String describe(ResultSetter setter) {
    // Always returns an empty description, whatever setter is passed.
    return "";
  }
}
