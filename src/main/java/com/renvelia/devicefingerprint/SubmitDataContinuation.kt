/*
 * Builds a device fingerprint by running six repository lookups at once on taskRunner, waiting for
 * all of them, and copying their results and the session values into deviceDataHolder. Each
 * registered module is then created against the application context, with failures logged rather
 * than thrown, before the advertising id and location are stored and submitFingerprint is called
 * with the caller's callbacks. Afterwards a second location reading is compared with the stored
 * one. An analytics event is logged when the two lie more than 500 metres apart or disagree on the
 * mock-GPS flag, and errors in that comparison go to CrashReporter instead of the caller.
 */
package com.renvelia.devicefingerprint

import android.location.Location
import com.renvelia.base.ApiResponse
import com.renvelia.base.ErrorModuleResponse
import com.renvelia.devicefingerprint.models.PayLoadCallback
import com.renvelia.devicefingerprint.models.devicedataholder.AppSetId
import com.renvelia.devicefingerprint.models.devicedataholder.LocationInfo
import com.renvelia.devicefingerprint.models.devicedataholder.MediaDrmId
import com.renvelia.devicefingerprint.models.devicedataholder.PackageManagerInfo
import com.renvelia.devicefingerprint.tools.CrashReporter
import com.renvelia.devicefingerprint.tools.DataCallback
import com.renvelia.devicefingerprint.usecases.IOCoroutineDispatcher
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import kotlinx.coroutines.joinAll
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Suspends until all six lookups finish; callback and payLoadCallback are not invoked here, only
 * passed on to submitFingerprint.
 */
internal suspend fun DeviceFingerprint.submitFingerprintSuspend(
    callback: DataCallback,
    payLoadCallback: PayLoadCallback?
) {
    // The six jobs run concurrently and are all joined at the single joinAll, so each one's
    // start/end timing measures only its own call, not the wait.
    val job1 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        // Unlike the other jobs, this one fills deviceDataHolder in place instead of returning a
        // value into a local.
        fingerprintRepository.fillDeviceDataHolder(
            deviceDataHolder
        )
        loadDurationMs = System.currentTimeMillis() - startTime
    }
    // Each job writes its own local, and the locals are read only after joinAll, so every
    // assignment has finished before the holder fields are set.
    var mediaDrmHolder: MediaDrmId? = null

    val job2 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        mediaDrmHolder = fingerprintRepository.getMediaDrmId()
        parseDurationMs = System.currentTimeMillis() - startTime
    }

    var hookingHolder = false

    val job4 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        hookingHolder = fingerprintRepository.reportAnalytics(true)
        initDurationMs = System.currentTimeMillis() - startTime
    }

    var appSetHolder: AppSetId? = AppSetId()
    val job5 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        appSetHolder = fingerprintRepository.getAppSetId()
        networkDurationMs = System.currentTimeMillis() - startTime
    }

    var packageHolder = PackageManagerInfo()
    val job6 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        packageHolder = fingerprintRepository.getPackageManagerInfo()
        encryptDurationMs = System.currentTimeMillis() - startTime
    }

    var locationHolder: LocationInfo? = LocationInfo()
    val job7 = taskRunner.launch {
        val startTime = System.currentTimeMillis()
        locationHolder = fingerprintRepository.getLocationInfo()
        totalDurationMs = System.currentTimeMillis() - startTime
    }

    joinAll(job1, job2, job4, job5, job6, job7)

    deviceDataHolder.apply {
        // The installer source is read on the calling coroutine after the join, not inside a job.
        appInstallerSource = fingerprintRepository.getInstallerSource()
        mediaDrmId_ = mediaDrmHolder
        isHookingDetected = hookingHolder
        appSetId = appSetHolder
        // Session values are read from sessionInfo at this moment, so changes made after this
        // point are not in the submitted data.
        userId_ = DeviceFingerprint.sessionInfo.userId
        flow_ = DeviceFingerprint.sessionInfo.flow
        sessionId_ = DeviceFingerprint.sessionInfo.sessionId
        packageManagerInfo_ = packageHolder
        if (DeviceFingerprint.modules.isNotEmpty()) {
            DeviceFingerprint.modules.values.forEach { module ->
                var moduleResponses: ApiResponse = ApiResponse.Error(
                    ErrorModuleResponse(
                        moduleName = module.javaClass.simpleName,
                        errorMessage = `Deobfuscator$devicefingerprint$Release`.getString(-2438487118417636339L)
                    )
                )
                // If createModule throws, the preset Error carrying the module's simple class name
                // stays in place and the exception is only logged, so one failing module does not
                // stop the loop over the rest.
                runCatching {
                    moduleResponses = module
                        .createModule(application.applicationContext)
                }.getOrElse { e ->
                    CrashReporter.logCrash(e)
                }
                when (moduleResponses) {
                    is ApiResponse.Success<*> -> {
                        if (module.javaClass.simpleName == `Deobfuscator$devicefingerprint$Release`.getString(
                                -2438487311691164659L
                            )
                        ) {
                            // the response carries no data to copy, so a success only ends this module's turn
                            moduleResponses.response
                        }
                    }

                    is ApiResponse.Error -> {
                        `Deobfuscator$devicefingerprint$Release`.getString(-2438487384705608691L)
                        "error in module ${moduleResponses.error.moduleName} with message ${moduleResponses.error.errorMessage}"
                    }
                }
            }
        } else {
            `Deobfuscator$devicefingerprint$Release`.getString(-2438487462015020019L)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438487539324431347L)
        }

        // The advertising id is set only after every module has been created.
        advertisingID_ = fingerprintRepository.getDeviceId()
        locationInfo_ = locationHolder

        // Runs only after every field above is set, so the submitted holder includes the location
        // from job7 and any changes the modules made.
        submitFingerprint(callback, payLoadCallback)
    }
    // The check below runs after submission; any Throwable, including one from the repository
    // call, is logged to CrashReporter and not rethrown.
    try {
        val startTime = System.currentTimeMillis()
        val lastLoc = fingerprintRepository.getTestLocationInfo()
        // functionTime covers only getTestLocationInfo and goes into the event in milliseconds.
        val functionTime = System.currentTimeMillis() - startTime
        val currentLoc = deviceDataHolder.locationInfo_
        val oldLocation =
            Location(`Deobfuscator$devicefingerprint$Release`.getString(-2438487612338875379L)).apply {
                // Missing or unparsable coordinates fall back to 0.0. For example, a latitude of
                // "abc" becomes 0.0, so a fix missing on one side is measured from the origin and
                // usually gives a large distance.
                latitude = currentLoc?.currentLocation_?.latitude_?.toDoubleOrNull() ?: 0.0
                longitude = currentLoc?.currentLocation_?.longitude_?.toDoubleOrNull() ?: 0.0
            }
        // Comparing with true makes a null location or a null flag count as not mocked.
        val oldMock = currentLoc?.isMockGPS_ == true
        val newLocation =
            Location(`Deobfuscator$devicefingerprint$Release`.getString(-2438487620928809971L)).apply {
                latitude = lastLoc?.currentLocation_?.latitude_?.toDoubleOrNull() ?: 0.0
                longitude = lastLoc?.currentLocation_?.longitude_?.toDoubleOrNull() ?: 0.0
            }

        val newMock = lastLoc?.isMockGPS_ == true
        // If either location is null, Gson writes "null", which parses to a JSON null, and
        // asJsonObject throws; the catch then logs it and no event is sent.
        val newData = JsonParser.parseString(gson.toJson(lastLoc)).asJsonObject
        val oldData = JsonParser.parseString(gson.toJson(currentLoc)).asJsonObject
        val distance = oldLocation.distanceTo(newLocation)
        // distanceTo returns metres. Old (0.0, 0.0) and new (0.005, 0.0) are about 556 m apart, so
        // the event fires; with identical coordinates it fires only when exactly one side is
        // mocked.
        if (distance > 500f || oldMock != newMock) {
            analytics.logEvent(
                `Deobfuscator$devicefingerprint$Release`.getString(
                    -2438487629518744563L
                ),
                JsonObject().apply {
                    addProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438487758367763443L), functionTime)
                    addProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438487852857043955L), distance)
                    addProperty(`Deobfuscator$devicefingerprint$Release`.getString(-2438487943051357171L), oldMock != newMock)
                    add(`Deobfuscator$devicefingerprint$Release`.getString(-2438488050425539571L), newData)
                    add(`Deobfuscator$devicefingerprint$Release`.getString(-2438488123439983603L), oldData)
                }
            )
        }
    } catch (e: Throwable) {
        CrashReporter.logCrash(e)
    }
}
