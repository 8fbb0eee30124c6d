/*
 * State shared by the event handlers and guarded by the owner's lock. a starts false and b starts
 * true.
 */
package com.google.android.libraries.navigation.internal.rr;

final class c_2 {
   final d_2 c;
   public boolean a;
   public boolean b;

   public c_2(d_2 owner) {
      this.c = owner;
      this.a = false;
      this.b = true;
   }
}
