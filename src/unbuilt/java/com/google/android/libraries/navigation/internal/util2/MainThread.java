package com.google.android.libraries.navigation.internal.util2;

import android.os.Looper;

/**
 * Holds the thread of the main looper together with the message used when code is not running
 * on it.
 */
public final class MainThread {
  /**
   * Resolved once at class load; the main looper's thread is fixed for the process.
   */
  public static final MainThread MAIN = new MainThread(Looper.getMainLooper().getThread());

  public final Thread thread;

  public final String message;

  private MainThread(Thread thread) {
    this.thread = thread;
    this.message = "Not on the main thread";
  }
}
