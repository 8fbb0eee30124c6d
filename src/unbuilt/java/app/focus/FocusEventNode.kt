/*
 * Declares a Modifier element contract, marked with Keep2, that receives focus state through
 * onFocusEvent.
 */
package app.focus

import androidx.compose.ui.Modifier
import markers.Keep2

@Keep2
interface FocusEventNode : Modifier.Element {
    fun onFocusEvent(focusState: FocusState)
}
