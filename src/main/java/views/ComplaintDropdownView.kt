package views

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.common.Utils
import model.DropdownItem

/** A choice of one option of a [DropdownItem], shown in [view]; a tap lists the options. */
class ComplaintDropdownView(private val view: TextView, private val utils: Utils) {

    interface ComplaintDropdownListener {
        fun onSelectionChanged()
    }

    /** The chosen option's value, null until one is chosen. */
    val selectedValue = MutableLiveData<String?>()

    private var listener: ComplaintDropdownListener? = null

    fun setListener(listener: ComplaintDropdownListener) {
        this.listener = listener
    }

    fun setItem(item: DropdownItem) {
        view.hint = item.hint
        view.setOnClickListener {
            AlertDialog.Builder(view.context)
                .setTitle(item.label)
                .setItems(item.options.map { it.name }.toTypedArray()) { _, which ->
                    view.text = item.options[which].name
                    selectedValue.value = item.options[which].value
                    listener?.onSelectionChanged()
                }
                .show()
        }
    }

    fun isValid(): Boolean = !selectedValue.value.isNullOrEmpty()
}
