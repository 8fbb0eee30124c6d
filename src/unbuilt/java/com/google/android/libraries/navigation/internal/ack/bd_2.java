/*
 * Builder whose superclass is given this package's be_2 shared instance, which returns one for
 * code 4.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class bd_2 extends com.google.android.libraries.navigation.internal.ado.bf_2
      implements com.google.android.libraries.navigation.internal.ado.bh_2 {

   public bd_2() {
      super(be_2.a);
   }
}
