/*
 * Service interface implemented by the e_2 proxy and returned from m_2.b. Three of its methods
 * take a listener plus callbacks, while e takes only callbacks.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.IInterface;
import android.os.RemoteException;

public interface f_2 extends IInterface {
   void e(b_2 callbacks) throws RemoteException;

   void f(d_2 listener, b_2 callbacks) throws RemoteException;

   void g(d_2 listener, b_2 callbacks) throws RemoteException;

   void h(d_2 listener, b_2 callbacks) throws RemoteException;
}
