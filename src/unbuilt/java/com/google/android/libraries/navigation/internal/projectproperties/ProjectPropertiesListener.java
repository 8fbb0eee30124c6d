/*
 * Receives either new project properties or a bare error signal.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

public interface ProjectPropertiesListener {
  void onProjectPropertiesChanged(ProjectProperties projectProperties);

  void onError();
}
