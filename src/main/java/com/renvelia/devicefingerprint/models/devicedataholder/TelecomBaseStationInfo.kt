package com.renvelia.devicefingerprint.models.devicedataholder

/**
 * Contains information about base stations
 *
 * @property type the type CDMA, LTE, WCDMA indicating the current network
 * @property mcc_ Mobile Country Code of the current network
 * @property mnc_ Mobile Network Code of the current network
 * @property lac_ Location Area Code of the current network
 * @property cid_ the cell id of the current network
 */
class TelecomBaseStationInfo(
    val type: String = "",
    val mcc_: String = "",
    val mnc_: String = "",
    val lac_: String = "",
    val cid_: String = ""
)
