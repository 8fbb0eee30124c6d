/*
 * Creates one ax_2 when this class is first initialized, which the JVM does once.
 */
package com.google.android.libraries.navigation.environment;

final class InstanceHolder {
  public static final ax_2 instance = new ax_2();
}
