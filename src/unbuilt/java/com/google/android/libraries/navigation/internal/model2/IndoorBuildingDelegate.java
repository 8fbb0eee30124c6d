/*
 * Describes one indoor building. It returns its levels as a raw List along with their count, the
 * active and default level indexes, whether the building is underground, and a remote equality
 * check.
 */
package com.google.android.libraries.navigation.internal.model2;

import android.os.RemoteException;

import java.util.List;

/** IndoorBuildingDelegate base delegate. */
public interface IndoorBuildingDelegate {
  List getLevels() throws RemoteException;

  int getLevelCount() throws RemoteException;

  int getActiveLevelIndex() throws RemoteException;

  int getDefaultLevelIndex() throws RemoteException;

  boolean isUnderground() throws RemoteException;

  boolean equalsBuilding(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException;
}
