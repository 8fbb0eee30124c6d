/*
 * Builder whose superclass is given bc_2's shared instance; bc_2 returns a new one for code 4.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class bb_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   public bb_2() {
      super(bc_2.a);
   }
}
