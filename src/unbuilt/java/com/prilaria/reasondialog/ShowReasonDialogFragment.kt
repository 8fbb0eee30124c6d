package com.prilaria.reasondialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.prilaria.bean.OrderReasonBean

/**
 * Lets the user pick one of the bean's reasons. Submit hands the flow type and the chosen
 * reason's position to the listener; it does nothing until a reason is chosen.
 */
class ShowReasonDialogFragment : DialogFragment() {

    private var onReasonSelected: ((type: Int, position: Int) -> Unit)? = null

    fun setOnReasonSelectedListener(listener: (type: Int, position: Int) -> Unit) {
        onReasonSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val bean = requireArguments().getParcelable<OrderReasonBean>(KEY_BEAN)!!
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        content.addView(TextView(context).apply { text = bean.message })
        val group = RadioGroup(context)
        bean.reasons.forEachIndexed { position, reason ->
            group.addView(RadioButton(context).apply {
                id = position + 1
                text = reason.reason
            })
        }
        content.addView(group)
        val dialog = AlertDialog.Builder(context)
            .setTitle(bean.title)
            .setView(content)
            .setPositiveButton(bean.positiveText, null)
            .setNegativeButton(bean.negativeText) { _, _ -> dismiss() }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val position = group.checkedRadioButtonId - 1
                if (position < 0) return@setOnClickListener
                onReasonSelected?.invoke(bean.type, position)
                dismiss()
            }
        }
        return dialog
    }

    companion object {
        private const val KEY_BEAN = "order_reason_bean"

        @JvmStatic
        fun newInstance(bean: OrderReasonBean): ShowReasonDialogFragment =
            ShowReasonDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_BEAN, bean) }
            }
    }
}
