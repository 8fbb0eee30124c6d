/*
 * Builder whose superclass is given ba_2's shared instance; ba_2 returns a new one for code 4.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class az_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   public az_2() {
      super(ba_2.a);
   }
}
