/*
 * Client for IUsageReportingService built on ab_2, supplying the service descriptor, the START
 * action string and the value 12600000 from a(). G stores the newest listener and then sends
 * either the previous or the new listener to the service, with a j_2 completing the result. i()
 * unregisters any stored listener through g before handing off to the base class. b wraps the
 * connected binder in a local f_2 when one exists and in an e_2 proxy otherwise.
 */
package com.google.android.libraries.navigation.internal.md;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.q_2;
import com.google.android.libraries.navigation.internal.la.r_2;
import com.google.android.libraries.navigation.internal.le.ab_2;
import com.google.android.libraries.navigation.internal.le.p_2;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 extends ab_2 {
   /**
    * Holds the listener last passed to G so that i() can later send it to the service through g.
    */
   private final AtomicReference t = new AtomicReference();

   public m_2(Context context, Looper looper, p_2 config, q_2 connectionListener, r_2 failureListener) {
      super(context, looper, 41, config, connectionListener, failureListener);
   }

   public final boolean A() {
      return true;
   }

   public final void i() {
      try {
         // Clearing the slot atomically means a second i() call finds null and sends nothing.
         l_2 listener = (l_2)this.t.getAndSet(null);
         if (listener != null) {
            i_2 callbacks = new i_2();
            ((f_2)this.u()).g(listener, callbacks);
         }
      } catch (RemoteException e) {
         // Disconnecting goes on even if the service call fails.
      }

      // This call runs after the unregister attempt, whether or not that attempt threw
      // RemoteException.
      super.i();
   }

   public final com.google.android.libraries.navigation.internal.kz.d_2[] J() {
      return com.google.android.libraries.navigation.internal.mc.g_2.e;
   }

   public final int a() {
      return 12600000;
   }

   protected final IInterface b(IBinder binder) {
      f_2 service;
      if (binder == null) {
         service = null;
      } else {
         // queryLocalInterface returns the in-process object when the binder lives in this
         // process, so calls skip parceling; a remote binder gets the e_2 proxy instead.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.usagereporting.internal.IUsageReportingService");
         if (local instanceof f_2) {
            service = (f_2)local;
         } else {
            service = new e_2(binder);
         }
      }

      return service;
   }

   protected final String c() {
      return "com.google.android.gms.usagereporting.internal.IUsageReportingService";
   }

   protected final String d() {
      return "com.google.android.gms.usagereporting.service.START";
   }

   public final void G(l_2 previous, l_2 listener, com.google.android.libraries.navigation.internal.lb.m_2 result) throws RemoteException {
      // The listener is stored before any service call, so a null argument also clears what i()
      // would send.
      this.t.set(listener);
      j_2 callbacks = new j_2((f_2)this.u(), result, listener);
      // With a previous listener, h (code 10) is sent. Otherwise a null listener completes the
      // result at once, and a non-null listener is sent with f (code 4).
      if (previous != null) {
         ((f_2)this.u()).h(previous, callbacks);
      } else if (listener == null) {
         result.f();
      } else {
         ((f_2)this.u()).f(listener, callbacks);
      }
   }
}
