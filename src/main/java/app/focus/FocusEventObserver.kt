/*
 * Defines a delegatable node contract that receives focus state through onFocusEvent.
 */
package app.focus

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.DelegatableNode

interface FocusEventObserver : DelegatableNode {
    fun onFocusEvent(focusState: FocusState)
}
