/*
 * Provider whose get returns a new EmptyValue on each call, so results are never the same
 * instance.
 */
package com.google.android.libraries.navigation.internal.util;

import com.google.android.libraries.navigation.internal.factory.Provider2;

public final class EmptyValueSupplier implements Provider2 {
   public EmptyValueSupplier() {
      super();
   }

   @Override
   public final Object get() {
      return new EmptyValue();
   }
}
