/*
 * Screen keys are plain strings, and asKey returns its argument unchanged.
 */
package screens

typealias ScreenKey = String

fun asKey(value: String): ScreenKey = value
