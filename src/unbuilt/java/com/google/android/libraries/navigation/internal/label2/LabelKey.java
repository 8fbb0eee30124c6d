/*
 * Keys a Journey with an int index, matching on the index and on the Journey's object identity
 * rather than its equals.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.Journey;

final class LabelKey {
   public int index;
   public Journey element;

   public LabelKey(int index, Journey element) {
      this.index = index;
      this.element = element;
   }

   public final boolean equals(Object other) {
      if (!(other instanceof LabelKey)) {
         return false;
      } else {
         LabelKey atlas = (LabelKey)other;
         // The non-short-circuit & evaluates both comparisons, but the result is the same as with
         // &&.
         return this.index == atlas.index & this.element == atlas.element;
      }
   }

   public final int hashCode() {
      int m = 37;
      int index = this.index;
      int hash = System.identityHashCode(this.element);
      // Matches identity equality; for example index 2 gives 74 plus the Journey's identity hash.
      // Both fields are public and mutable, so changing them after insertion into a hashed
      // collection changes the hash.
      return m * index + hash;
   }
}
