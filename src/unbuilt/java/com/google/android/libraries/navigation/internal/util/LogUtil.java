/*
 * logWtf forwards its message to log at priority 6, so both entry points share log's behavior.
 */
package com.google.android.libraries.navigation.internal.util;

public final class LogUtil {
   public static void logWtf(String message) {
      log(6, message);
   }

   // Intentionally does nothing.
   public static void log(int priority, String message) {
   }
}
