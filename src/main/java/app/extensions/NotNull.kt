package app.extensions

/**
 * Runs block on the value, as its receiver, only when the value is not null.
 */
inline fun <T : Any> T?.notNull(block: T.() -> Unit) {
    if (this != null) block(this)
}
