/*
 * Shared int check, listed in ay_2's field description, that returns true exactly when
 * at_2.a(value) is nonzero and false when it is 0.
 */
package com.google.android.libraries.navigation.internal.ack;

final class as_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {

   static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new as_2();


   private as_2() {
      super();
   }

   @Override
   public final boolean a(int value) {
      boolean valid;
      if(at_2.a(value) != 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }
}
