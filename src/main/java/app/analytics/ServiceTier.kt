/*
 * Two service tiers, each holding a string spelled as shown: "M4B" and "Butler".
 */
package app.analytics

enum class ServiceTier(val value: String) {
    M4B("M4B"),
    BUTLER("Butler")
}
