/*
 * Sends the query to the view model. When search is disabled, it then moves focus to the container
 * and hides the keyboard.
 */
package com.prilaria.location

private class SearchRequester(
    private val activity: NewSelectLocationActivity,
    private val query: String,
) {
    suspend fun request() {
        val searchEnabled = activity.isSearchEnabled
        activity.viewModel.search(query, searchEnabled)
        // The flag is read again after the suspending search call, so a change made during that
        // call decides whether the keyboard is hidden.
        if (!activity.isSearchEnabled) {
            activity.binding.container.requestFocus()
            activity.hideKeyboard()
        }
    }
}
