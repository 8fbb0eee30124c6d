/*
 * Models loading status as a closed set of states, each passing its loading flag up to the private
 * base field. Error and NearBy states are always not loading.
 */
package com.prilaria.location

sealed class LoadingState(
    private val isLoading: Boolean
) {
    data class Default(val isLoading: Boolean) : LoadingState(isLoading)

    /**
     * Subclasses override this open property in their constructors, so their generated equals and
     * toString use it.
     */
    sealed class ListUpdate(
        open val isLoading: Boolean
    ) : LoadingState(isLoading) {
        data class Add(override val isLoading: Boolean) : ListUpdate(isLoading)
        data class Remove(override val isLoading: Boolean) : ListUpdate(isLoading)
    }

    data class UrlToLatLng(
        val isLoading: Boolean
    ) : LoadingState(isLoading)

    /** A failed request; the screen shows the message in the dialog it belongs to. */
    sealed class Error(val message: String?) : LoadingState(false) {
        /**
         * These are plain classes, so two errors with the same message are not equal.
         */
        class BookmarkError(message: String?) : Error(message)
        class DialogError(message: String?) : Error(message)
    }

    // Always created in the not-loading state.
    class NearBy : LoadingState(false) {
        val isLoading: Boolean = false

        /**
         * Every NearBy has isLoading false, so any two instances are equal and share one hash
         * code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NearBy) {
                return false
            }
            return isLoading == other.isLoading
        }

        override fun hashCode(): Int = isLoading.hashCode()

        override fun toString(): String = "NearBy(isLoading=$isLoading)"
    }
}
