/*
 * Completes a pending result once the service answers. When the status's b() is true and a
 * listener exists, c sends that listener back through the service via f with itself as callbacks.
 * Otherwise c calls f on the result. b calls f on the result in both branches.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;

final class j_2 extends h_2 {
   private final com.google.android.libraries.navigation.internal.lb.m_2 b;
   private final l_2 c;
   private final f_2 a;

   public j_2(f_2 service, com.google.android.libraries.navigation.internal.lb.m_2 result, l_2 listener) {
      this.a = service;
      this.b = result;
      this.c = listener;
   }

   public final void c(ac_2 status) throws RemoteException {
      if (!status.b()) {
         this.b.f();
      } else {
         l_2 listener = this.c;
         if (listener == null) {
            this.b.f();
         } else {
            this.a.f(listener, this);
         }
      }
   }

   public final void b(ac_2 status) {
      if (!status.b()) {
         this.b.f();
      } else {
         this.b.f();
      }
   }
}
