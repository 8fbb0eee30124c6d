/*
 * Shows a non-cancelable bottom sheet of payment types, marks the tapped one as selected on its
 * PaymentOption and reports it to selectionListener. create() supplies the list and icon map.
 * onViewCreated wires the close icon and builds a PaymentOptionsAdapter over a copy of the list
 * that shares the same option objects. Selection is kept by flipping isUserSelected on those
 * objects, so the adapter, this sheet and the caller all see one state.
 */
package com.prilaria.payment.selection.checkout.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.binding.PaymentMethodBottomSheetBinding
import app.payment.PaymentMethodListener
import app.payment.PaymentOption

/**
 * Sheet for choosing a payment type; selection state lives on the PaymentOption objects and those
 * changes are seen by the caller's list. A sheet rebuilt by the system after recreation has
 * neither the list nor its listener, so it closes.
 */
class PaymentTypesBottomSheet(
    arrayPaymentMethods: List<PaymentOption> = emptyList(),
    private val icons: Map<String, String> = emptyMap()
) : PeekHeightBottomSheet() {

    /**
     * This is the same list reference the caller passed. Only the flags on its elements are
     * changed here, never the list itself.
     */
    private val options: List<PaymentOption> = arrayPaymentMethods
    private lateinit var binding: PaymentMethodBottomSheetBinding
    /**
     * When it is null, a tap still changes the flags on the objects, but the change is not
     * reported.
     */
    var selectionListener: PaymentMethodListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return TypesDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PaymentMethodBottomSheetBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener(this::onCloseClick)
        setupRecyclerView()
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun setupRecyclerView() {
        binding.rvPaymentModes.layoutManager = WrapContentLinearLayoutManager(context).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }
        binding.rvPaymentModes.setNestedScrollingEnabled(false)
        // toMutableList copies the list but not its elements, so flag changes made in the click
        // handler show up in the adapter's rows.
        val adapter = PaymentOptionsAdapter(options.toMutableList(), icons)
        binding.rvPaymentModes.setAdapter(adapter)

        adapter.setClickListener(object : PaymentOptionsAdapter.OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(position: Int) {
                // The index is -1 when nothing is selected yet, so any tap goes on. Example: with
                // row 2 selected, tapping row 2 does nothing and the sheet stays open. Tapping row
                // 0 clears every flag, sets row 0, redraws, reports and closes.
                val index = options.indexOfFirst { it.isUserSelected }
                if (index != position) {
                    options.forEach {
                        it.isUserSelected = false
                    }
                    val selected = options[position]
                    selected.isUserSelected = true
                    // A full refresh, since both the old and the new selected rows change.
                    adapter.notifyDataSetChanged()
                    // Called before dismiss, while the sheet is still attached.
                    selectionListener?.onOptionSelected(selected, position)
                    dismiss()
                }
            }
        })
    }

    class TypesDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            super.onBackPressed()
            dismiss()
        }
    }

    companion object {
        fun create(
            arrayPaymentMethods: List<PaymentOption>,
            icons: Map<String, String>
        ): PaymentTypesBottomSheet {
            // Turning off cancel stops outside touches from closing the sheet. Back is handled by
            // TypesDialog.
            return PaymentTypesBottomSheet(arrayPaymentMethods, icons).apply {
                isCancelable = false
            }
        }

    }
}
