/*
 * Wraps a single Screen, exposed as a read-only property.
 */
package screens

class ScreenRef(val screen: Screen)
