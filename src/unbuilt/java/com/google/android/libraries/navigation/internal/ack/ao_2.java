/*
 * Defines a message type whose a(int, Object) dispatches on an operation code to report a stored
 * init byte, describe its fields, create fresh or shared instances, create an an_2, or lazily
 * build one parser per class. The shared instance a is created during class initialization and
 * handed to bk_2.E. aq_2 names ao_2.class in its own field description, so ao_2 values appear
 * inside aq_2.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ao_2 extends com.google.android.libraries.navigation.internal.ado.bg_2
      implements com.google.android.libraries.navigation.internal.ado.bh_2 {

   private static volatile com.google.android.libraries.navigation.internal.ado.di_2 n;
   public static final ao_2 a = new ao_2();
   public int b;
   public int i = -1;
   public gi_2 c;
   public long j = -1L;
   public fq_2 m;
   public boolean d;
   public boolean e;
   public int f;
   public int g;
   /**
    * Starts at 2, which differs from both values the default branch can write, so case 0 returning
    * 2 means that branch has not yet run on this instance.
    */
   private byte o = 2;
   public int h;
   public int k;
   public int l;


static {
   // Static initializers run in textual order, so a is already constructed when it is passed here.
   com.google.android.libraries.navigation.internal.ado.bk_2.E(ao_2.class, a);
}

   private ao_2() {
      super();
      com.google.android.libraries.navigation.internal.ado.dl_2 emptyList = com.google.android.libraries.navigation.internal.ado.dl_2.a;
   }

   @Override
   protected final Object a(int methodToInvoke, Object arg0) {
      // Operation codes: 0 memoized init state, 2 message info, 3 new message, 4 builder, 5 default instance, 6 parser
      switch(methodToInvoke - 1) {
         case 0:
            return this.o;
         case 2:
            return new com.google.android.libraries.navigation.internal.ado.dm_2(a, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", cy_2.a, ""});
         case 3:
            return new ao_2();
         case 4:
            return new an_2();
         case 5:
            return a;
         case 6:
            // Double-checked creation: the volatile read skips the lock once n is set, and the
            // second read under the class lock stops two threads from each storing a new instance.
            com.google.android.libraries.navigation.internal.ado.di_2 parser = n;
            if(parser == null) {
               synchronized(ao_2.class) {
                  parser = n;
                  if(parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.ado.be_2(a);
                     n = parser;
                  }
               }

               return parser;
            } else {
               return parser;
            }
         default:
            // Records only whether arg0 was null, as 0 or 1; the value returned is always null.
            this.o = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
