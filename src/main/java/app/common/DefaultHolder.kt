package app.common

private val defaultValue = Unit

/**
 * Gives callers a named function to pass where an action is required but nothing should happen.
 */
fun noOp() {
	// intentionally empty
}
