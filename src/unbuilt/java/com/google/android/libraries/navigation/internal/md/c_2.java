/*
 * Binder stub for the IUsageReportingOptInOptionsChangedListener descriptor. Transaction code 2
 * triggers a(), which reads no arguments, and any other code returns false as unhandled.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class c_2 extends com.google.android.libraries.navigation.internal.d.b_2 implements d_2 {
   public c_2() {
      super("com.google.android.gms.usagereporting.internal.IUsageReportingOptInOptionsChangedListener");
   }

   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 2) {
         this.a();
         return true;
      } else {
         return false;
      }
   }
}
