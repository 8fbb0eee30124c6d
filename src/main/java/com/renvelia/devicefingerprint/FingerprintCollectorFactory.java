/*
 * Builds DataMapper objects for Dagger from forty-three javax.inject.Provider handles, one for
 * each DataMapper constructor argument. The constructor, or the static create method that only
 * forwards to it, stores each Provider unchanged in a public final field, and nothing is resolved
 * at that point. Each get() call then asks every Provider for an instance and passes the results
 * by position to a new DataMapper. Whether collectors are shared across calls therefore depends on
 * how each Provider is scoped. Read a field's declared type, not its name, to know which collector
 * it supplies and where it goes in the argument list.
 */
package com.renvelia.devicefingerprint;

import android.content.Context;

import com.renvelia.base.AppInfoReader;
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger;
import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdProvider;
import com.renvelia.devicefingerprint.datacollectors.AndroidIdCollector;
import com.renvelia.devicefingerprint.datacollectors.AppInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.AppListCollector;
import com.renvelia.devicefingerprint.datacollectors.AppSetIdProvider;
import com.renvelia.devicefingerprint.datacollectors.BatteryInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.BatteryStateProvider;
import com.renvelia.devicefingerprint.datacollectors.BluetoothCollector;
import com.renvelia.devicefingerprint.datacollectors.CameraInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.ContextDataCollector;
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.DeviceIdProvider;
import com.renvelia.devicefingerprint.datacollectors.DeviceIdentityProvider;
import com.renvelia.devicefingerprint.datacollectors.DeviceInfoSnapshot;
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.EnvironmentChecks;
import com.renvelia.devicefingerprint.datacollectors.FlagProvider;
import com.renvelia.devicefingerprint.datacollectors.ContentProviderIdReader;
import com.renvelia.devicefingerprint.datacollectors.HookDetector;
import com.renvelia.devicefingerprint.datacollectors.TestLocationInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.KernelModuleInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.MobileNetworkDataCollector;
import com.renvelia.devicefingerprint.datacollectors.PackageSignatures;
import com.renvelia.devicefingerprint.datacollectors.PropertyMapProvider;
import com.renvelia.devicefingerprint.datacollectors.RuntimeEnvironmentChecker;
import com.renvelia.devicefingerprint.datacollectors.SensorCountProvider;
import com.renvelia.devicefingerprint.datacollectors.SensorSource;
import com.renvelia.devicefingerprint.datacollectors.StoredValueReader;
import com.renvelia.devicefingerprint.datacollectors.SuspiciousPackageFinder;
import com.renvelia.devicefingerprint.datacollectors.SupportProvider;
import com.renvelia.devicefingerprint.datacollectors.TimingInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.WallpaperCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.CellInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.DeviceSecurityCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.InstalledAppsCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxMemoryDataCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.SensorCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.StorageEncryptionCollector;
import com.renvelia.devicefingerprint.tools.NDKMappers;

import javax.inject.Provider;

/**
 * Implements the raw dagger.internal.Factory type, so get() is declared to return Object and
 * callers receive the DataMapper without a static type.
 */
public final class FingerprintCollectorFactory implements dagger.internal.Factory {
  /**
   * Supplies the Android Context, the first DataMapper argument; FingerprintProcessorFactory has a
   * field of the same name and type that it passes first to DataMonitoring.
   */
  public final Provider<Context> context;

  /**
   * Supplies the AndroidIdCollector, passed second to DataMapper.
   */
  public final Provider<AndroidIdCollector> locationCollector;

  public final Provider<BatteryStateProvider> batteryCollector;

  public final Provider<DeviceIdentityProvider> sensorCollector;

  public final Provider<PropertyMapProvider> networkCollector;

  public final Provider<SensorCountProvider> gpsCollector;

  public final Provider<ContentProviderIdReader> storageCollector;

  public final Provider<AppSetIdProvider> cpuCollector;

  public final Provider<AppInfoProvider> memoryCollector;

  /**
   * Supplies the SensorSource, the tenth DataMapper argument; FingerprintProcessorFactory holds a
   * field with this same name and type for DataMonitoring.
   */
  public final Provider<SensorSource> wifiCollector;

  /**
   * Supplies the BluetoothCollector, the eleventh DataMapper argument, and is also mirrored by a
   * same-named field in FingerprintProcessorFactory.
   */
  public final Provider<BluetoothCollector> bluetoothCollector;

  public final Provider<DisplayInfoCollector> telephonyCollector;

  public final Provider<StoredValueReader> displayCollector;

  /**
   * Supplies the RuntimeEnvironmentChecker, the fourteenth DataMapper argument;
   * FingerprintProcessorFactory keeps a field with this name and type too.
   */
  public final Provider<RuntimeEnvironmentChecker> audioCollector;

  public final Provider<PackageSignatures> cameraCollector;

  public final Provider<BatteryInfoCollector> packageCollector;

  public final Provider<DisplayInfoProvider> accountCollector;

  public final Provider<DeviceInfoSnapshot> systemCollector;

  public final Provider<CameraInfoProvider> sensorListCollector;

  /**
   * Supplies the AppInfoReader, the twentieth DataMapper argument and the only dependency here
   * taken from the com.renvelia.base package.
   */
  public final Provider<AppInfoReader> baseConfig;

  public final Provider<DeviceIdProvider> appCollector;

  public final Provider<AdvertisingIdProvider> deviceCollector;

  public final Provider<ContextDataCollector> rootCollector;

  /**
   * Supplies the NDKMappers, the twenty-fourth DataMapper argument; FingerprintProcessorFactory
   * also passes an NDKMappers from a field of the same name.
   */
  public final Provider<NDKMappers> ndkMappers;

  public final Provider<WallpaperCollector> emulatorCollector;

  public final Provider<HookDetector> localeCollector;

  public final Provider<EnvironmentChecks> hardwareCollector;

  public final Provider<TimingInfoProvider> vpnCollector;

  public final Provider<MobileNetworkDataCollector> simCollector;

  public final Provider<SupportProvider> sdkCollector;

  public final Provider<FlagProvider> trafficCollector;

  /**
   * Supplies the AnalyticsLogger, the thirty-second DataMapper argument; FingerprintInjector
   * separately sets an AnalyticsLogger on DeviceFingerprint.
   */
  public final Provider<AnalyticsLogger> analyticsTracker;

  public final Provider<SuspiciousPackageFinder> mediaCollector;

  public final Provider<AppListCollector> appListCollector;

  public final Provider<KernelModuleInfoCollector> keyboardCollector;

  /**
   * Supplies the LocationInfoProvider, the thirty-sixth DataMapper argument;
   * FingerprintProcessorFactory has a touchCollector field of the same type.
   */
  public final Provider<LocationInfoProvider> touchCollector;

  public final Provider<TestLocationInfoProvider> usageCollector;

  /**
   * First of the six providers from the maxdatacollectors package, which fill DataMapper positions
   * thirty-eight through forty-three in the order they are declared here.
   */
  public final Provider<CellInfoCollector> maxPowerCollector;

  public final Provider<InstalledAppsCollector> maxNetworkCollector;

  public final Provider<MaxMemoryDataCollector> maxSensorCollector;

  public final Provider<DeviceSecurityCollector> maxLocationCollector;

  public final Provider<StorageEncryptionCollector> maxStorageCollector;

  /**
   * Supplies the SensorCollector, the forty-third and final DataMapper argument.
   */
  public final Provider<SensorCollector> maxAppCollector;

  /**
   * Only stores the providers, with no calls and no null checks, so a null Provider shows up as a
   * NullPointerException when get() dereferences it, not here.
   */
  public FingerprintCollectorFactory(Provider<Context> context,
      Provider<AndroidIdCollector> locationCollector,
      Provider<BatteryStateProvider> batteryCollector,
      Provider<DeviceIdentityProvider> sensorCollector,
      Provider<PropertyMapProvider> networkCollector, Provider<SensorCountProvider> gpsCollector,
      Provider<ContentProviderIdReader> storageCollector, Provider<AppSetIdProvider> cpuCollector,
      Provider<AppInfoProvider> memoryCollector, Provider<SensorSource> wifiCollector,
      Provider<BluetoothCollector> bluetoothCollector,
      Provider<DisplayInfoCollector> telephonyCollector,
      Provider<StoredValueReader> displayCollector,
      Provider<RuntimeEnvironmentChecker> audioCollector, Provider<PackageSignatures> cameraCollector,
      Provider<BatteryInfoCollector> packageCollector,
      Provider<DisplayInfoProvider> accountCollector,
      Provider<DeviceInfoSnapshot> systemCollector, Provider<CameraInfoProvider> sensorListCollector,
      Provider<AppInfoReader> baseConfig, Provider<DeviceIdProvider> appCollector,
      Provider<AdvertisingIdProvider> deviceCollector,
      Provider<ContextDataCollector> rootCollector, Provider<NDKMappers> ndkMappers,
      Provider<WallpaperCollector> emulatorCollector, Provider<HookDetector> localeCollector,
      Provider<EnvironmentChecks> hardwareCollector, Provider<TimingInfoProvider> vpnCollector,
      Provider<MobileNetworkDataCollector> simCollector, Provider<SupportProvider> sdkCollector,
      Provider<FlagProvider> trafficCollector, Provider<AnalyticsLogger> analyticsTracker,
      Provider<SuspiciousPackageFinder> mediaCollector,
      Provider<AppListCollector> appListCollector,
      Provider<KernelModuleInfoCollector> keyboardCollector,
      Provider<LocationInfoProvider> touchCollector,
      Provider<TestLocationInfoProvider> usageCollector,
      Provider<CellInfoCollector> maxPowerCollector,
      Provider<InstalledAppsCollector> maxNetworkCollector,
      Provider<MaxMemoryDataCollector> maxSensorCollector,
      Provider<DeviceSecurityCollector> maxLocationCollector,
      Provider<StorageEncryptionCollector> maxStorageCollector,
      Provider<SensorCollector> maxAppCollector) {
    this.context = context;
    this.locationCollector = locationCollector;
    this.batteryCollector = batteryCollector;
    this.sensorCollector = sensorCollector;
    this.networkCollector = networkCollector;
    this.gpsCollector = gpsCollector;
    this.storageCollector = storageCollector;
    this.cpuCollector = cpuCollector;
    this.memoryCollector = memoryCollector;
    this.wifiCollector = wifiCollector;
    this.bluetoothCollector = bluetoothCollector;
    this.telephonyCollector = telephonyCollector;
    this.displayCollector = displayCollector;
    this.audioCollector = audioCollector;
    this.cameraCollector = cameraCollector;
    this.packageCollector = packageCollector;
    this.accountCollector = accountCollector;
    this.systemCollector = systemCollector;
    this.sensorListCollector = sensorListCollector;
    this.baseConfig = baseConfig;
    this.appCollector = appCollector;
    this.deviceCollector = deviceCollector;
    this.rootCollector = rootCollector;
    this.ndkMappers = ndkMappers;
    this.emulatorCollector = emulatorCollector;
    this.localeCollector = localeCollector;
    this.hardwareCollector = hardwareCollector;
    this.vpnCollector = vpnCollector;
    this.simCollector = simCollector;
    this.sdkCollector = sdkCollector;
    this.trafficCollector = trafficCollector;
    this.analyticsTracker = analyticsTracker;
    this.mediaCollector = mediaCollector;
    this.appListCollector = appListCollector;
    this.keyboardCollector = keyboardCollector;
    this.touchCollector = touchCollector;
    this.usageCollector = usageCollector;
    this.maxPowerCollector = maxPowerCollector;
    this.maxNetworkCollector = maxNetworkCollector;
    this.maxSensorCollector = maxSensorCollector;
    this.maxLocationCollector = maxLocationCollector;
    this.maxStorageCollector = maxStorageCollector;
    this.maxAppCollector = maxAppCollector;
  }

  @Override
  public final Object get() {
    // Java evaluates these arguments left to right, so every Provider is called before
    // DataMapper's constructor runs; if any get() throws, no DataMapper is built and the exception
    // propagates to the caller. Nothing is cached, so two calls run all forty-three providers
    // twice.
    return new DataMapper(context.get(), locationCollector.get(), batteryCollector.get(), sensorCollector.get(), networkCollector.get(), gpsCollector.get(), storageCollector.get(), cpuCollector.get(), memoryCollector.get(), wifiCollector.get(), bluetoothCollector.get(), telephonyCollector.get(), displayCollector.get(), audioCollector.get(), cameraCollector.get(), packageCollector.get(), accountCollector.get(), systemCollector.get(), sensorListCollector.get(), baseConfig.get(), appCollector.get(), deviceCollector.get(), rootCollector.get(), ndkMappers.get(), emulatorCollector.get(), localeCollector.get(), hardwareCollector.get(), vpnCollector.get(), simCollector.get(), sdkCollector.get(), trafficCollector.get(), analyticsTracker.get(), mediaCollector.get(), appListCollector.get(), keyboardCollector.get(), touchCollector.get(), usageCollector.get(), maxPowerCollector.get(), maxNetworkCollector.get(), maxSensorCollector.get(), maxLocationCollector.get(), maxStorageCollector.get(), maxAppCollector.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it keeps no cache, so each
   * call returns a new factory around the given providers.
   */
  public static FingerprintCollectorFactory create(Provider<Context> context,
      Provider<AndroidIdCollector> locationCollector,
      Provider<BatteryStateProvider> batteryCollector,
      Provider<DeviceIdentityProvider> sensorCollector,
      Provider<PropertyMapProvider> networkCollector, Provider<SensorCountProvider> gpsCollector,
      Provider<ContentProviderIdReader> storageCollector, Provider<AppSetIdProvider> cpuCollector,
      Provider<AppInfoProvider> memoryCollector, Provider<SensorSource> wifiCollector,
      Provider<BluetoothCollector> bluetoothCollector,
      Provider<DisplayInfoCollector> telephonyCollector,
      Provider<StoredValueReader> displayCollector,
      Provider<RuntimeEnvironmentChecker> audioCollector, Provider<PackageSignatures> cameraCollector,
      Provider<BatteryInfoCollector> packageCollector,
      Provider<DisplayInfoProvider> accountCollector,
      Provider<DeviceInfoSnapshot> systemCollector, Provider<CameraInfoProvider> sensorListCollector,
      Provider<AppInfoReader> baseConfig, Provider<DeviceIdProvider> appCollector,
      Provider<AdvertisingIdProvider> deviceCollector,
      Provider<ContextDataCollector> rootCollector, Provider<NDKMappers> ndkMappers,
      Provider<WallpaperCollector> emulatorCollector, Provider<HookDetector> localeCollector,
      Provider<EnvironmentChecks> hardwareCollector, Provider<TimingInfoProvider> vpnCollector,
      Provider<MobileNetworkDataCollector> simCollector, Provider<SupportProvider> sdkCollector,
      Provider<FlagProvider> trafficCollector, Provider<AnalyticsLogger> analyticsTracker,
      Provider<SuspiciousPackageFinder> mediaCollector,
      Provider<AppListCollector> appListCollector,
      Provider<KernelModuleInfoCollector> keyboardCollector,
      Provider<LocationInfoProvider> touchCollector,
      Provider<TestLocationInfoProvider> usageCollector,
      Provider<CellInfoCollector> maxPowerCollector,
      Provider<InstalledAppsCollector> maxNetworkCollector,
      Provider<MaxMemoryDataCollector> maxSensorCollector,
      Provider<DeviceSecurityCollector> maxLocationCollector,
      Provider<StorageEncryptionCollector> maxStorageCollector,
      Provider<SensorCollector> maxAppCollector) {
    return new FingerprintCollectorFactory(context, locationCollector, batteryCollector, sensorCollector, networkCollector, gpsCollector, storageCollector, cpuCollector, memoryCollector, wifiCollector, bluetoothCollector, telephonyCollector, displayCollector, audioCollector, cameraCollector, packageCollector, accountCollector, systemCollector, sensorListCollector, baseConfig, appCollector, deviceCollector, rootCollector, ndkMappers, emulatorCollector, localeCollector, hardwareCollector, vpnCollector, simCollector, sdkCollector, trafficCollector, analyticsTracker, mediaCollector, appListCollector, keyboardCollector, touchCollector, usageCollector, maxPowerCollector, maxNetworkCollector, maxSensorCollector, maxLocationCollector, maxStorageCollector, maxAppCollector);
  }
}
