package com.google.android.libraries.navigation.internal.proto;

/**
 * Subscribes a deferred queue to the engine and hands it over once the first update arrives.
 */
final class ListenerSetup {

  public final DeferredRunQueue callbacks = new DeferredRunQueue();

  public ListenerSetup(Engine f) {
    // The queue subscribes before the forwarder is queued, so the first update releases the
    // forwarder.
    f.subscribe(callbacks);
    callbacks.addOrRun(new ListenerForwarder(this, f));
  }
}
