/*
 * Throws IllegalArgumentException with a String.format message when the condition is false. The
 * message is formatted only on failure, so a true condition costs no formatting.
 */
package com.google.android.libraries.navigation.internal.filestream;

public final class Preconditions {
  public static void checkArgument(boolean condition, String format, Object... args) {
    if (condition) {
      return;
    }
    throw new IllegalArgumentException(String.format(format, args));
  }
}
