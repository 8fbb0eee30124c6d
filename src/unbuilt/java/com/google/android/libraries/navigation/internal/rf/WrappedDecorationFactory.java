/*
 * Builds a DecorationApiWrapper around the DecorationApi taken from the config source; each create
 * call reads the source again and returns a new wrapper.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApi;
import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApiWrapper;
import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;

/** Provides a wrapper around the decoration api. */
public final class WrappedDecorationFactory implements Provider2 {

  private final ConfigSource source;

  public WrappedDecorationFactory(ConfigSource source) {
    this.source = source;
  }

  @Override
  public final Object create() {
    // If the source yields something that is not a DecorationApi, this cast throws
    // ClassCastException.
    DecorationApi decorationApi = (DecorationApi) source.get();
    return new DecorationApiWrapper(decorationApi);
  }
}
