/*
 * Holds a TaskExecutor together with the EventBus2 it works for. Both references are set once in
 * the constructor and exposed as public final fields.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.tasks.TaskExecutor;

import java.util.HashMap;

/**
 * Pairs a task executor with an event bus.
 */
final class Registration2 {

  public final TaskExecutor executor;
  public final EventBus2 bus;

  public Registration2(TaskExecutor executor, EventBus2 bus) {
    this.executor = executor;
    this.bus = bus;

    new HashMap<>();
  }
}
