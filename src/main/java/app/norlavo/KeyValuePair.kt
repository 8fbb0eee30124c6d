/*
 * Immutable holder pairing one string key with one string value.
 */
package app.norlavo

class KeyValuePair(
    val key: String,
    val value: String,
)
