/*
 * Contract for components that can reload their content on request.
 */
package app.order.detail

interface Refreshable {
    fun refresh()
}
