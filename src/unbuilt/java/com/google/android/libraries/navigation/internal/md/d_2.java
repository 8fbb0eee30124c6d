/*
 * Binder interface with a single notification method a() that takes no arguments.
 */
package com.google.android.libraries.navigation.internal.md;

import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
   void a() throws RemoteException;
}
