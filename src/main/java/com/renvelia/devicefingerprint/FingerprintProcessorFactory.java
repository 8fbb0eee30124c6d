/*
 * Builds DataMonitoring objects for Dagger from eight stored Provider handles. The constructor, or
 * create, stores them unchanged, and each get() resolves all eight and passes them by position to
 * a new DataMonitoring. One input is a Provider of DataMapper, so each DataMonitoring receives
 * whatever DataMapper that provider yields, either new or shared depending on its scoping. Six of
 * the fields, context among them, have the same names and types as fields in
 * FingerprintCollectorFactory.
 */
package com.renvelia.devicefingerprint;

import android.content.Context;

import com.renvelia.devicefingerprint.datacollectors.BluetoothCollector;
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.RuntimeEnvironmentChecker;
import com.renvelia.devicefingerprint.datacollectors.SensorSource;
import com.renvelia.devicefingerprint.tools.NDKMappers;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;

import javax.inject.Provider;

public final class FingerprintProcessorFactory implements dagger.internal.Factory {
  public final Provider<Context> context;

  public final Provider<IOCoroutineDispatcher> deviceInfoUseCase;

  public final Provider<BluetoothCollector> bluetoothCollector;

  public final Provider<SensorSource> wifiCollector;

  public final Provider<RuntimeEnvironmentChecker> audioCollector;

  public final Provider<NDKMappers> ndkMappers;

  /**
   * Supplies the DataMapper passed seventh. It is called only inside get(), not in the
   * constructor, so the DataMapper and its dependencies are not requested until a DataMonitoring
   * is.
   */
  public final Provider<DataMapper> fingerprintCollector;

  public final Provider<LocationInfoProvider> touchCollector;

  public FingerprintProcessorFactory(Provider<Context> context,
      Provider<IOCoroutineDispatcher> deviceInfoUseCase,
      Provider<BluetoothCollector> bluetoothCollector, Provider<SensorSource> wifiCollector,
      Provider<RuntimeEnvironmentChecker> audioCollector, Provider<NDKMappers> ndkMappers,
      Provider<DataMapper> fingerprintCollector, Provider<LocationInfoProvider> touchCollector) {
    this.context = context;
    this.deviceInfoUseCase = deviceInfoUseCase;
    this.bluetoothCollector = bluetoothCollector;
    this.wifiCollector = wifiCollector;
    this.audioCollector = audioCollector;
    this.ndkMappers = ndkMappers;
    this.fingerprintCollector = fingerprintCollector;
    this.touchCollector = touchCollector;
  }

  @Override
  public final Object get() {
    // Arguments are resolved left to right, so an exception from any Provider aborts construction
    // before DataMonitoring's constructor runs. The raw Factory type means the caller gets Object
    // back.
    return new DataMonitoring(context.get(), deviceInfoUseCase.get(), bluetoothCollector.get(), wifiCollector.get(), audioCollector.get(), ndkMappers.get(), fingerprintCollector.get(), touchCollector.get());
  }

  public static FingerprintProcessorFactory create(Provider<Context> context,
      Provider<IOCoroutineDispatcher> deviceInfoUseCase,
      Provider<BluetoothCollector> bluetoothCollector, Provider<SensorSource> wifiCollector,
      Provider<RuntimeEnvironmentChecker> audioCollector, Provider<NDKMappers> ndkMappers,
      Provider<DataMapper> fingerprintCollector, Provider<LocationInfoProvider> touchCollector) {
    // Forwards to the constructor with no caching, so each call yields a new factory.
    return new FingerprintProcessorFactory(context, deviceInfoUseCase, bluetoothCollector, wifiCollector, audioCollector, ndkMappers, fingerprintCollector, touchCollector);
  }
}
