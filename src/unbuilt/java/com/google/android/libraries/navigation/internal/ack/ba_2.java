/*
 * Defines a message type with no instance fields; its field description passes null instead of an
 * object array. It follows the same operation codes as its siblings: case 0 always returns 1, case
 * 3 makes a new ba_2, case 4 an az_2, case 5 the shared a, and case 6 a parser built once per
 * class. Any other code returns null and changes nothing.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ba_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 b;
   public static final ba_2 a = new ba_2();


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(ba_2.class, a);
}

   private ba_2() {
      super();
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", null);
         case 3:
            return new ba_2();
         case 4:
            return new az_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = b;
            // The second read under the class lock keeps two racing threads from both storing a
            // parser.
            if(parser == null) {
               synchronized(ba_2.class) {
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
            return null;
      }
   }
}
