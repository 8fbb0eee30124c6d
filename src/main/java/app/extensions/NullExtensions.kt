package app.extensions

/**
 * Runs [block] on the value when it is not null; returns the block's result, or null when the value
 * is null (so `.ifNull { }` can follow).
 */
inline fun <T : Any, R> T?.notNull(block: T.() -> R): R? = this?.block()

/**
 * Runs [block] when the value is null; returns the value either way so calls can be chained.
 */
inline fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) block()
    return this
}

/**
 * [task] is the result of work already done (null when it could not run); [fallback] runs when
 * there is no result.
 */
inline fun <T> executeWithFallback(task: T?, fallback: () -> Unit): T? {
    if (task == null) fallback()
    return task
}

/**
 * The value, or [block]'s result when it is null; after `notNull { }` this runs only when the
 * value was null.
 */
inline fun <T> T?.orElse(block: () -> T): T = this ?: block()
