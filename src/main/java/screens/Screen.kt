/*
 * Sealed interface, so every implementation sits in this package and module.
 */
package screens

sealed interface Screen {
    val key: ScreenKey
}
