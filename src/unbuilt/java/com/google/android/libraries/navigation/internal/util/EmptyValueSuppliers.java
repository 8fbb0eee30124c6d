/*
 * Holds one shared EmptyValueSupplier, created once at class initialization.
 */
package com.google.android.libraries.navigation.internal.util;

public final class EmptyValueSuppliers {
   public static final EmptyValueSupplier EMPTY_VALUE_SUPPLIER;

   static {
      EMPTY_VALUE_SUPPLIER = new EmptyValueSupplier();
   }
}
