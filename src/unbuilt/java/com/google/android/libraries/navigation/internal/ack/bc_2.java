/*
 * Defines a message type with two private fields, d and c, and a byte e that the default branch of
 * a sets to 0 or 1 depending on whether arg0 is null. Its field description array has two entries
 * and no class references. Case 4 returns a new bb_2, case 5 the shared a, and case 6 the parser
 * stored in b.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class bc_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
   public static final bc_2 a = new bc_2();
   private com.google.android.libraries.navigation.internal.aac.d_2 d;
   /**
    * Starts at 2, outside the 0 or 1 the default branch writes, so case 0 returning 2 shows no
    * value was stored yet.
    */
   private byte e = 2;
   private int c;


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(bc_2.class, a);
}

   private bc_2() {
      super();
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return this.e;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", ""});
         case 3:
            return new bc_2();
         case 4:
            return new bb_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = b;
            if(parser == null) {
               synchronized(bc_2.class) {
                  parser = b;
                  if(parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     b = parser;
                  }
               }

               return parser;
            } else {
               return parser;
            }
         default:
            this.e = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
