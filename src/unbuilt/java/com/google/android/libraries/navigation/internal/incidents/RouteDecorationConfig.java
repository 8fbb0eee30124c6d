/*
 * Empty class: only a public no-argument constructor, no fields or behavior.
 */
package com.google.android.libraries.navigation.internal.incidents;

public class RouteDecorationConfig {

  public RouteDecorationConfig() {
  }
}
