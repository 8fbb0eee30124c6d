package core

/** What a screen shows for one request: its result, whether it is loading, or the error message. */
sealed class UiState<out T> {
    data class Success<T>(val data: T) : UiState<T>()
    data class Loading(val isLoading: Boolean) : UiState<Nothing>()
    data class Error(val message: String?) : UiState<Nothing>()
}
