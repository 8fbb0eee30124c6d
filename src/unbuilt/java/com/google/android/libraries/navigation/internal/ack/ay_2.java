/*
 * Defines a message type with scalar, string and two collection fields, whose field description
 * references hz.class and the three int checks aw_2.a, as_2.a and au_2.a. ar_2 builds it and
 * appends hz elements to its list c. Unlike ao_2, it keeps no init byte: case 0 always returns 1
 * and the default branch stores nothing.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ay_2 extends com.google.android.libraries.navigation.internal.ado.bk_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 q;
   public static final ay_2 a = new ay_2();
   public int b;
   public String j = "";
   public int e;
   /**
    * Starts as the shared dl_2.a; ar_2.c swaps in bk_2.y(list) whenever c() on the current list is
    * false, then adds to the result.
    */
   public com.google.android.libraries.navigation.internal.ado.cb_2 c;
   public int f;
   public int g;
   public com.google.android.libraries.navigation.internal.ado.bs_2 d;
   public int k;
   public boolean h;
   public int m;
   public boolean i;
   public String l = "";
   public int n;
   public int o;
   public int p;


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(ay_2.class, a);
}

   private ay_2() {
      super();
      this.c = com.google.android.libraries.navigation.internal.ado.dl_2.a;
      // d starts as the shared bl_2.a, a different object from the one given to c.
      this.d = com.google.android.libraries.navigation.internal.ado.bl_2.a;
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", hz.class, "", "", "", "", "", "", "", "", "", "", "", aw_2.a, "", as_2.a, "", au_2.a});
         case 3:
            return new ay_2();
         case 4:
            return new ar_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = q;
            if(parser == null) {
               synchronized(ay_2.class) {
                  parser = q;
                  if(parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     q = parser;
                  }
               }

               return parser;
            } else {
               return parser;
            }
         default:
            // Returns null without touching any field, so arg0 is ignored.
            return null;
      }
   }
}
