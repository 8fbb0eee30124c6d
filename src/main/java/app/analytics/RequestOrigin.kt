/*
 * Marks a request origin as LOCAL or REMOTE, and neither constant carries a value.
 */
package app.analytics

enum class RequestOrigin {
    LOCAL,
    REMOTE
}
