/*
 * Supplies a BluetoothCollector constructed from the Context. Each get() resolves the context and
 * returns a new collector, and create() is a static wrapper around the constructor.
 */
package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class LocaleInfoFactory implements dagger.internal.Factory<BluetoothCollector> {
  public final Provider<Context> contextProvider;

  public LocaleInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothCollector get() {
    return new BluetoothCollector(contextProvider.get());
  }

  public static LocaleInfoFactory create(Provider<Context> contextProvider) {
    return new LocaleInfoFactory(contextProvider);
  }
}
