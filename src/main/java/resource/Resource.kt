package resource

/**
 * State of one request as the view models hand it to their screens: [Idle] and [Loading] carry
 * whether a progress indicator shows, [Success] the result, [Error] what went wrong (a message,
 * a code or an error body, as the source gives it).
 */
sealed class Resource<out T> {
    data class Idle<out T>(val isLoading: Boolean) : Resource<T>()
    data class Loading<out T>(val isLoading: Boolean) : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val message: Any?) : Resource<T>()
}

// what the search suggestion screen reads of a state
/** The result of a [Resource.Success], else null. */
fun <T> Resource<T>?.dataOrNull(): T? = (this as? Resource.Success<T>)?.data

/** Whether a progress indicator shows: an [Resource.Idle] or [Resource.Loading] state that says so. */
fun Resource<*>?.isLoading(): Boolean = (this as? Resource.Idle<*>)?.isLoading == true || (this as? Resource.Loading<*>)?.isLoading == true
