/*
 * Calls the consumer with the optional's value only when isPresent is true; otherwise does
 * nothing.
 */
package com.google.android.libraries.navigation.internal.util;

import functions.Consumer;
import com.google.android.libraries.navigation.internal.base.Lookup;

public final class OptionalUtil {
   public static void consumeIfPresent(Lookup optional, Consumer consumer) {
      if (optional.isPresent()) {
         consumer.accept(optional.get());
      }

   }
}
