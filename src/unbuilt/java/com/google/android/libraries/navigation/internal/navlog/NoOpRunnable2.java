package com.google.android.libraries.navigation.internal.navlog;

/**
 * A Runnable that does nothing.
 */
public final class NoOpRunnable2 implements Runnable{

  /**
   * Deliberately empty, so calling it any number of times has no effect.
   */
  @Override public final void run(){}
}
