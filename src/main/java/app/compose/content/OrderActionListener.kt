/*
 * Declares one callback, onAction, which takes no arguments and returns nothing.
 */
package app.compose.content

interface OrderActionListener {
    fun onAction()
}
