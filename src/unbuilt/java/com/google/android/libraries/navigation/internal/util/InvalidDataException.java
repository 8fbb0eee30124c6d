/*
 * Checked exception that carries only a message, with no cause.
 */
package com.google.android.libraries.navigation.internal.util;

public final class InvalidDataException extends Exception {
   public InvalidDataException(String message) {
      super(message);
   }
}
