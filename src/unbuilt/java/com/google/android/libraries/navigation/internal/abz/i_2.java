/*
 * Tests an int by asking j_2.a for a value and accepting it when that value is nonzero. l_2 puts
 * the single instance a into its dm_2 array.
 */
package com.google.android.libraries.navigation.internal.abz;

final class i_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
   /**
    * The constructor is private, so this field is the only instance.
    */
   static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new i_2();

   private i_2() {
   }

   @Override
   public final boolean a(int value) {
      return j_2.a(value) != 0;
   }
}
