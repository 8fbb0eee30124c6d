/*
 * Sealed set of API version tags; OrchV2Version carries the name orchV2.
 */
package app.service

sealed class ApiVersion(val name: String) {
    object OrchV2Version : ApiVersion("orchV2")
}
