/*
 * Mutable package, version and name strings, each defaulting to empty rather than null; the empty
 * body adds nothing.
 */
package com.renvelia.devicefingerprint.models.devicedataholder

class ClientInfo(
    var clientAppPackage: String = "",
    var clientAppVersion: String = "",
    var clientAppName: String = "",
) {

}
