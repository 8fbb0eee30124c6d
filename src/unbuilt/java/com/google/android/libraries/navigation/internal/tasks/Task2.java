/*
 * Declares a single no-argument action that callers run for its effects.
 */
package com.google.android.libraries.navigation.internal.tasks;

public interface Task2 {
   void run();
}
