/*
 * Abstract accessors for a project's number and two boolean flags, implemented by
 * ProjectPropertiesImpl.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

public abstract class ProjectProperties {

  public abstract long getProjectNumber();

  public abstract boolean canSkipToS();

  public abstract boolean isHappyMeal();
}
