package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.Event
import com.apollographql.apollo3.api.ApolloResponse

/** Sets value for the generic [LiveData] [data] if it is instance of [MutableLiveData]. */
fun <T> setLiveDataValue(data: LiveData<T>, value: T) {
    // Values on a LiveData that is not a MutableLiveData are silently dropped.
    data.muteValue(value)
}

/** Sugar function to join all error messages from [ApolloResponse] into a single String. */
fun ApolloResponse<*>.joinNonEmptyMessages(): String? {
    // Returns null when errors is null; when every message is null or empty the result is an empty
    // string, not null.
    return errors?.filter {
        !it.message.isNullOrEmpty()
    }?.joinToString(separator = "\n") { it.message ?: "" }
}

/** Creates a new [LiveData] of type [Event] of generic [T]. */
fun <T> liveDataWithResult(initialValue: T? = null): LiveData<Event<T>> =
    MutableLiveData<Event<T>>().apply {
        // A null initial value leaves the LiveData unset rather than holding an Event wrapping
        // null.
        if (initialValue != null) {
            value = Event(initialValue)
        }
    }

/** Creates a new [LiveData] with an optional initial value. */
fun <T> liveDataOf(initialValue: T? = null): LiveData<T> = MutableLiveData<T>().apply {
    // Null means no value is set, so observers are not called until something is posted.
    if (initialValue != null) value = initialValue
}

/** Sets [value] on this [LiveData] if it is instance of [MutableLiveData]. */
private fun <T> LiveData<T>.muteValue(value: T) {
    // Plain assignment, so this must run on the main thread.
    if (this is MutableLiveData<T>) {
        this.value = value
    }
}
