/*
 * Supplies IdSequence objects: each get() call constructs and returns a new one.
 */
package com.google.android.libraries.navigation.internal.labellayer;

import com.google.android.libraries.navigation.internal.inject.AlphaProvider;

public final class GammaProvider implements AlphaProvider {
   @Override
   public final Object get() {
      return new IdSequence();
   }
}
