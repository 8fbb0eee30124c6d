/*
 * Creates a companion object by passing t_2's shared default instance a to bd_2.
 */
package com.google.android.libraries.navigation.internal.abz;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class s_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
   public s_2() {
      super(t_2.a);
   }
}
