/*
 * Its three methods have empty bodies; addRow passes it to the quantity field's ItemTextWatcher,
 * so quantity edits trigger nothing through this callback.
 */
package com.prilaria.createorder

import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import listeners.ItemTextCallback

// Callback that ignores all text changes
class EmptyItemTextWatcher : ItemTextCallback {
    override fun beforeTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: Editable) {}
    override fun onTextChanged(etItem: EditText, etDesc: EditText, ivDelete: ImageView, s: CharSequence, start: Int, before: Int, count: Int) {}
}
