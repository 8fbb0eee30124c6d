/*
 * Wraps an immutable key set so holders can be compared and hashed by their contents.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.collect.Sets;

public final class KeyHolder {
   /**
    * Default holder.
    */
   public static final KeyHolder EMPTY = new KeyHolder(RegularImmutableSet.EMPTY);
   /**
    * The key in the holder.
    */
   public final ImmutableSet key;

   /**
    * Create a holder for holding the given key.
    */
   public KeyHolder(final ImmutableSet key) {
      this.key = key;
   }

   @Override
   public final boolean equals(final Object obj) {
      if (obj instanceof KeyHolder) {
         // Equality delegates to the key sets, so holders built from separate set instances
         // compare equal when the sets do.
         return key.equals(((KeyHolder) obj).key);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing goes through Sets.hashCodeImpl on the key set rather than through this object's
      // identity.
      return Sets.hashCodeImpl(key);
   }
}
