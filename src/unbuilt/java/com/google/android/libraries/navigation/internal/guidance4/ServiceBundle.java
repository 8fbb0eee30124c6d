package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.conditions.ConditionChecker;
import com.google.android.libraries.navigation.internal.tasks.TaskExecutor;

/**
 * A simple container for the condition checker and the task executor used to
 * send requests.
 */
public final class ServiceBundle {
  /**
   * RouteDispatcher reads checker from here to decide whether each request may launch.
   */
  public final ConditionChecker checker;
  public final TaskExecutor service;

  public ServiceBundle(ConditionChecker checker, TaskExecutor service) {
    this.checker = checker;
    this.service = service;
  }
}
