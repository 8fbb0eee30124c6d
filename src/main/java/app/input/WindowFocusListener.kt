/*
 * Callback told whether the window has gained or lost focus.
 */
package app.input

interface WindowFocusListener {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
