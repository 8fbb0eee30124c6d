/*
 * Builds the dependency graph for DeviceFingerprint by hand, in the shape Dagger generates:
 * initialize creates one provider per dependency, and injectMembers pulls from them to fill a
 * DeviceFingerprint. Nearly every provider is wrapped in DoubleCheck, so each object is built on
 * its first get and then reused for the component's lifetime, while a few factories stay
 * unwrapped. The Application becomes a single shared Context that feeds almost every collector,
 * and the collectors are gathered into the DataMapper, which the processor also receives.
 * ComponentBuilder is the entry point; it null-checks its inputs and gives each component its own
 * module and graph.
 */
package com.renvelia.devicefingerprint.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.renvelia.autoclickdetection.AutoClickDetector;
import com.renvelia.autoclickdetection.AutoClickDetectorFactory;
import com.renvelia.base.AppInfoReader;
import com.renvelia.base.Environment;
import com.renvelia.devicefingerprint.DataMapper;
import com.renvelia.devicefingerprint.DataMonitoring;
import com.renvelia.devicefingerprint.DeviceFingerprint;
import com.renvelia.devicefingerprint.FingerprintCollectorFactory;
import com.renvelia.devicefingerprint.FingerprintInjector;
import com.renvelia.devicefingerprint.FingerprintProcessorFactory;
import com.renvelia.devicefingerprint.analytics.AnalyticsReporterFactory;
import com.renvelia.devicefingerprint.analytics.AnalyticsServiceImpl;
import com.renvelia.devicefingerprint.data.remote.RemoteDataSourceFactory;
import com.renvelia.devicefingerprint.data.remote.RemoteDataSourceImpl;
import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdProvider;
import com.renvelia.devicefingerprint.datacollectors.AndroidIdCollector;
import com.renvelia.devicefingerprint.datacollectors.AppSetIdProvider;
import com.renvelia.devicefingerprint.datacollectors.BatteryInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.BluetoothCollector;
import com.renvelia.devicefingerprint.datacollectors.BuildEmulatorCheck;
import com.renvelia.devicefingerprint.datacollectors.CameraInjectionDetector;
import com.renvelia.devicefingerprint.datacollectors.ContentResolverSettingsSource;
import com.renvelia.devicefingerprint.datacollectors.DeviceIdProvider;
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.EnvironmentChecks;
import com.renvelia.devicefingerprint.datacollectors.ContentProviderIdReader;
import com.renvelia.devicefingerprint.datacollectors.HookDetector;
import com.renvelia.devicefingerprint.datacollectors.TestLocationInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.MemoryStorageCollector;
import com.renvelia.devicefingerprint.datacollectors.MobileNetworkDataCollector;
import com.renvelia.devicefingerprint.datacollectors.PackageSignatures;
import com.renvelia.devicefingerprint.datacollectors.RuntimeEnvironmentChecker;
import com.renvelia.devicefingerprint.datacollectors.StoredValueReader;
import com.renvelia.devicefingerprint.datacollectors.AppListCollector;
import com.renvelia.devicefingerprint.datacollectors.AccountInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.AppInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.AppListFactory;
import com.renvelia.devicefingerprint.datacollectors.AudioInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.BatteryInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.BatteryInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.BuildInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.BuildInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.ClockInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.ContactsInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.ContextCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.ContextDataCollector;
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider;
import com.renvelia.devicefingerprint.datacollectors.CpuInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.FeatureInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.HardwareInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.IdentifierDataCollector;
import com.renvelia.devicefingerprint.datacollectors.IdentifierInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.InstalledAppsFactory;
import com.renvelia.devicefingerprint.datacollectors.KernelInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.KernelModuleInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.LocaleInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.MediaInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.MemoryInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.NativeInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.NdkSignalsFactory;
import com.renvelia.devicefingerprint.datacollectors.NetworkStateCollector;
import com.renvelia.devicefingerprint.datacollectors.NetworkStateFactory;
import com.renvelia.devicefingerprint.datacollectors.PackageInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.PowerInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.RootInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.ScreenInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.SensorCountProvider;
import com.renvelia.devicefingerprint.datacollectors.SensorInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.SensorListFactory;
import com.renvelia.devicefingerprint.datacollectors.SettingsInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.SingletonCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.StorageInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.TelephonyInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.WifiInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.WifiInfoFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.CellInfoCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.DeviceSecurityCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.InstalledAppsCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxAppCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxCpuCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxDisplayCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxMemoryDataCollector;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxNetworkCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxStorageCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxSystemCollectorFactory;
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.StorageEncryptionCollector;
import com.renvelia.devicefingerprint.tools.NDKMappers;
import com.renvelia.devicefingerprint.tools.NdkToolsFactory;
import com.renvelia.devicefingerprint.usecases.RequestSigner;
import com.renvelia.devicefingerprint.usecases.SessionUseCase;
import com.renvelia.devicefingerprint.usecases.FingerprintUseCase;
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher;
import com.renvelia.devicefingerprint.usecases.GsonHolder;
import com.renvelia.devicefingerprint.usecases.ConfigUseCase;
import com.renvelia.devicefingerprint.usecases.DefaultClockUseCase;
import com.renvelia.devicefingerprint.usecases.EncryptedDeviceDataUseCase;
import com.renvelia.devicefingerprint.usecases.EncryptedLocalSignalsUseCase;
import com.renvelia.devicefingerprint.usecases.HexEncryptor;
import com.renvelia.devicefingerprint.usecases.RsaEncryptedStringUseCase;
import com.renvelia.devicefingerprint.usecases.SecureRandomStringUseCase;
import com.renvelia.devicefingerprint.usecases.StringifiedPayloadUseCase;
import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Accepts Object to fit MembersInjector<Object>, but injectMembers casts to DeviceFingerprint, so
 * any other instance fails with a ClassCastException.
 */
public final class DeviceFingerprintComponent implements dagger.MembersInjector<Object> {
  /**
   * Each field below is assigned once per call to initialize; this one holds the DeviceIdProvider
   * that AppListFactory builds.
   */
  public Provider<DeviceIdProvider> appListCollectorProvider;
  public Provider<AdvertisingIdProvider> audioInfoCollectorProvider;
  public Provider<ContextDataCollector> contextDataCollectorProvider;
  public Provider<NDKMappers> ndkMappersProvider;
  /**
   * Kept as the concrete PowerInfoFactory and not wrapped in DoubleCheck, so this class caches
   * nothing from it; the same holds for featureInfoFactory and kernelModuleInfoFactory.
   */
  public PowerInfoFactory powerInfoFactory;
  public Provider<HookDetector> ndkSignalsCollectorProvider;
  public Provider<EnvironmentChecks> nativeInfoCollectorProvider;
  public Provider<MemoryStorageCollector> sensorInfoCollectorProvider;
  public Provider<MobileNetworkDataCollector> packageInfoCollectorProvider;
  public Provider<NetworkStateCollector> networkStateCollectorProvider;
  public Provider<BuildEmulatorCheck> wifiInfoCollectorProvider;
  /**
   * One cached AnalyticsServiceImpl, reached by the DataMapper, the auto-click detector and
   * injectMembers.
   */
  public Provider<AnalyticsServiceImpl> analyticsServiceProvider;
  public FeatureInfoFactory featureInfoFactory;
  public Provider<BuildInfoCollector> buildInfoCollectorProvider;
  public KernelModuleInfoFactory kernelModuleInfoFactory;
  public Provider<LocationInfoProvider> cpuInfoCollectorProvider;
  public Provider<TestLocationInfoProvider> telephonyInfoCollectorProvider;
  public Provider<CellInfoCollector> cellInfoCollectorProvider;
  public Provider<InstalledAppsCollector> installedAppsCollectorProvider;
  public Provider<MaxMemoryDataCollector> maxMemoryDataCollectorProvider;
  public Provider<DeviceSecurityCollector> deviceSecurityCollectorProvider;
  public Provider<StorageEncryptionCollector> storageEncryptionCollectorProvider;
  public Provider<DataMapper> dataMapperProvider;
  public Provider<DataMonitoring> dataMonitoringProvider;
  public Provider<AutoClickDetector> autoClickDetectorProvider;
  public Provider<RequestSigner> deviceDataUseCaseProvider;
  /**
   * Typed as dagger.internal.Factory rather than Provider because it wraps an instance that already exists.
   */
  public dagger.internal.Factory environmentProvider;
  public Provider<EncryptedDeviceDataUseCase> localSignalsUseCaseProvider;
  /**
   * One dispatcher per component, handed to the remote data source, analytics, processor,
   * auto-click detector and injectMembers.
   */
  public Provider<IOCoroutineDispatcher> dispatcherProvider;
  public Provider<GsonHolder> jsonMapperUseCaseProvider;
  public Provider<Gson> gsonProvider;
  public Provider<RemoteDataSourceImpl> remoteDataSourceProvider;
  /**
   * The Application wrapped by InstanceFactory; it is the root of contextProvider and is also
   * given directly to the auto-click detector factory.
   */
  public dagger.internal.Factory applicationProvider;
  /**
   * The single cached Context from provideContext(application); almost every collector factory in
   * initialize takes this same provider.
   */
  public Provider<Context> contextProvider;
  /**
   * Cached ContentResolver derived from contextProvider, shared by the contacts, media and
   * settings collectors.
   */
  public Provider<ContentResolver> contentResolverProvider;
  public Provider<AndroidIdCollector> contactsInfoCollectorProvider;
  public Provider<BatteryInfoProvider> hardwareInfoCollectorProvider;
  public Provider<AppListCollector> accountInfoCollectorProvider;
  public Provider<IdentifierDataCollector> identifierDataCollectorProvider;
  public Provider<SensorCountProvider> sensorCountProvider;
  public Provider<ContentProviderIdReader> mediaInfoCollectorProvider;
  public Provider<AppSetIdProvider> identifierInfoCollectorProvider;
  public Provider<AppInfoProvider> appInfoProvider;
  public Provider<ContentResolverSettingsSource> settingsInfoCollectorProvider;
  public Provider<BluetoothCollector> localeInfoCollectorProvider;
  public Provider<DisplayInfoCollector> displayInfoCollectorProvider;
  public Provider<StoredValueReader> storageInfoCollectorProvider;
  public Provider<RuntimeEnvironmentChecker> rootInfoCollectorProvider;
  public Provider<PackageSignatures> kernelInfoCollectorProvider;
  public Provider<BatteryInfoCollector> batteryInfoCollectorProvider;
  public Provider<DisplayInfoProvider> screenInfoCollectorProvider;
  public Provider<WifiInfoCollector> installedAppsInfoCollectorProvider;
  public Provider<CameraInjectionDetector> memoryInfoCollectorProvider;
  /**
   * Cached AppInfoReader from BaseComponentFactory, passed to both the analytics service and the
   * DataMapper.
   */
  public Provider<AppInfoReader> appInfoReaderProvider;

  /**
   * initialize wires every provider without calling get on any of them, so no dependency object is
   * built until something asks for it.
   */
  public DeviceFingerprintComponent(DeviceFingerprintModule deviceFingerprintModule, Application application, Environment environment) {
    initialize(deviceFingerprintModule, application, environment);
  }

  /**
   * Returns a new ComponentBuilder; its build creates the module and calls this class's
   * constructor.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void injectMembers(Object instance) {
    // Throws ClassCastException for anything that is not a DeviceFingerprint, before any field is
    // set.
    DeviceFingerprint deviceFingerprint = (DeviceFingerprint) instance;
    // Each get here goes through a DoubleCheck, so repeated injections, even into different
    // DeviceFingerprint objects, receive the same instances; the first get, here or elsewhere, is
    // what builds each one.
    FingerprintInjector.injectRemoteDataSource(deviceFingerprint, remoteDataSourceProvider.get());
    FingerprintInjector.injectFingerprintCollector(deviceFingerprint, dataMapperProvider.get());
    // Injected as the device-info use case, this is the same dispatcher object the other
    // components were given.
    FingerprintInjector.injectDeviceInfoUseCase(deviceFingerprint, dispatcherProvider.get());
    FingerprintInjector.injectFingerprintProcessor(deviceFingerprint, dataMonitoringProvider.get());
    // The same Gson also feeds the remote data source, the JSON mapper use case and the
    // StringifiedPayloadUseCase built below.
    FingerprintInjector.injectGson(deviceFingerprint, gsonProvider.get());
    FingerprintInjector.injectAnalyticsTracker(deviceFingerprint, analyticsServiceProvider.get());
    FingerprintInjector.injectAutoClickDetector(deviceFingerprint, autoClickDetectorProvider.get());
    // EncryptedDeviceDataUseCase from SessionUseCase, cached, and separate from the
    // EncryptedLocalSignalsUseCase built on each call below.
    FingerprintInjector.injectScoreUseCase(deviceFingerprint, localSignalsUseCaseProvider.get());
    // ConfigUseCase output over the shared Gson, cached like the rest.
    FingerprintInjector.injectFingerprintUseCase(deviceFingerprint, jsonMapperUseCaseProvider.get());
    // The local-signals pipeline is built fresh on every injection rather than taken from a
    // provider, so each injection gets its own EncryptedLocalSignalsUseCase.
    FingerprintInjector.injectRiskUseCase(deviceFingerprint,
        new EncryptedLocalSignalsUseCase(new StringifiedPayloadUseCase(gsonProvider.get()),
        new HexEncryptor(), new SecureRandomStringUseCase(),
        (RsaEncryptedStringUseCase) DefaultClockUseCase.create().get()));
  }

  /**
   * Order matters: each field is read at the moment it is passed to a later factory, so a provider
   * must be assigned before any line that uses it, or that factory captures null. Calling
   * initialize again replaces every field with a new graph, and objects already injected keep the
   * old instances.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final DeviceFingerprintModule deviceFingerprintModule,
      final Application application, final Environment environment) {
    // InstanceFactory.create wraps a value that exists already; DoubleCheck.provider, used below, wraps factories so each is
    // built once and shared.
    this.environmentProvider = dagger.internal.InstanceFactory.create(environment);
    // Comes first among the shared providers because the remote data source, analytics, processor
    // and auto-click detector factories below all capture it.
    this.dispatcherProvider = dagger.internal.DoubleCheck.provider(UseCaseFactory.create(deviceFingerprintModule));
    // gsonSource is a raw alias for the same DoubleCheck held in gsonProvider, and it is passed to
    // RemoteDataSourceFactory.create without a generic check.
    Provider gsonSource = this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(deviceFingerprintModule));
    // Takes the Environment instance through environmentProvider, the only place that field is
    // used in this class.
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(environmentProvider, dispatcherProvider, gsonSource));
    // Java evaluates the nested assignments from the innermost out: applicationProvider is set
    // first, then contextProvider, then contentResolverProvider, and only then the contacts
    // collector; every later line that reads contextProvider depends on this line having run.
    this.contactsInfoCollectorProvider = dagger.internal.DoubleCheck.provider(ContactsInfoFactory.create(contentResolverProvider = dagger.internal.DoubleCheck.provider(ContentResolverFactory.create(deviceFingerprintModule, contextProvider = dagger.internal.DoubleCheck.provider(ContextFromApplicationFactory.create(deviceFingerprintModule, applicationProvider = dagger.internal.InstanceFactory.create(application)))))));
    this.hardwareInfoCollectorProvider = dagger.internal.DoubleCheck.provider(HardwareInfoFactory.create(contextProvider));
    // AccountInfoFactory.InstanceHolder.INSTANCE is a shared factory, but the DoubleCheck around
    // it belongs to this component, so each component caches its own result.
    this.accountInfoCollectorProvider = dagger.internal.DoubleCheck.provider(AccountInfoFactory.InstanceHolder.INSTANCE);
    // SingletonCollectorFactory.get builds a new IdentifierDataCollector per call; the DoubleCheck
    // limits that to one per component.
    this.identifierDataCollectorProvider = dagger.internal.DoubleCheck.provider(SingletonCollectorFactory.SingletonHolder.INSTANCE);
    // DataCollectorFactory supplies the SensorCountProvider through the module's static
    // provideSensorCountProvider.
    this.sensorCountProvider = dagger.internal.DoubleCheck.provider(DataCollectorFactory.create(deviceFingerprintModule, contextProvider));
    this.mediaInfoCollectorProvider = dagger.internal.DoubleCheck.provider(MediaInfoFactory.create(contentResolverProvider));
    this.identifierInfoCollectorProvider = dagger.internal.DoubleCheck.provider(IdentifierInfoFactory.create(contextProvider));
    // RemoteModelFactory yields the AppInfoProvider, built once per component after this wrapping.
    this.appInfoProvider = dagger.internal.DoubleCheck.provider(RemoteModelFactory.create(deviceFingerprintModule, contextProvider));
    // Depends on two shared providers set on the nested line above, the content resolver and the
    // context.
    this.settingsInfoCollectorProvider = dagger.internal.DoubleCheck.provider(SettingsInfoFactory.create(contentResolverProvider, contextProvider));
    this.localeInfoCollectorProvider = dagger.internal.DoubleCheck.provider(LocaleInfoFactory.create(contextProvider));
    this.displayInfoCollectorProvider = dagger.internal.DoubleCheck.provider(DisplayInfoFactory.InstanceHolder.INSTANCE);
    // Kept in a local, not a field: StorageInfoFactory is its sole consumer, so its cached value
    // is reachable only through that collector.
    Provider sensorListProvider = dagger.internal.DoubleCheck.provider(SensorListFactory.create(contextProvider));
    this.storageInfoCollectorProvider = dagger.internal.DoubleCheck.provider(StorageInfoFactory.create(contextProvider, sensorListProvider));
    // Local like sensorListProvider; the root source from VerifyRootProvider is reachable only
    // through the root collector built on the next line.
    Provider rootInfoSourceProvider = dagger.internal.DoubleCheck.provider(VerifyRootProvider.create(deviceFingerprintModule, contextProvider));
    this.rootInfoCollectorProvider = dagger.internal.DoubleCheck.provider(RootInfoFactory.create(contextProvider, rootInfoSourceProvider));
    this.kernelInfoCollectorProvider = dagger.internal.DoubleCheck.provider(KernelInfoFactory.create(contextProvider));
    this.batteryInfoCollectorProvider = dagger.internal.DoubleCheck.provider(BatteryInfoFactory.create(contextProvider));
    this.screenInfoCollectorProvider = dagger.internal.DoubleCheck.provider(ScreenInfoFactory.create(contextProvider));
    this.installedAppsInfoCollectorProvider = dagger.internal.DoubleCheck.provider(InstalledAppsFactory.create(contextProvider));
    this.memoryInfoCollectorProvider = dagger.internal.DoubleCheck.provider(MemoryInfoFactory.create(contextProvider));
    // BaseComponentFactory builds a new AppInfoReader per call; cached here, it is shared by
    // analytics and the DataMapper.
    this.appInfoReaderProvider = dagger.internal.DoubleCheck.provider(BaseComponentFactory.create(deviceFingerprintModule, contextProvider));
    this.appListCollectorProvider = dagger.internal.DoubleCheck.provider(AppListFactory.create(contextProvider));
    this.audioInfoCollectorProvider = dagger.internal.DoubleCheck.provider(AudioInfoFactory.create(contextProvider));
    this.contextDataCollectorProvider = dagger.internal.DoubleCheck.provider(ContextCollectorFactory.create(contextProvider));
    // Must precede the NDK signals and native info factories, which capture it; it is also passed
    // to the DataMapper and the processor.
    this.ndkMappersProvider = dagger.internal.DoubleCheck.provider(NdkToolsFactory.NdkInstanceHolder.INSTANCE);
    // Left as a bare factory and passed to the DataMapper unwrapped, so that factory's own
    // behaviour decides whether repeated gets share an instance.
    this.powerInfoFactory = PowerInfoFactory.create(contextProvider);
    this.ndkSignalsCollectorProvider = dagger.internal.DoubleCheck.provider(NdkSignalsFactory.create(ndkMappersProvider));
    this.nativeInfoCollectorProvider = dagger.internal.DoubleCheck.provider(NativeInfoFactory.create(contextProvider, ndkMappersProvider));
    this.sensorInfoCollectorProvider = dagger.internal.DoubleCheck.provider(SensorInfoFactory.create(contextProvider));
    this.packageInfoCollectorProvider = dagger.internal.DoubleCheck.provider(PackageInfoFactory.create(contextProvider));
    this.networkStateCollectorProvider = dagger.internal.DoubleCheck.provider(NetworkStateFactory.create(contextProvider));
    this.wifiInfoCollectorProvider = dagger.internal.DoubleCheck.provider(WifiInfoFactory.InstanceHolder.INSTANCE);
    // The clock provider is built and wrapped inline and never stored, so analytics is its only
    // holder; appInfoReaderProvider must already be assigned, which the line above ensures, and
    // remoteDataSourceProvider is passed as a raw Provider.
    this.analyticsServiceProvider = dagger.internal.DoubleCheck.provider(AnalyticsReporterFactory.create(dagger.internal.DoubleCheck.provider(ClockInfoFactory.create(contextProvider)), dispatcherProvider, appInfoReaderProvider, (Provider) remoteDataSourceProvider));
    // Like powerInfoFactory, this and kernelModuleInfoFactory stay unwrapped and go to the
    // DataMapper as they are.
    this.featureInfoFactory = FeatureInfoFactory.create(contextProvider);
    this.buildInfoCollectorProvider = dagger.internal.DoubleCheck.provider(BuildInfoFactory.InstanceHolder.INSTANCE);
    this.kernelModuleInfoFactory = KernelModuleInfoFactory.create(contextProvider);
    this.cpuInfoCollectorProvider = dagger.internal.DoubleCheck.provider(CpuInfoFactory.create(contextProvider));
    this.telephonyInfoCollectorProvider = dagger.internal.DoubleCheck.provider(TelephonyInfoFactory.create(contextProvider));
    // Each Max factory builds the collector listed here: MaxSystem gives CellInfoCollector,
    // MaxStorage InstalledAppsCollector, MaxApp MaxMemoryDataCollector, MaxCpu
    // DeviceSecurityCollector, MaxDisplay StorageEncryptionCollector and MaxNetwork
    // SensorCollector.
    this.cellInfoCollectorProvider = dagger.internal.DoubleCheck.provider(MaxSystemCollectorFactory.create(contextProvider));
    this.installedAppsCollectorProvider = dagger.internal.DoubleCheck.provider(MaxStorageCollectorFactory.create(contextProvider));
    this.maxMemoryDataCollectorProvider = dagger.internal.DoubleCheck.provider(MaxAppCollectorFactory.create(contextProvider));
    this.deviceSecurityCollectorProvider = dagger.internal.DoubleCheck.provider(MaxCpuCollectorFactory.create(contextProvider));
    this.storageEncryptionCollectorProvider = dagger.internal.DoubleCheck.provider(MaxDisplayCollectorFactory.create(contextProvider));
    // Holds the SensorCollector, is kept local, and reaches only the DataMapper.
    Provider sensorCollectorProvider = dagger.internal.DoubleCheck.provider(MaxNetworkCollectorFactory.create(contextProvider));
    // Arguments are positional and many are cast to raw Provider, so the compiler cannot catch two
    // swapped dependencies; the order must follow FingerprintCollectorFactory.create exactly.
    // Every provider passed must already be assigned, which is why this comes after all the
    // collector lines.
    Provider dataMapperSource = this.dataMapperProvider = dagger.internal.DoubleCheck.provider(FingerprintCollectorFactory.create(contextProvider, contactsInfoCollectorProvider, (Provider) hardwareInfoCollectorProvider, (Provider) buildInfoCollectorProvider,
        (Provider) identifierDataCollectorProvider, sensorCountProvider, mediaInfoCollectorProvider, identifierInfoCollectorProvider, appInfoProvider, (Provider) settingsInfoCollectorProvider,
        localeInfoCollectorProvider, displayInfoCollectorProvider, storageInfoCollectorProvider, rootInfoCollectorProvider, kernelInfoCollectorProvider, batteryInfoCollectorProvider,
        screenInfoCollectorProvider, (Provider) installedAppsInfoCollectorProvider, (Provider) memoryInfoCollectorProvider, appInfoReaderProvider, appListCollectorProvider,
        audioInfoCollectorProvider, contextDataCollectorProvider, ndkMappersProvider, powerInfoFactory, ndkSignalsCollectorProvider, nativeInfoCollectorProvider,
        (Provider) sensorInfoCollectorProvider, packageInfoCollectorProvider, (Provider) networkStateCollectorProvider, (Provider) wifiInfoCollectorProvider,
        (Provider) analyticsServiceProvider, featureInfoFactory, accountInfoCollectorProvider, kernelModuleInfoFactory, cpuInfoCollectorProvider,
        telephonyInfoCollectorProvider, cellInfoCollectorProvider, installedAppsCollectorProvider, maxMemoryDataCollectorProvider,
        deviceSecurityCollectorProvider, storageEncryptionCollectorProvider, sensorCollectorProvider));
    // dataMapperSource is the same DoubleCheck as dataMapperProvider, so the processor and
    // injectMembers see one DataMapper; the settings, locale, root, CPU and NDK providers are
    // likewise shared with the DataMapper, not rebuilt.
    this.dataMonitoringProvider = dagger.internal.DoubleCheck.provider(FingerprintProcessorFactory.create(contextProvider, dispatcherProvider, localeInfoCollectorProvider, (Provider) settingsInfoCollectorProvider, rootInfoCollectorProvider, ndkMappersProvider, dataMapperSource, cpuInfoCollectorProvider));
    // Takes applicationProvider, the raw Application wrapper, rather than the derived Context,
    // together with the shared analytics service and dispatcher.
    this.autoClickDetectorProvider = dagger.internal.DoubleCheck.provider(AutoClickDetectorFactory.create(applicationProvider, (Provider) analyticsServiceProvider, dispatcherProvider));
    // FingerprintUseCase.create takes no dependencies; the DoubleCheck makes the RequestSigner one
    // per component.
    this.deviceDataUseCaseProvider = dagger.internal.DoubleCheck.provider(FingerprintUseCase.create());
    // Left unwrapped, so the device-data use case receives the factory itself.
    final DefaultClockUseCase rsaUseCaseFactory = DefaultClockUseCase.create();
    // Receives the cached RequestSigner and the bare DefaultClockUseCase factory; injectMembers
    // creates its own separate DefaultClockUseCase for the risk pipeline.
    this.localSignalsUseCaseProvider = dagger.internal.DoubleCheck.provider(SessionUseCase.create(deviceDataUseCaseProvider, rsaUseCaseFactory));
    // Wraps ConfigUseCase over gsonProvider, so the JSON mapper and the remote data source use the
    // same Gson.
    this.jsonMapperUseCaseProvider = dagger.internal.DoubleCheck.provider(ConfigUseCase.create(gsonProvider));
  }

  /**
   * Holds no state; every call to build starts a new component.
   */
  public static final class ComponentBuilder {
    /**
     * Every argument is checked by Preconditions.checkNotNull, but only application and environment reach the graph;
     * key and flag are dropped after the check.
     */
    public final DeviceFingerprintComponent build(Application application, Environment environment, String key, boolean flag) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing argument
      // fails here before any provider exists.
      dagger.internal.Preconditions.checkNotNull(application);
      dagger.internal.Preconditions.checkNotNull(environment);
      dagger.internal.Preconditions.checkNotNull(key);
      dagger.internal.Preconditions.checkNotNull(flag);
      // A new DeviceFingerprintModule and graph per build: each component gets its own DoubleCheck
      // caches, so objects cached in one are not reused by another.
      return new DeviceFingerprintComponent(new DeviceFingerprintModule(), application, environment);
    }
  }
}
