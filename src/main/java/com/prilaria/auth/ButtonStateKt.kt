package com.prilaria.auth

import com.prilaria.ResultInfo
import com.prilaria.customeview.CircularProgressButton

/**
 * Extension function to update the button state and loading indicator based on the given state.
 *
 * This function updates the visibility and enabled state of a [CircularProgressButton] based on the provided [state].
 * If the state indicates progress, the button shows a loading indicator and is disabled.
 * Otherwise, it shows the text and enables the button.
 *
 * @receiver The [CircularProgressButton] whose state is to be updated.
 * @param state The [ResultInfo] object representing the current state of the operation.
 */
fun CircularProgressButton.setButtonState(state: ResultInfo<*>) {
    // The branch runs for its side effect first, so the loader or text is shown before the enabled
    // state is applied.
    setEnabled(
        if (state.isProgress) {
            showLoader()
            false
        } else {
            showText()
            true
        }
    )
}
