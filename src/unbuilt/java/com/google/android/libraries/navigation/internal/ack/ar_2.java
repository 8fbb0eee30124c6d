/*
 * Builder for ay_2 that can append hz elements to the message's list c.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class ar_2 extends com.google.android.libraries.navigation.internal.ado.bd_2
      implements com.google.android.libraries.navigation.internal.ado.db_2 {

   public ar_2() {
      super(ay_2.a);
   }

   /**
    * Appends the value produced by builder.v(), cast to hz, to message.c; x() runs first, and only
    * when b.G() returns false.
    */
   public final void c(hy_2 builder) {
      if(!this.b.G()) {
         this.x();
      }

      ay_2 message = (ay_2)this.b;
      hz element = (hz)builder.v();
      ay_2 defaultInstance = ay_2.a;
      // Throws NullPointerException here if the value is null, before the list is touched.
      element.getClass();
      com.google.android.libraries.navigation.internal.ado.cb_2 list = message.c;
      if(!list.c()) {
         message.c = com.google.android.libraries.navigation.internal.ado.bk_2.y(list);
      }

      message.c.add(element);
   }
}
