/*
 * Shows a non-cancelable bottom sheet of payment options and reports the tapped one to
 * selectionListener. create() builds the sheet with its list. onCreateView inflates the layout,
 * and onViewCreated wires the close icon and the RecyclerView. The RecyclerView's OptionsAdapter
 * reads options, itemClickListener and helper back from the sheet. A row tap goes through
 * itemClickListener, which passes the option and its index to the listener and then closes the
 * sheet.
 */
package com.prilaria.payment.platform

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import com.prilaria.utils.WrapContentLinearLayoutManager
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.Utils
import app.binding.PaymentMethodBottomSheetBinding
import app.payment.PaymentMethodViewHolder
import app.payment.PositionClickListener

/**
 * Sheet listing payment options; the list and icon map come in through the constructor, so
 * create() is the entry point and they are not kept in arguments. A sheet rebuilt by the system
 * after recreation has neither them nor its listener, so it closes.
 */
class PaymentOptionsBottomSheet(
    private val options: List<UiPaymentOption> = emptyList(),
    private val icons: Map<String,String> = emptyMap()
) : PeekHeightBottomSheet() {

    private lateinit var binding: PaymentMethodBottomSheetBinding
    /**
     * Set by the caller after create(). While it is null, a row tap only closes the sheet.
     */
    var selectionListener: OptionSelectedListener? = null

    /**
     * The position is the adapter index into options, so the listener gets the element shown in
     * that row. The callback runs before dismiss().
     */
    val itemClickListener = object : PositionClickListener {
        override fun onItemClick(position: Int) {
            selectionListener?.onOptionSelected(options[position], position)
            dismiss()
        }

    }
    /**
     * Lazy because requireContext() only works once the fragment is attached. Its first use is
     * when a row's view holder is created.
     */
    val helper by lazy { Utils(requireContext()) }
    /**
     * Lazy, so it is built on first use in setupRecyclerView. It holds this sheet and reads
     * options on every count and bind, so the rows always follow the constructor list.
     */
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> by lazy { OptionsAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The dialog from super is not returned. OptionsDialog is returned instead, so back
        // presses go through its override.
        return OptionsDialog(requireContext(), theme)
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
        // The list is laid out vertically with the wrap-content manager, and nested scrolling is
        // turned off on it.
        binding.rvPaymentModes.layoutManager = WrapContentLinearLayoutManager(context).apply {
            setOrientation(LinearLayoutManager.VERTICAL)
        }
        binding.rvPaymentModes.setNestedScrollingEnabled(false)
        binding.rvPaymentModes.setAdapter(adapter)

    }

    class OptionsAdapter(private val sheet: PaymentOptionsBottomSheet)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = sheet.options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PaymentMethodViewHolder.create(
                parent,sheet.itemClickListener,sheet.helper,null
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            // Cards bind through bindUiCard. List-type options bind by name and icon URL, with an
            // empty string and false for the other two arguments.
            when(val paymentOption = sheet.options[position]) {
                is UiPaymentOption.UiPaymentCard -> {
                    (holder as PaymentMethodViewHolder).bindUiCard(paymentOption)
                }
                is UiPaymentOption.UiPaymentListType -> {
                    (holder as PaymentMethodViewHolder).bindPaymentMethod(
                        paymentOption.name,
                        "",
                        paymentOption.iconUrl,
                        false
                    )
                }
            }
        }
    }

    class OptionsDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

        /**
         * create() sets isCancelable to false, so the base back handling does not close the
         * dialog. The extra dismiss() makes back close the sheet anyway.
         */
        override fun onBackPressed() {
            super.onBackPressed()
            dismiss()
        }
    }

    interface OptionSelectedListener {
        fun onOptionSelected(selected: UiPaymentOption, position: Int)
    }

    companion object {
        /**
         * This is the usual way to build the sheet. Turning off cancel stops touches outside from
         * closing it, which leaves the close icon, back and a row tap as the ways out.
         */
        fun create(arrayPaymentMethods: List<UiPaymentOption>,icons: Map<String,String>): PaymentOptionsBottomSheet {
            return PaymentOptionsBottomSheet(arrayPaymentMethods,icons).apply {
                isCancelable = false
            }
        }
    }
}
