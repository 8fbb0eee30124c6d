package com.renvelia.devicefingerprint.models

/**
 * The state of one SDK session: made anew by each DeviceFingerprint.initialize. The session id is
 * the instance id minted there; the user id is set through BureauAPI.setUserId and the flow through
 * BureauAPI.setFlow.
 */
class DeviceInfo {
    var sessionId: String = ""
        private set
    var userId: String = ""
        private set
    var flow: String = ""
        private set
    var eventId: String = ""
        private set
    var enabled: Boolean = false
        private set
    private var deviceId: String = ""
    /** Analytics events carry these with each payload; the address and emulator flag stay unset until someone records them. */
    var ipAddress: String = ""
    var isEmulator: Boolean = false
    val locale: String get() = java.util.Locale.getDefault().toString()
    val timeZone: String get() = java.util.TimeZone.getDefault().id

    /** BureauAPI.getUserId reads the user the session was tagged with. */
    val credentialId: String get() = userId

    fun saveInstanceId(id: String) {
        sessionId = id
    }

    fun sessionId(): String = sessionId

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun deviceId(): String = deviceId

    fun saveDeviceId(id: String) {
        deviceId = id
    }

    fun saveEventId(id: String) {
        eventId = id
    }

    fun saveTag(tag: String) {
        userId = tag
    }

    fun saveSessionData(data: String) {
        flow = data
    }
}
