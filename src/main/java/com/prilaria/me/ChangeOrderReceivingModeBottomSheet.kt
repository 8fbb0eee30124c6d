/*
 * Shows a bottom sheet inside a custom BottomSheetDialog with confirm and cancel buttons, and
 * reports confirmation to a listener the host registers through setOrderModeListener. onCreateView
 * sets up the binding and Utils before onViewCreated attaches the click handlers that use them.
 * Cancel only dismisses, while confirm notifies the listener but does not dismiss the sheet
 * itself.
 */
package com.prilaria.me

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.Utils
import app.binding.BottomsheetChangeOrderReceivingModeBinding

class ChangeOrderReceivingModeBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: BottomsheetChangeOrderReceivingModeBinding
    private lateinit var objUtils: Utils
    /**
     * Optional; while it is unset, confirm taps do nothing.
     */
    private var listener: OrderModeListener? = null

    companion object {
        fun newInstance() = ChangeOrderReceivingModeBottomSheet().apply {
            isCancelable = isCancelable
        }
    }

    interface OrderModeListener {
        fun onOrderModeSelected()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        return OrderModeDialog(requireContext(), theme)
    }

    class OrderModeDialog(context: Context, theme: Int) :
        BottomSheetDialog(context, theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        /**
         * Must be set before the click handlers run, because onConfirmClick reads it on every tap.
         */
        objUtils = Utils(requireContext())

        binding = BottomsheetChangeOrderReceivingModeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            btnConfirm.setOnClickListener { onConfirmClick(it) }
            btnCancel.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        // When isClickAllowed returns false the tap is dropped, not queued.
        if (objUtils.isClickAllowed()) {
            listener?.onOrderModeSelected()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The handler reads this field at tap time, so a listener set after the sheet is shown still
     * receives later confirmations.
     */
    fun setOrderModeListener(listener: OrderModeListener) {
        this.listener = listener
    }

}
