/*
 * Gathers device, app, environment and location signals from the injected collectors and copies
 * them into the library's model objects. The main path is fillDeviceDataHolder, which writes
 * dozens of fields on a MaxDeviceDataHolder in two passes. The first pass sets basic holder
 * objects, and the second widens those same objects through the toMax… converters with extra
 * values, so the first pass must run before the second. Most reads are wrapped in
 * CrashReporter.safeOnFailure with a fallback, so one failing collector yields a default for its
 * field instead of ending the fill. The other methods each return a single item on demand, and
 * every string key or default is looked up by numeric id through the private function at the
 * bottom.
 */
package com.renvelia.devicefingerprint

import android.content.Context
import android.os.Build
import com.renvelia.base.AppInfoReader
import com.renvelia.base.Hasher
import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdProvider
import com.renvelia.devicefingerprint.datacollectors.AndroidIdCollector
import com.renvelia.devicefingerprint.datacollectors.AppListCollector
import com.renvelia.devicefingerprint.datacollectors.AppInfoProvider
import com.renvelia.devicefingerprint.datacollectors.AppSetIdProvider
import com.renvelia.devicefingerprint.datacollectors.BatteryInfoCollector
import com.renvelia.devicefingerprint.datacollectors.BatteryStateProvider
import com.renvelia.devicefingerprint.datacollectors.BluetoothCollector
import com.renvelia.devicefingerprint.datacollectors.CameraInfoProvider
import com.renvelia.devicefingerprint.datacollectors.ContextDataCollector
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider
import com.renvelia.devicefingerprint.datacollectors.DeviceIdProvider
import com.renvelia.devicefingerprint.datacollectors.DeviceIdentityProvider
import com.renvelia.devicefingerprint.datacollectors.DeviceInfoSnapshot
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoCollector
import com.renvelia.devicefingerprint.datacollectors.DisplayInfoProvider
import com.renvelia.devicefingerprint.datacollectors.EnvironmentChecks
import com.renvelia.devicefingerprint.datacollectors.FlagProvider
import com.renvelia.devicefingerprint.datacollectors.ContentProviderIdReader
import com.renvelia.devicefingerprint.datacollectors.HookDetector
import com.renvelia.devicefingerprint.datacollectors.IdentifierDataCollector
import com.renvelia.devicefingerprint.datacollectors.TestLocationInfoProvider
import com.renvelia.devicefingerprint.datacollectors.KernelModuleInfoCollector
import com.renvelia.devicefingerprint.datacollectors.DrmIdProvider
import com.renvelia.devicefingerprint.datacollectors.MobileNetworkDataCollector
import com.renvelia.devicefingerprint.datacollectors.MockLocationChecker
import com.renvelia.devicefingerprint.datacollectors.PackageSignatures
import com.renvelia.devicefingerprint.datacollectors.PropertyMapProvider
import com.renvelia.devicefingerprint.datacollectors.RuntimeEnvironmentChecker
import com.renvelia.devicefingerprint.datacollectors.SensorCountProvider
import com.renvelia.devicefingerprint.datacollectors.SensorSource
import com.renvelia.devicefingerprint.datacollectors.StoredValueReader
import com.renvelia.devicefingerprint.datacollectors.SupportProvider
import com.renvelia.devicefingerprint.datacollectors.SupportStateMapper
import com.renvelia.devicefingerprint.datacollectors.SuspiciousPackageFinder
import com.renvelia.devicefingerprint.datacollectors.SystemInfoHelper
import com.renvelia.devicefingerprint.datacollectors.TimingInfoProvider
import com.renvelia.devicefingerprint.datacollectors.WallpaperCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.CellInfoCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.DeviceSecurityCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.InstalledAppsCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.MaxMemoryDataCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.SensorCollector
import com.renvelia.devicefingerprint.datacollectors.maxdatacollectors.StorageEncryptionCollector
import com.renvelia.devicefingerprint.analytics.AnalyticsLogger
import com.renvelia.devicefingerprint.models.devicedataholder.AndroidId
import com.renvelia.devicefingerprint.models.devicedataholder.AppGuidInfo
import com.renvelia.devicefingerprint.models.devicedataholder.AppSetId
import com.renvelia.devicefingerprint.models.devicedataholder.BatteryInfo
import com.renvelia.devicefingerprint.models.devicedataholder.CloningInfo
import com.renvelia.devicefingerprint.models.devicedataholder.CpuInfo
import com.renvelia.devicefingerprint.models.devicedataholder.DebuggerInfo
import com.renvelia.devicefingerprint.models.devicedataholder.DevicePersonalizationInfo
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceSecurityInfo
import com.renvelia.devicefingerprint.models.devicedataholder.FingerPrintSensorInfo
import com.renvelia.devicefingerprint.models.devicedataholder.GsfId
import com.renvelia.devicefingerprint.models.devicedataholder.InstallerSource
import com.renvelia.devicefingerprint.models.devicedataholder.LocationInfo
import com.renvelia.devicefingerprint.models.devicedataholder.LocationInfoHolder
import com.renvelia.devicefingerprint.models.devicedataholder.MaxBatteryInfo.Companion.toMaxBatteryInfo
import com.renvelia.devicefingerprint.models.devicedataholder.MaxDeviceDataHolder
import com.renvelia.devicefingerprint.models.devicedataholder.MaxRawParameters.Companion.toMaxRawParameters
import com.renvelia.devicefingerprint.models.devicedataholder.MaxScreenInfoHolder.Companion.toMaxScreenInfoHolder
import com.renvelia.devicefingerprint.models.devicedataholder.MaxSettingsInfo.Companion.toMaxSettingsInfo
import com.renvelia.devicefingerprint.models.devicedataholder.MaxSystemProperties.Companion.toMaxSystemProperties
import com.renvelia.devicefingerprint.models.devicedataholder.MediaDrmId
import com.renvelia.devicefingerprint.models.devicedataholder.MemInfo
import com.renvelia.devicefingerprint.models.devicedataholder.NdkInfo
import com.renvelia.devicefingerprint.models.devicedataholder.NetworkInfo
import com.renvelia.devicefingerprint.models.devicedataholder.OsBuildInfo
import com.renvelia.devicefingerprint.models.devicedataholder.PackageManagerInfo
import com.renvelia.devicefingerprint.models.devicedataholder.RawParameters
import com.renvelia.devicefingerprint.models.devicedataholder.ScreenInfoHolder
import com.renvelia.devicefingerprint.models.devicedataholder.SensorData
import com.renvelia.devicefingerprint.models.devicedataholder.SensorsInfo
import com.renvelia.devicefingerprint.models.devicedataholder.SettingsInfo
import com.renvelia.devicefingerprint.models.devicedataholder.SignaturesInfo
import com.renvelia.devicefingerprint.models.devicedataholder.SocialEngineeringInfo
import com.renvelia.devicefingerprint.models.devicedataholder.SystemProperties
import com.renvelia.devicefingerprint.models.devicedataholder.UserApplication
import com.renvelia.devicefingerprint.models.devicedataholder.VirtualOSDetectionInfo
import com.renvelia.devicefingerprint.models.devicedataholder.WallpaperInfo
import com.renvelia.devicefingerprint.models.devicedataholder.WebInfo
import com.renvelia.devicefingerprint.models.devicedataholder.WifiInfoParameters
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.NDKMappers
import com.renvelia.devicefingerprint.tools.PrefsStore
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import com.google.gson.JsonObject

/**
 * Keeps no mutable state of its own; each constructor val is a collector that the methods read
 * from. Several parameter names differ from their types (networkCollector is a BluetoothCollector,
 * webCollector a DisplayInfoCollector, memoryCollector a TimingInfoProvider), so check the
 * declared type before changing a call.
 */
internal class DataMapper internal constructor(
    val context: Context,
    val androidIdCollector: AndroidIdCollector,
    val batteryCollector: BatteryStateProvider,
    val buildInfoCollector: DeviceIdentityProvider,
    val cpuInfoCollector: PropertyMapProvider,
    val fingerPrintSensorCollector: SensorCountProvider,
    val gsfIdCollector: ContentProviderIdReader,
    val appSetIdCollector: AppSetIdProvider,
    val packageManagerCollector: AppInfoProvider,
    val settingsCollector: SensorSource,
    val networkCollector: BluetoothCollector,
    val webCollector: DisplayInfoCollector,
    val keyStoreCollector: StoredValueReader,
    val debuggerCollector: RuntimeEnvironmentChecker,
    val signaturesCollector: PackageSignatures,
    val voiceCallModeCollector: BatteryInfoCollector,
    val screenCollector: DisplayInfoProvider,
    val wifiCollector: DeviceInfoSnapshot,
    val cameraInjectionCollector: CameraInfoProvider,
    val clientInfoProvider: AppInfoReader,
    val uniqueFileIdCollector: DeviceIdProvider,
    val deviceIdCollector: AdvertisingIdProvider,
    val installerSourceCollector: ContextDataCollector,
    val ndkMappers: NDKMappers,
    val wallpaperCollector: WallpaperCollector,
    val jsonBooleanCollector: HookDetector,
    val virtualOSDetector: EnvironmentChecks,
    val memoryCollector: TimingInfoProvider,
    val cloningDetector: MobileNetworkDataCollector,
    val remoteControlDetector: SupportProvider,
    val emulatorDetector: FlagProvider,
    val analyticsReporter: AnalyticsLogger,
    val riskyAppsDetector: SuspiciousPackageFinder,
    val gpuInfoCollector: AppListCollector,
    val permissionsCollector: KernelModuleInfoCollector,
    val locationCollector: LocationInfoProvider,
    val testLocationCollector: TestLocationInfoProvider,
    val telecomCollector: CellInfoCollector,
    val socialEngineeringDetector: InstalledAppsCollector,
    val devicePersonalizationCollector: MaxMemoryDataCollector,
    val deviceSecurityCollector: DeviceSecurityCollector,
    val encryptionStatusCollector: StorageEncryptionCollector,
    val sensorsCollector: SensorCollector,
) {


    // Suspends while the collector fetches the id, then copies its id and scope into the library's
    // AppSetId model.
    suspend fun getAppSetId(): AppSetId {
        val appSetIdObj = appSetIdCollector.getAppSetId()
        return AppSetId(appSetIdObj.appSetId, appSetIdObj.appSetScope)
    }


    // Passes the collector's advertising id result through unchanged, with no fallback wrapper.
    fun getDeviceId() = deviceIdCollector.getAdvertisingId()

    // DrmIdProvider is referenced without a constructor, so every call shares the same provider
    // object. If computeDrmDeviceId throws, the MediaDrmId carries the fixed fallback string
    // instead.
    fun getMediaDrmId(): MediaDrmId {
        val mediaDrmCollector = DrmIdProvider
        return MediaDrmId(
            CrashReporter.safeOnFailure(
                fallback = deobfuscate(-2438440346223782899L),
                block = { mediaDrmCollector.computeDrmDeviceId() }
            )
        )
    }

    // Writes straight into the caller's holder and returns nothing. Any field that is not wrapped
    // in safeOnFailure lets a collector exception escape and leaves the holder partly filled. The
    // toMax… calls near the end use `?.` on fields set earlier, so removing or reordering an
    // earlier assignment would leave those fields null.
    fun fillDeviceDataHolder(holder: MaxDeviceDataHolder) {
        // Each NdkInfo part has its own fallback, so a failing application-id lookup does not
        // discard the source directory, and the reverse also holds.
        holder.ndkInfo_ = NdkInfo(
            CrashReporter.safeOnFailure(
                fallback = deobfuscate(-2438429982467697651L),
                block = { ndkMappers.getApplicationId() }
            ),
            CrashReporter.safeOnFailure(
                fallback = deobfuscate(-2438429986762664947L),
                block = { ndkMappers.getSourceDir(context) }
            ),
        )

        // Both provider flags are copied into metaData here as well, independently of the later
        // location methods, which query them again.
        holder.androidId_ = AndroidId(androidIdCollector.getAndroidId())
        holder.metaData.gpsEnabled = locationCollector.isGpsProviderEnabled()
        holder.metaData.networkEnabled = locationCollector.isNetworkProviderEnabled()

        holder.uniqueFileId_ = uniqueFileIdCollector.getOrCreateId()

        // The battery level is stored as text; for example, a level of 87 becomes "87". The object
        // is widened with status and charging state further down.
        holder.batteryInfo_ = BatteryInfo(batteryCollector.level.toString())
        holder.elapsedTime_ = buildInfoCollector.bootTime

        // A failure while copying properties or reading the CPU model yields an empty CpuInfo(). A
        // failure reading the core count only sets that count to 0.
        holder.cpuInfo_ = CrashReporter.safeOnFailure(
            fallback = CpuInfo(),
        ) {
            // Copies the collector's map into a fresh HashMap, so the CpuInfo does not share the
            // collector's map instance.
            val properties: HashMap<String, String> = HashMap()
            for ((key, value) in cpuInfoCollector.properties) {
                properties[key] = value
            }
            val cpuModel = IdentifierDataCollector.getCpuModel()
            val coreCount = CrashReporter.safeOnFailure(
                fallback = 0,
                block = { Runtime.getRuntime().availableProcessors() })

            CpuInfo(
                cpuModel,
                coreCount,
                properties
            )
        }

        // The raw sensor count is not stored; SupportStateMapper turns it into a state name first.
        holder.fingerPrintSensorInfo_ =
            FingerPrintSensorInfo(SupportStateMapper.toStateName(fingerPrintSensorCollector.sensorCount))

        holder.gsfId_ = GsfId(gsfIdCollector.getHexId())

        // MemInfo gets null for its first field, the first element of elapsedTimeRange, and
        // elapsedTime. If the range is null, its slot is null too.
        val elapsedTime = memoryCollector.elapsedTime
        holder.memInfo_ =
            MemInfo(null, memoryCollector.elapsedTimeRange?.first, elapsedTime)

        // This basic RawParameters holds only the second element of the range, or 0 when the range
        // is null. It is replaced later by the widened MaxRawParameters built from it.
        holder.rawParameters = RawParameters(memoryCollector.elapsedTimeRange?.second ?: 0L)

        holder.osBuildInfo_ = OsBuildInfo(
            buildInfoCollector.model,
            buildInfoCollector.serial,
            buildInfoCollector.product,
            buildInfoCollector.displayId,
            buildInfoCollector.board,
            buildInfoCollector.brand,
            buildInfoCollector.tags,
            buildInfoCollector.hardware,
            buildInfoCollector.type,
            buildInfoCollector.device,
            buildInfoCollector.host
        )

        holder.settingsInfo_ = SettingsInfo(
            settingsCollector.getSecureSettingPrimary(),
            settingsCollector.getGlobalPrimarySetting(),
            settingsCollector.isBroadcastStatusWithMatchingSetting(),
            settingsCollector.getGlobalSecondarySetting(),
            settingsCollector.getGlobalTertiarySetting()
        )

        // Three keys are looked up in one snapshot of the primary property lines. The flag is true
        // only when the third key's value equals the expected string exactly, so a missing key
        // (null) gives false.
        val propertyLines = SystemInfoHelper.getPrimaryCommandLines()
        val firstProperty = propertyLines.extractSectionValue(deobfuscate(-2438430154266389491L))
        val secondProperty = propertyLines.extractSectionValue(deobfuscate(-2438430205805997043L))
        val isPropertyFlagSet = (propertyLines.extractSectionValue(deobfuscate(-2438430257345604595L)) ==
                deobfuscate(-2438430321770114035L))

        holder.systemProperties_ = SystemProperties(
            firstProperty,
            secondProperty,
            isPropertyFlagSet,
            SystemInfoHelper.getSecondaryCommandLines()
        )

        // Bluetooth adapter details and several radio flags come from networkCollector, but the
        // network type is read from wifiCollector.
        val adapterName = networkCollector.getAdapterName()
        val adapterAddress = networkCollector.getAdapterAddress()
        holder.networkInfo_ = NetworkInfo(
            networkCollector.getDeviceName(),
            adapterName,
            adapterAddress,
            networkCollector.isBluetoothEnabled(),
            wifiCollector.type,
            networkCollector.isWifiEnabled(),
            networkCollector.isNfcEnabled(),
            networkCollector.networkOperatorName()
        )

        holder.webInfo_ = WebInfo(webCollector.webInfo)
        holder.keyStoreKey_ = keyStoreCollector.readStoredValue()

        // The SDK version is a fixed string, not read from the device.
        holder.sdkVersion_ = deobfuscate(-2438428530768751603L)
        // Both flags come from the same collector that later supplies isDebuggable to
        // getPackageManagerInfo.
        holder.debuggerInfo_ = DebuggerInfo(
            debuggerCollector.isDebuggerConnected(),
            debuggerCollector.isRooted()
        )
        // Every signing certificate is hashed separately, in the order returned. A null
        // certificate list gives an empty hash list, and any exception yields an empty
        // SignaturesInfo().
        holder.signaturesInfo_ = CrashReporter.safeOnFailure(
            fallback = SignaturesInfo()
        ) {
            val signaturesHash = mutableListOf<String>()
            signaturesCollector.getSigningCertificates()?.forEach { cert ->
                signaturesHash.add(Hasher.hashBytes(cert.toByteArray()))
            }

            SignaturesInfo(
                installerSourceCollector.isSignatureVerified(),
                signaturesHash
            )
        }

        holder.voiceCallMode_ = voiceCallModeCollector.isVoiceCallMode
        // If filesDir cannot be resolved, a fixed fallback path string is stored instead.
        holder.appDirectorypath_ = CrashReporter.safeOnFailure(
            fallback = deobfuscate(-2438428599488228339L),
            block = { context.filesDir.absolutePath })
        // Only the display count is set here. Density, size category and pixel sizes are added by
        // toMaxScreenInfoHolder near the end.
        holder.screenInfo_ = ScreenInfoHolder(screenCollector.getDisplayCount())

        holder.isEmulatorDetectedAdvanced = emulatorDetector.isEnabled
        holder.cameraInjectionInfo = cameraInjectionCollector.getCameraInfo()


        // Mutates the existing clientInfo object in place rather than replacing it, so other
        // metaData fields stay as they are.
        holder.metaData.clientInfo.apply {
            clientAppPackage = clientInfoProvider.getPackageName2()
            clientAppName = clientInfoProvider.getAppLabel()
            clientAppVersion = clientInfoProvider.getVersionName()
        }

        // Reads the stored value under the first key with the second key as its companion
        // argument. The tamper check on the third key sets the boolean. Any exception yields a
        // fixed GUID string with the flag false.
        holder.appGuidInfo = CrashReporter.safeOnFailure(
            fallback = AppGuidInfo(deobfuscate(-2438429625985412083L), false)
        ) {
            val appGuid = PrefsStore.getVerifiedValue(
                context,
                deobfuscate(-2438429630280379379L),
                deobfuscate(-2438429767719332851L)
            )
            when (PrefsStore.isTampered(context, deobfuscate(-2438429772014300147L))) {
                true -> AppGuidInfo(appGuid, true)
                false -> AppGuidInfo(appGuid, false)
            }
        }

        // The wallpaper metadata is read once. The image text is fetched once for the empty check
        // and again for hashing.
        val wallpaperInfo = wallpaperCollector.getWallpaperInfo()
        // An empty image string yields a fixed marker value; otherwise the hash of the text is
        // stored. A failure yields a different fixed fallback.
        val wallpaperHash = CrashReporter.safeOnFailure(
            fallback = deobfuscate(-2438428603783195635L)
        ) {
            if (wallpaperCollector.getWallpaperImageBase64().isEmpty()) {
                deobfuscate(-2438428608078162931L)
            } else {
                Hasher.hashString(wallpaperCollector.getWallpaperImageBase64())
            }
        }
        // The second argument records whether any wallpaper info was returned. When it is null,
        // the service, settings activity and package fields each get their own fixed default.
        holder.wallpaperInfo = WallpaperInfo(
            wallpaperHash,
            wallpaperInfo != null,
            wallpaperInfo?.serviceName ?: deobfuscate(-2438428612373130227L),
            wallpaperInfo?.settingsActivity
                ?: deobfuscate(-2438428616668097523L),
            wallpaperInfo?.packageName ?: deobfuscate(-2438428620963064819L)
        )

        // Each detector result is passed through without a fallback, so an exception from any of
        // these checks ends the fill here.
        holder.virtualOSDetectionInfo =
            VirtualOSDetectionInfo(
                virtualOSDetector.isFilesDirAbsent(),
                virtualOSDetector.isProcMapsEmpty(),
                virtualOSDetector.hasListedPermissions()
            )

        holder.cloningInfo =
            CloningInfo(
                cloningDetector.isProfileOwnerApp(),
                cloningDetector.hasSuspiciousMetaData(),
                cloningDetector.isDeviceOwnerApp()
            )

        // These five results are assigned directly with no fallback; an exception from any of them
        // escapes the method.
        holder.remoteControlDetected = remoteControlDetector.isSupported()
        holder.gpuInfo = gpuInfoCollector.gpuInfo()
        holder.riskyAppsInstalled = riskyAppsDetector.getSuspiciousPackages()
        holder.permissionsGranted = permissionsCollector.permissionsGranted()
        holder.encryptionStatus_ = encryptionStatusCollector.getStorageEncryptionStatus()
        // The available entries are copied into a new ArrayList. Any failure yields an empty
        // DevicePersonalizationInfo().
        holder.devicePersonalizationInfo_ = CrashReporter.safeOnFailure(
            fallback = DevicePersonalizationInfo()
        ) {
            DevicePersonalizationInfo(
                devicePersonalizationCollector.getAvailableEntries().mapTo(ArrayList()) { it },
                devicePersonalizationCollector.getDefaultEntry(),
                devicePersonalizationCollector.getCurrentSetting(),
                devicePersonalizationCollector.getSelectedSetting(),
                devicePersonalizationCollector.getSystemDefault()
            )
        }

        // getSecurityProviders is called on the DeviceSecurityCollector type itself, while the
        // other two values come from the injected instance.
        holder.deviceSecurityInfo_ = CrashReporter.safeOnFailure(
            fallback = DeviceSecurityInfo(),
        ) {
            val securityProviders: HashMap<String, String> = HashMap()
            DeviceSecurityCollector.getSecurityProviders().forEach { (key, value) ->
                securityProviders[key] = value
            }
            DeviceSecurityInfo(
                deviceSecurityCollector.getStorageEncryptionState(),
                deviceSecurityCollector.isKeyguardSecure(),
                securityProviders,
            )
        }

        // Only the name and vendor of each sensor are kept, in the collector's order. Any
        // exception yields an empty SensorsInfo().
        holder.sensorsInfo_ = CrashReporter.safeOnFailure(
            fallback = SensorsInfo()
        ) {
            val sensorsData = mutableListOf<SensorData>()
            sensorsCollector.getSensors().forEach { sensor ->
                sensorsData.add(
                    SensorData(
                        sensor.sensorName,
                        sensor.vendorName,
                    )
                )
            }
            SensorsInfo(sensorsData)
        }

        holder.telecomBaseStationInfo_ = telecomCollector.getBaseStationInfo()

        holder.socialEngineeringInfo = SocialEngineeringInfo(
            socialEngineeringDetector.hasKnownPackageInstalled()
        )

        holder.wifiInfoParameters = WifiInfoParameters(
            wifiCollector.vendor,
            wifiCollector.name,
            wifiCollector.version
        )

        // The pair is used in reverse below: its second element comes before its first in the
        // converter's argument list.
        val bluetoothNameAndAddress = networkCollector.getBluetoothNames(context)

        // Widens the basic RawParameters set earlier. Each build-property half has its own
        // fallback when null, and the paired-device list is joined into one string, with a fixed
        // fallback if listing fails.
        holder.rawParameters = holder.rawParameters?.toMaxRawParameters(
            batteryCollector.health,
            // the battery state is refreshed, but a fixed placeholder is reported here
            run {
                batteryCollector.refresh()
                -1.0F
            },
            batteryCollector.plugged,
            buildInfoCollector.fingerprint,
            buildInfoCollector.bootloader,
            bluetoothNameAndAddress.second,
            bluetoothNameAndAddress.first,
            CrashReporter.safeOnFailure(
                fallback = deobfuscate(-2438428625258032115L),
                block = {
                    networkCollector.getPairedDevices().joinToString(deobfuscate(-2438428629552999411L))
                }),
            buildInfoCollector.buildProperties.first ?: deobfuscate(-2438428642437901299L),
            buildInfoCollector.buildProperties.second ?: deobfuscate(-2438428646732868595L),
            screenCollector.getScreenBrightness(),
        )

        // Adds status and charging state to the BatteryInfo holding the level.
        holder.batteryInfo_ =
            holder.batteryInfo_?.toMaxBatteryInfo(batteryCollector.status, batteryCollector.isCharging)

        // Adds density, size category, height and width to the display count stored earlier.
        holder.screenInfo_ =
            holder.screenInfo_?.toMaxScreenInfoHolder(
                screenCollector.getDensityDpi(),
                screenCollector.getScreenSizeCategory(),
                screenCollector.getHeightPixels(),
                screenCollector.getWidthPixels()
            )

        // Adds thirteen more settings values, read in this call, to the five from the first pass.
        holder.settingsInfo_ =
            holder.settingsInfo_?.toMaxSettingsInfo(
                settingsCollector.getSystemSettingPrimary(),
                settingsCollector.getGlobalQuaternarySetting(),
                settingsCollector.getSystemSettingSecondary(),
                settingsCollector.getSecureSettingSecondary(),
                settingsCollector.getSystemSettingTertiary(),
                settingsCollector.getSystemSettingQuaternary(),
                settingsCollector.getSecureSettingSinceP(),
                settingsCollector.getSystemSettingQuinary(),
                settingsCollector.getSystemSettingSenary(),
                settingsCollector.getSystemSettingSeptenary(),
                settingsCollector.getSecureSettingTertiary(),
                settingsCollector.getGlobalQuinarySetting(),
                settingsCollector.getGlobalSettingSenary()
            )

        // The extended values come from a second, separate snapshot (the tertiary lines), not from
        // the primary lines read earlier.
        val extendedPropertyLines = SystemInfoHelper.getTertiaryCommandLines()

        // The first four values are passed as found, or null when the key is missing. The last
        // three are booleans that are true only on an exact match with their expected string, so a
        // missing key gives false.
        holder.systemProperties_ =
            holder.systemProperties_?.toMaxSystemProperties(
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438428651027835891L)),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438428715452345331L)),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438428801351691251L)),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438428861481233395L)),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438428947380579315L)) ==
                        deobfuscate(-2438429033279925235L),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438429041869859827L)) ==
                        deobfuscate(-2438429144949074931L),
                extendedPropertyLines.extractSectionValue(deobfuscate(-2438429153539009523L)) ==
                        deobfuscate(-2438429226553453555L)
            )

    }

    // Returns the detection result whether or not an event is sent, and returns false if anything
    // throws. When reportEvent is true, the same JsonObject filled by writeDetections receives the
    // result as one more property, so the logged event carries both.
    fun reportAnalytics(reportEvent: Boolean): Boolean {
        return CrashReporter.safeOnFailure(
            fallback = false,
        ) {
            val json = JsonObject()
            val analyticsSaved = jsonBooleanCollector.writeDetections(json)

            if (reportEvent) {
                analyticsReporter.logEvent(
                    deobfuscate(-2438429235143388147L),
                    json.apply {
                        addProperty(deobfuscate(-2438429286682995699L), analyticsSaved)
                    }
                )
            }
            analyticsSaved
        }
    }

    fun getInstallerSource(): InstallerSource {
        return InstallerSource(installerSourceCollector.installerSource())
    }

    // Without a last known location, every coordinate and metric falls back to zero and the place
    // names to fixed defaults. The address lookup is skipped when there is no location. Any
    // exception yields an empty LocationInfo().
    suspend fun getLocationInfo(): LocationInfo {
        return CrashReporter.safeOnFailure(
            fallback = LocationInfo()
        ) {
            val androidLocation = locationCollector.getLastKnownLocation2()
            val address = androidLocation?.let {
                locationCollector.getAddressFromLocationSafe(it.latitude, it.longitude)
            }
            // The accuracy value is passed twice, in both the fourth and eighth slots. Elapsed
            // realtime is converted from nanoseconds to milliseconds; for example, 5,000,000,000
            // ns becomes 5000.
            val locationInfoHolder = LocationInfoHolder(
                address?.locality ?: deobfuscate(-2438430437734231027L),
                (androidLocation?.latitude ?: 0.0).toString(),
                (androidLocation?.longitude ?: 0.0).toString(),
                androidLocation?.accuracy ?: 0.0F,
                address?.countryName ?: deobfuscate(-2438430442029198323L),
                address?.adminArea ?: deobfuscate(-2438430446324165619L),
                androidLocation?.altitude ?: 0.0,
                androidLocation?.accuracy ?: 0.0F,
                androidLocation?.provider ?: deobfuscate(-2438430450619132915L),
                androidLocation?.bearing ?: 0.0F,
                androidLocation?.speed ?: 0.0F,
                androidLocation?.elapsedRealtimeNanos?.div(1000000L) ?: 0L,
            )
            // The provider flag is true if either GPS or network is enabled. The mock check runs
            // only when a location exists, so a missing location reports false.
            LocationInfo(
                locationInfoHolder,
                locationCollector.isLocationEnabled(),
                locationCollector.isGpsProviderEnabled() || locationCollector.isNetworkProviderEnabled(),
                androidLocation != null && MockLocationChecker.isMockLocation(androidLocation)
            )
        }
    }

    // Builds the same LocationInfo as getLocationInfo, but uses testLocationCollector for every
    // value.
    suspend fun getTestLocationInfo(): LocationInfo {
        return CrashReporter.safeOnFailure(
            fallback = LocationInfo()
        ) {
            // Tries three sources in turn, and each one is queried only when the one before it
            // returned null. The result is null only if all three return null.
            val androidLocation = testLocationCollector.getFreshLocationWithTimeout()
                ?: testLocationCollector.getCurrentLocation()
                ?: testLocationCollector.getLastKnownLocation()

            val address = androidLocation?.let {
                testLocationCollector.getAddressFromLocationSafe(it.latitude, it.longitude)
            }
            val locationInfoHolder = LocationInfoHolder(
                address?.locality ?: deobfuscate(-2438430661072530419L),
                (androidLocation?.latitude ?: 0.0).toString(),
                (androidLocation?.longitude ?: 0.0).toString(),
                androidLocation?.accuracy ?: 0.0F,
                address?.countryName ?: deobfuscate(-2438430665367497715L),
                address?.adminArea ?: deobfuscate(-2438430669662465011L),
                androidLocation?.altitude ?: 0.0,
                androidLocation?.accuracy ?: 0.0F,
                androidLocation?.provider ?: deobfuscate(-2438430673957432307L),
                androidLocation?.bearing ?: 0.0F,
                androidLocation?.speed ?: 0.0F,
                androidLocation?.elapsedRealtimeNanos?.div(1000000L) ?: 0L,
            )
            LocationInfo(
                locationInfoHolder,
                testLocationCollector.isLocationEnabled(),
                testLocationCollector.isGpsProviderEnabled() || testLocationCollector.isNetworkProviderEnabled(),
                androidLocation != null && MockLocationChecker.isMockLocation(androidLocation)
            )
        }
    }

    // Any exception yields an empty PackageManagerInfo().
    fun getPackageManagerInfo(): PackageManagerInfo {
        return CrashReporter.safeOnFailure(
            fallback = PackageManagerInfo()
        ) {
            val userApps = ArrayList<UserApplication>()
            val permissions =
                listOf(
                    deobfuscate(-2438429991057632243L),
                )
            // At SDK 29 or below the list is read without a check; above that, the permission in
            // the list must be held. Without it, userApps stays empty, but the other four fields
            // are still reported.
            if (Build.VERSION.SDK_INT <= 29 || DeviceFingerprint.hasPermissions(
                    context,
                    permissions
                )
            ) {
                // Keeps only the package name and first install time of each package.
                packageManagerCollector.getPackages().forEach { item ->
                    userApps.add(UserApplication(item.packageName, item.firstInstallTime))
                }
            }
            PackageManagerInfo(
                debuggerCollector.isDebuggable(),
                packageManagerCollector.installerPackage,
                userApps,
                packageManagerCollector.duration,
                packageManagerCollector.selectApps
            )
        }
    }

    // Lines look like "[key]: value"; returns the cleaned value of the first line for the given key.
    fun List<String>.extractSectionValue(sectionKey: String): String? {
        // Matching is on the exact prefix "[key]:", so key "k" does not match a line starting
        // "[kk]:". Only the first match is used, and no match returns null.
        val line = firstOrNull { it.startsWith("[$sectionKey]:") }
        return line
            ?.substringAfter(deobfuscate(-2438430411964427251L))
            ?.trim()
            ?.removeSurrounding(deobfuscate(-2438430420554361843L), deobfuscate(-2438430429144296435L))
    }
}

/**
 * Returns the string stored under the given numeric id via getString. Every key, fallback and
 * comparison string in this file goes through this function.
 */
private fun deobfuscate(id: Long): String =
    `Deobfuscator$devicefingerprint$Release`.getString(id)
