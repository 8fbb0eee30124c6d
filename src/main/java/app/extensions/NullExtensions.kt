package app.extensions

/**
 * Runs [block] on the value when it is not null; returns the value, so a `.ifNull { }` that follows
 * runs only when the value is null.
 */
inline fun <T : Any> T?.notNull(block: T.() -> Unit): T? {
    this?.block()
    return this
}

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
