/*
 * A Runnable that, when run, calls a on the g field of its k_2 owner.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class a_2 implements Runnable {
   public final k_2 a;

   public a_2(k_2 owner) {
      this.a = owner;
   }

   @Override
   public final void run() {
      this.a.g.a();
   }
}
