/*
 * Defines a Modifier.Node subclass that takes a mode string when it is constructed.
 */
package app.norlavo

import androidx.compose.ui.Modifier

internal class ErrorModel(mode: String) : Modifier.Node()
