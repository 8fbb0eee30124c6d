package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.tasks.Task2;

public final class StartupGate {
   /**
    * Always false; set after the task has run.
    */
   public final boolean ready;

   public StartupGate(final Task2 task) {
      task.run();

      ready = false;
   }
}
