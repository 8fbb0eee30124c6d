/*
 * Defines a message type holding fg_2, ef_2, aq_2 and cl_2 values and two ints, with a byte i that
 * the default branch sets to 0 or 1 by whether arg0 is null. Its field description references
 * jm_2.a. Case 4 returns a new bd_2 and case 6 a parser made once under the class lock. bg_2 holds
 * fields of the same fg_2, ef_2 and aq_2 types.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class be_2 extends com.google.android.libraries.navigation.internal.ado.bg_2
      implements com.google.android.libraries.navigation.internal.ado.bh_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 g;
   public static final be_2 a = new be_2();
   public fg_2 d;
   public ef_2 f;
   private byte i = 2;
   public aq_2 e;
   public int b;
   public int c;
   private cl_2 h;


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(be_2.class, a);
}

   private be_2() {
      super();
      com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return this.i;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", jm_2.a, "", "", "", ""});
         case 3:
            return new be_2();
         case 4:
            return new bd_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = g;
            if(parser == null) {
               synchronized(be_2.class) {
                  parser = g;
                  if(parser == null) {
                     // This be_2 is the one in package ado, not this class, even though both share
                     // the simple name; case 3 is what creates this class.
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     g = parser;
                  }
               }

               return parser;
            } else {
               return parser;
            }
         default:
            this.i = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
