/*
 * Defines a message type holding one list field b, which starts as the shared empty list dl_2.a.
 * Its field description names ao_2.class, tying the list to ao_2 values. Operation codes are
 * handled as in ao_2: case 0 returns the stored byte d, case 4 makes an ap_2, and case 6 builds
 * the parser once under the class lock.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class aq_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 c;
   public static final aq_2 a = new aq_2();
   public com.google.android.libraries.navigation.internal.ado.cb_2 b;
   /**
    * 2 marks that the default branch has not yet stored 0 or 1 here.
    */
   private byte d = 2;


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(aq_2.class, a);
}

   private aq_2() {
      super();
      // Every new instance, including the shared one, starts with the same dl_2.a object rather
      // than a list of its own.
      this.b = com.google.android.libraries.navigation.internal.ado.dl_2.a;
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return this.d;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", ao_2.class});
         case 3:
            return new aq_2();
         case 4:
            return new ap_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = c;
            if(parser == null) {
               synchronized(aq_2.class) {
                  parser = c;
                  if(parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     c = parser;
                  }
               }

               return parser;
            } else {
               return parser;
            }
         default:
            this.d = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
