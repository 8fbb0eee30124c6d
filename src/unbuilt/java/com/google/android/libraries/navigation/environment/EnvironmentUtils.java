/*
 * Empty package-private class with only a public no-argument constructor.
 */
package com.google.android.libraries.navigation.environment;

final class EnvironmentUtils {
  public EnvironmentUtils() {}
}
