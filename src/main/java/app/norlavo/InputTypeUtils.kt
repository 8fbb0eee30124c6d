/*
 * Decides whether a view holds sensitive input: only an EditText can qualify, judged by its
 * inputType flags, and every other view returns false.
 */
package app.norlavo

import android.text.InputType
import android.view.View
import android.widget.EditText

internal object InputTypeUtils {

    fun isSensitiveInput(view: View): Boolean {
        // The phone check compares the masked class exactly, while each variation check is true
        // when any of its bits is set in inputType.
        val isSensitiveType = when (view) {
            is EditText ->
                view.inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0 ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_URI != 0 ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD != 0 ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD != 0 ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS != 0 ||
                        view.inputType and InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS != 0

            else ->
                false
        }

        return isSensitiveType
    }
}
