package com.google.android.libraries.navigation.internal.placement;

/**
 * A deferred callout action.
 */
public abstract class CalloutAction {

  /**
   * Executes the add callout action. Executing it a second time has no effect.
   */
  public abstract void execute();

  /**
   * Cancels this action. If it has already been executed, cancellation has no effect. Invoking this
   * method causes an immediate call to onDismissed() in the listener.
   */
  public abstract void cancel();
}
