/*
 * Adds no members: its constructor passes ar_2.a, the instance created in ar_2's static block, to
 * the bd_2 superclass.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class aq_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public aq_2() {
      super(ar_2.a);
   }
}
