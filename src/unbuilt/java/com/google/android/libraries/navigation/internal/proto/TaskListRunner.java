package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.yi.er_2;

/** Runs a list of {@link Runnable}s in order. */
public final class TaskListRunner implements Runnable {
  /** The list of {@link Runnable}s to run. */
  public final er_2 tasks;

  /** Constructs a {@link TaskListRunner} to run the given list of {@link Runnable}s. */
  public TaskListRunner(er_2 runnables) {
    tasks = runnables;
  }

  @Override
  public final void run() {
    // Runs in list order on the calling thread; an exception from one task stops the rest.
    for (int i = 0; i < tasks.size(); i++) {
      ((Runnable) tasks.get(i)).run();
    }
  }
}
