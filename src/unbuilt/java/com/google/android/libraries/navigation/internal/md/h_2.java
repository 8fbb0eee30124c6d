/*
 * Provides a default callback set on top of the a_2 stub, in which every callback method throws
 * IllegalStateException. A transaction for a method no subclass overrides therefore fails instead
 * of being silently ignored. Only a, b and c are non-final, so subclasses can replace just those
 * three. i_2 overrides c, and j_2 overrides b and c.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;
import com.google.android.libraries.navigation.internal.usagereportingdata.x_2;

public class h_2 extends a_2 {
   public final void e() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public void c(ac_2 status) throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public void b(ac_2 status) throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void k() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void i() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void j() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   /**
    * Receives the status and the x_2 value that a_2 decodes for transaction code 2.
    */
   public void a(ac_2 status, x_2 options) throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void l() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void f() throws RemoteException {
      throw new IllegalStateException("Not implemented");
   }

   public final void g() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void m() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void d() throws RemoteException {
      throw new IllegalStateException("Not implemented.");
   }

   public final void h() throws RemoteException {
      throw new IllegalStateException("Not implemented");
   }
}
