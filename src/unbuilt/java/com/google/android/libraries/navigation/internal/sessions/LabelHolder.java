/*
 * Event2 implementation carrying one mutable public String label that callers set directly.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.events2.Event2;

public class LabelHolder implements Event2 {
   public String label;

   @Override
   public final boolean isAbortable() {
      throw null;
   }

   @Override
   public final boolean isHandled() {
      throw null;
   }
}
