/*
 * Defines a message type with three list fields, several ints, and references to many other
 * message types, including aq_2 and the same fg_2 and ef_2 types that be_2 holds. Its field
 * description names the fy_2, eo_2 and bu_2 classes. Like ao_2 and be_2 it extends ado.bg_2, keeps
 * an init byte t starting at 2, and otherwise follows the shared operation codes, with case 4
 * returning a bf_2.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class bg_2 extends com.google.android.libraries.navigation.internal.ado.bg_2
      implements com.google.android.libraries.navigation.internal.ado.bh_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 q;
   public static final bg_2 a = new bg_2();
   public com.google.android.libraries.navigation.internal.ado.cb_2 d;
   public int b;
   public ir_2 c;
   public int e;
   private com.google.android.libraries.navigation.internal.adi.d_2 r;
   public fg_2 g;
   public ge f;
   public com.google.android.libraries.navigation.internal.ado.cb_2 o;
   public ef_2 j;
   public jj_2 i;
   public gy_2 k;
   public hi_2 l;
   private cl_2 s;
   public com.google.android.libraries.navigation.internal.ado.cb_2 p;
   /**
    * t is private and read only through case 0.
    */
   private byte t = 2;
   public int n;
   public gu_2 m;
   public aq_2 h;


static {
   com.google.android.libraries.navigation.internal.ado.bk_2.E(bg_2.class, a);
}

   private bg_2() {
      super();
      com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
      // d, o and p all start as the one dl_2.a object, so an empty instance allocates no list of
      // its own.
      this.d = emptyList;
      com.google.android.libraries.navigation.internal.ado.z_2 emptyBytes = com.google.android.libraries.navigation.internal.ado.z_2.b;
      this.o = emptyList;
      this.p = emptyList;
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return this.t;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", "", "", fy_2.class, "", "", "", "", "", "", "", "", "", eo_2.class, "", "", "", bu_2.class, ""});
         case 3:
            return new bg_2();
         case 4:
            return new bf_2();
         case 5:
            return a;
         case 6:
            com.google.android.libraries.navigation.internal.ado.di_2 parser = q;
            if(parser == null) {
               synchronized(bg_2.class) {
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
            // Stores 0 when arg0 is null and 1 otherwise, replacing the initial 2; the value
            // returned is always null.
            this.t = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
