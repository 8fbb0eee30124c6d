/*
 * Holds a key's attempt count, starting at one, and a timestamp that defaults to zero.
 */
package app.norlavo

internal class ThrottleEntry(val key: String) {
    var attempts: Int = 1
    var timestampMillis: Long = 0
}
