package app.graphql

/**
 * Content handed to an observer once: getContentIfNotHandled returns it on the first call and
 * null afterwards; peekContent always returns it.
 */
open class OneTimeEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content

    fun consume(): T? = getContentIfNotHandled()
}
