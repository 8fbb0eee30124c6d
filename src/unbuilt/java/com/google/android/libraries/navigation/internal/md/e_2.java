/*
 * Client-side proxy for the IUsageReportingService descriptor. Each method obtains a fresh Parcel
 * from a(), writes its binder arguments with c in signature order, and sends the Parcel through z
 * with a fixed transaction code. e uses code 2, f uses 4, g uses 5 and h uses 10, so the receiving
 * side must agree on both the codes and the argument order.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class e_2 extends com.google.android.libraries.navigation.internal.d.a_2 implements f_2 {
   public e_2(IBinder binder) {
      super(binder, "com.google.android.gms.usagereporting.internal.IUsageReportingService");
   }

   public final void e(b_2 callbacks) throws RemoteException {
      Parcel data = this.a();
      com.google.android.libraries.navigation.internal.d.c_2.c(data, callbacks);
      this.z(2, data);
   }

   public final void f(d_2 listener, b_2 callbacks) throws RemoteException {
      Parcel data = this.a();
      // The listener is written first and the callbacks second, the same layout used for codes 4,
      // 5 and 10.
      com.google.android.libraries.navigation.internal.d.c_2.c(data, listener);
      com.google.android.libraries.navigation.internal.d.c_2.c(data, callbacks);
      this.z(4, data);
   }

   public final void g(d_2 listener, b_2 callbacks) throws RemoteException {
      Parcel data = this.a();
      com.google.android.libraries.navigation.internal.d.c_2.c(data, listener);
      com.google.android.libraries.navigation.internal.d.c_2.c(data, callbacks);
      this.z(5, data);
   }

   public final void h(d_2 listener, b_2 callbacks) throws RemoteException {
      Parcel data = this.a();
      com.google.android.libraries.navigation.internal.d.c_2.c(data, listener);
      com.google.android.libraries.navigation.internal.d.c_2.c(data, callbacks);
      this.z(10, data);
   }
}
