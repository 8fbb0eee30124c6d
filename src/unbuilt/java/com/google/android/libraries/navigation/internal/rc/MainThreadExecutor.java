/*
 * Runs each submitted runnable later on the main looper's thread, by posting it to one Handler
 * owned by the single shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.rc;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executes runnables on the main thread. */
public final class MainThreadExecutor implements Executor {

  public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

  private final Handler handler;

  private MainThreadExecutor() {
    // Binding to the main looper makes posted tasks run on the main thread whichever thread calls
    // execute.
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void execute(Runnable r) {
    handler.post(r);
  }
}
