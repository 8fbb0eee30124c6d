/*
 * Gathers many readings about a device into one mutable holder that can be built with no arguments
 * and filled in piece by piece. Each property is a var with a default, so any subset can be passed
 * at construction or assigned later. The class does no work of its own. As a plain class rather
 * than a data class, two holders compare by identity, and Kotlin generates no copy or field-wise
 * toString.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

import com.renvelia.base.models.ApponomicsAppInfo

/**
 * Open, so it can be subclassed. Nullable properties start as null, meaning not yet set. The rest
 * start as false, an empty list or map, or a new default object, so they are never null. Default
 * objects are built anew for each instance, so holders never share them.
 */
open class DeviceDataHolder(
    var advertisingID_: String? = null,
    var androidId_: AndroidId? = null,
    var batteryInfo_: BatteryInfo? = null,
    var cpuInfo_: CpuInfo? = null,
    var debuggerInfo_: DebuggerInfo? = null,
    var elapsedTime_: Long? = null,
    var fingerPrintSensorInfo_: FingerPrintSensorInfo? = null,
    var flow_: String? = null,
    var gsfId_: GsfId? = null,
    var appSetId: AppSetId? = null,
    var keyStoreKey_: String? = null,
    var locationInfo_: LocationInfo? = null,
    var mediaDrmId_: MediaDrmId? = null,
    var memInfo_: MemInfo? = null,
    var ndkInfo_: NdkInfo? = null,
    var networkInfo_: NetworkInfo? = null,
    var osBuildInfo_: OsBuildInfo? = null,
    var packageManagerInfo_: PackageManagerInfo? = null,
    var sdkVersion_: String? = null,
    var sessionId_: String? = null,
    var settingsInfo_: SettingsInfo? = null,
    var signaturesInfo_: SignaturesInfo? = null,
    var systemProperties_: SystemProperties? = null,
    var uniqueFileId_: String? = null,
    var userId_: String? = null,
    var webInfo_: WebInfo? = null,
    var voiceCallMode_: Int? = null,
    var appDirectorypath_: String? = null,
    var remoteControlDetected: Boolean? = null,
    var screenInfo_: ScreenInfoHolder? = null,
    var rawParameters: RawParameters? = null,
    var isHookingDetected: Boolean = false,
    var metaData: MetaData = MetaData(),
    var isEmulatorDetectedAdvanced: Boolean = false,
    var cameraInjectionInfo: CameraInjectionInfo = CameraInjectionInfo(),
    var appGuidInfo: AppGuidInfo = AppGuidInfo(),
    var wallpaperInfo: WallpaperInfo = WallpaperInfo(),
    var virtualOSDetectionInfo: VirtualOSDetectionInfo = VirtualOSDetectionInfo(),
    var cloningInfo: CloningInfo = CloningInfo(),
    var clientMetaInfo: Map<String, String> = emptyMap<String, String>(),
    var appInstallerSource: InstallerSource? = null,
    var riskyAppsInstalled: List<String> = emptyList(),
    var gpuInfo: GPUInfo = GPUInfo(),
    var permissionsGranted: List<String> = emptyList(),
    var apponomicsData: List<ApponomicsAppInfo>? = null
)
