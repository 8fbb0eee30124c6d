package com.google.android.libraries.navigation.internal.rd;

import java.util.concurrent.Executor;

/** An API for classes that permit subscribing to updates. */
public interface Subscriber {

  /**
   * Registers the given listener to be notified of updates. Methods on the listener will be
   * called via the given executor.
   */
  void subscribe(UpdateListener listener, Executor executor);

  /** Unregisters the given listener. */
  void unsubscribe(UpdateListener listener);
}
