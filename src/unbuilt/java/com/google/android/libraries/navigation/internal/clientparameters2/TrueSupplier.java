/*
 * Supplies Boolean.TRUE on every get() call. SupplierConstants keeps one shared instance of it.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import com.google.android.libraries.navigation.internal.injection.Provider2;

public final class TrueSupplier implements Provider2 {
      @Override
      public final Object get() {
         return Boolean.TRUE;
      }
   }
