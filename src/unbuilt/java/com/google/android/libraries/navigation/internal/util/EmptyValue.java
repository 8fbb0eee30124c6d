/*
 * Stateless class with no fields; EmptyValueSupplier creates a new instance per call.
 */
package com.google.android.libraries.navigation.internal.util;

public final class EmptyValue {
   public EmptyValue() {
      super();
   }
}
