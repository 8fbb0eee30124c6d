package app.graphql

/**
 * Wraps content that is meant to be consumed only once.
 */
class Event<out T>(private val content: T, private val onConsumed: (() -> Unit)? = null, private val timestamp: Long = System.currentTimeMillis()) {
    /**
     * Consumption is tracked per instance without synchronization, so only one thread should call
     * consume.
     */
    private var consumed = false

    /**
     * Returns the content on the first call and null on every later call.
     */
    fun consume(): T? {
        if (consumed) {
            return null
        }
        consumed = true
        // The callback runs once, before the content is returned, and never on later calls.
        onConsumed?.invoke()
        return content
    }

    /**
     * Returns the content, even if it's already been consumed.
     */
    fun peekContent(): T = content

    /**
     * Equality ignores the consumed flag, so a consumed and an unconsumed event with the same
     * values compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        if (content != other.content) return false
        // Lambdas compare by reference, so two events built with separate but identical callbacks
        // are unequal.
        if (onConsumed != other.onConsumed) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (onConsumed?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(content=$content, onConsumed=$onConsumed, timestamp=$timestamp)"
    }
}
