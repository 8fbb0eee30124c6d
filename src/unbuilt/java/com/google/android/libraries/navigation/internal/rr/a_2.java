/*
 * Turns two demand flags into start and stop calls on a listener, holding work off while a
 * hand-off begun by e() is pending. a() and b() clear and set c, c() and d() set and clear f, and
 * each then re-evaluates through i(). d records that work is running and e that a hand-off is
 * pending. e() and f() bracket the hand-off, and g() reports it.
 */
package com.google.android.libraries.navigation.internal.rr;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.adb.al_2;

public final class a_2 {
   private final com.google.android.libraries.navigation.internal.se.b_2 a;
   private final com.google.android.libraries.navigation.internal.sz.e_2 b;
   private boolean c;
   private boolean f;
   private boolean e;
   private boolean d;

   public a_2(com.google.android.libraries.navigation.internal.se.b_2 listener, com.google.android.libraries.navigation.internal.sz.e_2 holder) {
      this.a = listener;
      this.b = holder;
   }

   /**
    * Sends a fresh request built from the DRIVE mode, then records running and not pending.
    */
   private final void h() {
      com.google.android.libraries.navigation.internal.se.c_2 config = com.google.android.libraries.navigation.internal.se.c_2.a(com.google.android.libraries.navigation.internal.sk.d_2.d(al_2.DRIVE));
      this.a.a(new com.google.android.libraries.navigation.internal.se.d_2(config));
      this.j(true, false);
   }

   private final void i() {
      // For example, b() then c(): the first call starts work, and the second finds d already true
      // and sends nothing. A later a() keeps work running because f is still set.
      if (!this.e && (this.c || this.f)) {
         if (!this.d) {
            this.h();
         }
      } else if (this.d) {
         this.a.b(false);
         this.j(false, false);
      }

   }

   private final void j(boolean started, boolean pending) {
      this.d = started;
      this.e = pending;
   }

   public final synchronized void a() {
      this.c = false;
      this.i();
   }

   public final synchronized void b() {
      this.c = true;
      this.i();
   }

   public final synchronized void c() {
      this.f = true;
      this.i();
   }

   public final synchronized void d() {
      this.f = false;
      this.i();
   }

   /**
    * A null launchIntent leaves the holder's previous intent in place. The hand-off is marked
    * pending and not running, so i() stops nothing until f() ends it.
    */
   public final synchronized void e(com.google.android.libraries.navigation.internal.se.d_2 params, Intent launchIntent) {
      if (launchIntent != null) {
         this.b.c = launchIntent;
      }

      this.a.a(params);
      this.j(false, true);
   }

   /**
    * Ends the hand-off. With demand still present, work restarts. With none, the listener gets
    * b(true) rather than the b(false) that i() sends.
    */
   public final synchronized void f() {
      if (!this.c && !this.f) {
         if (this.e) {
            this.a.b(true);
            this.j(false, false);
         }
      } else {
         this.h();
      }

   }

   public final boolean g() {
      return this.e;
   }
}
