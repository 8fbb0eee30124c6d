package com.google.android.libraries.navigation.internal.network;

/** A mobile network watcher interface. */
public interface NetworkWatcher {
  /**
   * Whether the network is available to be used.
   *
   * @return If the network is available for use.
   */
  boolean isAvailable();

  /** Requests the network to be available. */
  void requestNetwork();
}
