/*
 * Interface for reading the current project properties and for registering listeners, optionally
 * with the executor that delivers their callbacks.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import java.util.concurrent.Executor;

/** Provides the properties configured for the project. */
public interface ProjectPropertiesProvider {
  ProjectProperties getProjectProperties();

  void addListener(ProjectPropertiesListener listener);

  void addListenerWithExecutor(ProjectPropertiesListener listener, Executor executor);
}
