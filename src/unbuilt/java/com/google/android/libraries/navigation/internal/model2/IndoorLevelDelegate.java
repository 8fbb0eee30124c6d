/*
 * Describes one indoor level by full name, short name and index. activate() acts on that level,
 * and equalsLevel compares two levels through this interface.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

/** IndoorLevelDelegate base delegate. */
public interface IndoorLevelDelegate {
  String getName() throws RemoteException;

  String getShortName() throws RemoteException;

  void activate() throws RemoteException;

  int getIndex() throws RemoteException;

  boolean equalsLevel(IndoorLevelDelegate indoorLevelDelegate) throws RemoteException;
}
