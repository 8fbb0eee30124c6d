/*
 * Creates a companion object by passing v_2's shared default instance a to bd_2.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class u_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public u_2() {
      super(v_2.a);
   }
}
