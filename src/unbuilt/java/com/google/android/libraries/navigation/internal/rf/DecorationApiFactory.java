/*
 * Builds a DecorationApiImpl tied to a native decoration instance: each create call takes the
 * DecorationCppInstance from the config source and allocates a new native API object that
 * subscribes to it.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApiImpl;
import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;

/** Provides the Navigation-Decoration api. */
public final class DecorationApiFactory implements Provider2 {

  private final ConfigSource source;

  public DecorationApiFactory(ConfigSource source) {
    this.source = source;
  }

  @Override
  public final Object create() {
    // If the source yields anything other than a DecorationCppInstance, this cast throws
    // ClassCastException.
    DecorationCppInstance instance = (DecorationCppInstance) source.get();
    DecorationApiImpl decorationApi = new DecorationApiImpl();
    // The native object is allocated against the instance's native handle, and its own handle is
    // kept on the Java object.
    decorationApi.nativeHandle = decorationApi.nativeAllocateAndSubscribe(instance.nativeHandle);
    return decorationApi;
  }
}
