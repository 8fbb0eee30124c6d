package com.google.android.libraries.navigation.internal.proto;

/**
 * Hands the setup's deferred queue to the engine once the queue starts running its tasks.
 */
public final class ListenerForwarder implements Runnable {

  public final ListenerSetup state;
  public final Engine target;

  public ListenerForwarder(ListenerSetup state, Engine target) {
    this.state = state;
    this.target = target;
  }

  @Override
  public final void run() {
    ListenerSetup setup = this.state;
    // This runs from the deferred queue, so the engine receives the queue only after its first
    // update.
    target.attachQueue(setup.callbacks);
  }
}
