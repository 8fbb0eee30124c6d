package listeners

import android.text.Editable
import android.widget.EditText
import android.widget.ImageView

/**
 * Text changes of an order-item row (quantity and description fields with their delete button),
 * forwarded with the row's views.
 */
interface ItemTextCallback {
    fun beforeTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, count: Int, after: Int)
    fun afterTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: Editable)
    fun onTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, before: Int, count: Int)
}
