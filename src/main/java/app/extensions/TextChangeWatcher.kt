/*
 * Sends the whole text after every edit into the given channel, as textChangeFlow uses it; a null
 * Editable is sent as an empty string, and the other callbacks do nothing.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.SendChannel

class TextChangeWatcher(private val channel: SendChannel<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }
    override fun afterTextChanged(s: Editable?) {
        channel.trySend(s?.toString().orEmpty())
    }
}
