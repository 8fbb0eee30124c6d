/*
 * Builder whose superclass is given bg_2's shared instance; bg_2 returns a new one for code 4.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class bf_2 extends com.google.android.libraries.navigation.internal.ado.bf_2
      implements com.google.android.libraries.navigation.internal.ado.bh_2 {

   public bf_2() {
      super(bg_2.a);
   }
}
