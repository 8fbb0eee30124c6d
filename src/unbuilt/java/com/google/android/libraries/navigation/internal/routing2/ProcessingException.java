/*
 * Checked exception that carries only a message, with no cause.
 */
package com.google.android.libraries.navigation.internal.routing2;

final class ProcessingException extends Exception {
  public ProcessingException(String message) {
    super(message);
  }
}
