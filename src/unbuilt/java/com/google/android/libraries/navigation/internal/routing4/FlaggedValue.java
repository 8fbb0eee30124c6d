/*
 * Holds a boolean flag and a Payload in final public fields, with no null check on the value.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.values.Payload;

final class FlaggedValue {
   public final boolean flag;
   public final Payload value;

   public FlaggedValue(boolean flag, Payload value) {
      this.flag = flag;
      this.value = value;
   }
}
