package com.google.android.libraries.navigation.internal.placement;

/**
 * Implementation of CalloutAction that notifies the listener and adds the callout to the renderer
 * at most once.
 */
public final class DeferredCalloutAction extends CalloutAction {
  private final CalloutListener listener;
  private final CalloutParameters callout;
  private boolean executed = false;

  public DeferredCalloutAction(CalloutListener listener, CalloutParameters callout) {
    this.listener = listener;
    this.callout = callout;
  }

  @Override
  public void execute() {
    boolean wasAlreadyExecuted;
    // onShown runs under the lock before executed is set, so it fires only on the first execute.
    synchronized (this) {
      notifyListener();
      // Synchronized the setting and retrieving of executed, so that two threads
      // in parallel does not end up executing the callout double.
      wasAlreadyExecuted = executed;
      executed = true;
    }
    // onAddedToRenderer runs outside the lock, exactly once. The cast requires
    // CalloutManagerParameters.
    if (!wasAlreadyExecuted) {
      ((CalloutManagerParameters) callout).callout.onAddedToRenderer();
    }
  }

  public synchronized void notifyListener() {
    if (!executed) {
      listener.onShown(((CalloutManagerParameters) callout).callout);
    }
  }

  @Override
  public synchronized void cancel() {
    // Once executed, cancel does nothing and onDismissed is not sent.
    if (!executed) {
      listener.onDismissed(callout);
    }
  }
}
