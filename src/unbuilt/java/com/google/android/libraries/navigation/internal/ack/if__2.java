/*
 * A subclass of bd_2 whose no-argument constructor passes ig_2's default instance a to its
 * superclass.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class if__2 extends bd_2
        implements db_2 {
   public if__2() {
      super(ig_2.a);
   }
}
