/*
 * Listener stub that hands a new k_2 to the aq_2 holder given at construction whenever the service
 * sends code 2 through c_2.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apiimpl.aq_2;

public final class l_2 extends c_2 {
   private final aq_2 a;

   public l_2(aq_2 listenerHolder) {
      this.a = listenerHolder;
   }

   public final void a() throws RemoteException {
      k_2 notifier = new k_2();
      this.a.b(notifier);
   }
}
