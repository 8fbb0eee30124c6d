package com.google.android.libraries.navigation.internal.network;

/** A service availability provider. */
public interface NetworkStatusProvider {
  /** Indicates whether the service is enabled. */
  boolean isEnabled();

  /** Returns a description for the given setter. */
  String describe(ResultSetter setter);
}
