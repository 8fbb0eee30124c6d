/*
 * Creates a companion object whose constructor takes l_2's shared default instance a.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class k_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public k_2() {
      super(l_2.a);
   }
}
