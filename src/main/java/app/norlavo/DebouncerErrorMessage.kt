/*
 * Returns fixed debouncer error log text each time it is invoked.
 */
package app.norlavo

object DebouncerErrorMessage : () -> String {
    override fun invoke(): String {
        return "Debouncer error"
    }
}
