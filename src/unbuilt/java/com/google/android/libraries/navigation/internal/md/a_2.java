/*
 * Receives incoming binder transactions for the IUsageReportingCallbacks descriptor and maps each
 * transaction code from 2 to 14 onto one abstract callback method. Each case reads its arguments
 * from the data Parcel in a fixed order, checks that nothing is left unread, and then invokes the
 * matching method. Only code 2 passes everything it read, and codes 4 and 5 pass just the status.
 * Every other case reads its arguments and drops them. Subclasses such as h_2 supply the method
 * bodies.
 */
package com.google.android.libraries.navigation.internal.md;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.la.ac_2;
import com.google.android.libraries.navigation.internal.usagereportingdata.p_2;
import com.google.android.libraries.navigation.internal.usagereportingdata.x_2;

public abstract class a_2 extends com.google.android.libraries.navigation.internal.d.b_2 implements b_2 {
   public a_2() {
      // This interface descriptor is handed to the base binder class to identify which callback
      // interface this stub serves.
      super("com.google.android.gms.usagereporting.internal.IUsageReportingCallbacks");
   }

   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 2: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         x_2 options = (x_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, x_2.CREATOR);
         // enforceNoDataAvail follows the reads in every case, so a Parcel carrying more than the
         // case expects is rejected before the callback runs.
         this.enforceNoDataAvail(data);
         this.a(status, options);
         return true;
      }
      case 3: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.l();
         return true;
      }
      case 4: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.b(status);
         return true;
      }
      case 5: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.c(status);
         return true;
      }
      case 6: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         // The string list is still read so the parcel position moves past it, even though the
         // list itself is discarded.
         data.createStringArrayList();
         this.enforceNoDataAvail(data);
         this.e();
         return true;
      }
      case 7: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.j();
         return true;
      }
      case 8: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         // d runs on data between the status read and the c_2 read, and its return value is
         // unused.
         com.google.android.libraries.navigation.internal.d.c_2.d(data);
         com.google.android.libraries.navigation.internal.mc.c_2 info = (com.google.android.libraries.navigation.internal.mc.c_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, com.google.android.libraries.navigation.internal.mc.c_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.d();
         return true;
      }
      case 9: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         com.google.android.libraries.navigation.internal.mc.c_2 info = (com.google.android.libraries.navigation.internal.mc.c_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, com.google.android.libraries.navigation.internal.mc.c_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.h();
         return true;
      }
      case 10: {
         // Unlike every other case, code 10 carries a PendingIntent and no status.
         PendingIntent pendingIntent = (PendingIntent)com.google.android.libraries.navigation.internal.d.c_2.a(data, PendingIntent.CREATOR);
         this.enforceNoDataAvail(data);
         this.f();
         return true;
      }
      case 11: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.k();
         return true;
      }
      case 12: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         com.google.android.libraries.navigation.internal.mc.e_2 entry = (com.google.android.libraries.navigation.internal.mc.e_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, com.google.android.libraries.navigation.internal.mc.e_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.g();
         return true;
      }
      case 13: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.m();
         return true;
      }
      case 14: {
         ac_2 status = (ac_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, ac_2.CREATOR);
         p_2 extra = (p_2)com.google.android.libraries.navigation.internal.d.c_2.a(data, p_2.CREATOR);
         this.enforceNoDataAvail(data);
         this.i();
         return true;
      }
      default:
         // Codes outside 2 to 14 return false, which reports the transaction as not handled here.
         return false;
      }
   }
}
