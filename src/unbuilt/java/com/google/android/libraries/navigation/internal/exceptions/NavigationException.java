/*
 * Unchecked base exception, with constructors for no message, a message, or a message plus a
 * cause.
 */
package com.google.android.libraries.navigation.internal.exceptions;

public class NavigationException extends RuntimeException {
  public NavigationException() {}

  public NavigationException(String message) {
    super(message);
  }

  public NavigationException(String message, Throwable cause) {
    super(message, cause);
  }
}
