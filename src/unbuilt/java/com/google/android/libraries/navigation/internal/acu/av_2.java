/*
 * Adds no members: its constructor passes az_2.a, the instance created in az_2's static block, to
 * the bd_2 superclass.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class av_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public av_2() {
      super(az_2.a);
   }
}
