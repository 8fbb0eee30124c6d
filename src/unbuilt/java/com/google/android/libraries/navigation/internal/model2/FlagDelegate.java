/*
 * Exposes a single remote boolean read, isEnabled, which may throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

/** FlagDelegate base delegate. */
public interface FlagDelegate {
  boolean isEnabled() throws RemoteException;
}
