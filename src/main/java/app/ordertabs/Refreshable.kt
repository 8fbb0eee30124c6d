/*
 * Declares a contract with one refresh method that takes no arguments and returns nothing.
 */
package app.ordertabs

interface Refreshable {
    fun refresh()
}
