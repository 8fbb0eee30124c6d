/*
 * Reads the camera state and data provider sources on every get() and returns a new ViewportHolder
 * around the state; holders from calls that return the same CameraState all read that one state.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.inject.AlphaProvider;
import com.google.android.libraries.navigation.internal.mapui.DataProvider;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public final class ViewportHolderFactory implements AlphaProvider {
   private final ConfigSource stateProvider;
   private final ConfigSource configProvider;

   public ViewportHolderFactory(ConfigSource stateProvider, ConfigSource configProvider) {
      this.stateProvider = stateProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      CameraState state = (CameraState) this.stateProvider.get();
      DataProvider config = (DataProvider) this.configProvider.get();
      return new ViewportHolder(state);
   }
}
