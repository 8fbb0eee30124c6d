package listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView

/**
 * Watches one field of an order-item row and hands each text change to [callback] together with
 * the row's quantity field, description field and delete button.
 */
class ItemTextWatcher(
    private val etItem: EditText,
    private val etDesc: EditText,
    private val ivDelete: ImageView,
    private val callback: ItemTextCallback,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        callback.beforeTextChanged(etItem, etDesc, ivDelete, s ?: "", start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback.onTextChanged(etItem, etDesc, ivDelete, s ?: "", start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        callback.afterTextChanged(etItem, etDesc, ivDelete, s)
    }
}
