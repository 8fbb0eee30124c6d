/*
 * Runs a view-model search for the submitted text in the current URL mode. Outside URL mode it
 * then shifts focus and hides the keyboard.
 */
package com.prilaria.location

internal suspend fun searchActionCollector(
    activity: SelectLocationActivity,
    action: String,
) {
    val isUrlMode = SelectLocationActivity.isGoogleUrlModeOf(activity)
    val viewModel = activity.viewModel

    viewModel.search(action, isUrlMode)

    if (!SelectLocationActivity.isGoogleUrlModeOf(activity)) {
        SelectLocationActivity.getBindingOf(activity).searchFocusView.requestFocus()
        activity.hideKeyboard()
    }
}
