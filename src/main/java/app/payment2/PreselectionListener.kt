/*
 * A callback for the outcome of a preselection attempt, usable as a lambda.
 */
package app.payment2

fun interface PreselectionListener<T> {
    fun onResult(result: Result<T>)
}
