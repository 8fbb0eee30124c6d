/*
 * Shows a bottom sheet listing cancellation reasons, with header, buttons and list colors all read
 * from a parcelable bean passed in the fragment arguments. The host context must implement
 * BottomSheetListener; it is told about dismissals and about the chosen reason. onViewCreated
 * builds the adapter, wires clicks, then fills views. The adapter's selection callback toggles the
 * submit button and retints it, and submit dismisses the sheet before handing the reason at the
 * adapter's selected position to the host.
 */
package com.prilaria.chat

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonButtonItem
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.bean.Label
import com.prilaria.chat.rejectoffer.RejectReasonAdapter
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.binding.CancelOrderReasonsSheetBinding
import app.common.Utils
import extensions.parseColor

class CancelOrderReasonsBottomSheet : PeekHeightBottomSheet() {

    // Fails with the argument key as message when the bean is missing from the arguments.
    private val mainBean: CancelReasonMainBean by lazy {
        val value = arguments?.get("extra_data")
        requireNotNull(if (value is CancelReasonMainBean) value else null) { "extra_data" }
    }

    private var listener: BottomSheetListener? = null
    private var showListener: ShowListener? = null
    /**
     * Assigned in setupRecyclerView, which must run before populateViews touches it or the
     * lateinit access throws.
     */
    private lateinit var reasonAdapter: RejectReasonAdapter
    private lateinit var binding: CancelOrderReasonsSheetBinding

    private fun populateViews() {
        with(binding) {
            with(headerView) {
                headerText.bindLabel(mainBean.headerLabel)
                titleText.bindLabel(mainBean.subHeaderLabel)
            }

            btnCancel.bindNegativeButton(mainBean.negativeButton)

            btnSubmit.bindPositiveButton(mainBean.positiveButton)

            reasonAdapter.reasonListColors = mainBean.reasonListColors
            reasonAdapter.submitList(mainBean.reasons)
        }
    }

    private fun setupRecyclerView() {
        reasonAdapter = RejectReasonAdapter(this::onReasonEnabledChanged)
        binding.rvReasons.adapter = reasonAdapter
    }

    /**
     * Called by the adapter whenever a reason's enabled state changes; the submit button follows
     * that flag.
     */
    private fun onReasonEnabledChanged(isItemEnabled: Boolean, positionOfEnabled: Int) {
        with(binding) {
            btnSubmit.isEnabled = isItemEnabled
            // Must come after isEnabled is set, because the tint colour is chosen from the
            // button's current enabled state.
            btnSubmit.tintSubmitButton()
        }
    }

    private fun onDialogShow(dialog: Dialog) {
        showListener?.onShow(dialog)
    }

    /**
     * Reads the colour from mainBean.positiveButton rather than from a parameter, choosing it by
     * the receiver's isEnabled.
     */
    private fun MaterialButton.tintSubmitButton() {
        backgroundTintList = ColorStateList.valueOf(mainBean.positiveButton?.getBgColor(isEnabled).parseColor())
    }

    private fun bindClickListeners() {
        binding.headerView.closeButton.setOnClickListener { onCloseClicked() }
        binding.btnCancel.setOnClickListener { onCancelClicked() }
        binding.btnSubmit.setOnClickListener { onSubmitClicked() }
    }

    private fun onCloseClicked() {
        listener?.onDismissRequested()
        dismiss()
    }

    private fun onCancelClicked() {
        listener?.onDismissRequested()
        dismiss()
    }

    /**
     * The sheet is dismissed before the selected reason is looked up and passed on.
     */
    private fun onSubmitClicked() {
        dismiss()
        Utils.runSafely(this::submitSelectedReason)
    }

    private fun submitSelectedReason() {
        // A null reasons list yields no callback; otherwise the item at the adapter's
        // selectedPosition is taken.
        val selectedReasonBean = mainBean.reasons?.get(reasonAdapter.selectedPosition)
        selectedReasonBean?.let(this::notifyReasonSelected)
    }

    private fun notifyReasonSelected(selectedReason: CancelReasonBean) {
        listener?.onReasonSelected(selectedReason)
    }

    private fun TextView.bindLabel(label: Label?) {
        text = label?.label
        setTextColor(label?.labelColor.parseColor())
    }

    private fun MaterialButton.bindNegativeButton(button: CancelReasonButtonItem?) {
        backgroundTintList = ColorStateList.valueOf(button?.bgColor.parseColor())
        setTextColor(button?.labelColor.parseColor())
        text = button?.label

    }

    /**
     * The tint is applied here from the button's enabled state at bind time, then updated on each
     * selection change.
     */
    private fun MaterialButton.bindPositiveButton(button: CancelReasonButtonItem?) {
        tintSubmitButton()
        setTextColor(button?.labelColor.parseColor())
        text = button?.label
    }

    fun setShowListener(showListener: ShowListener) {
        this.showListener = showListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Precondition: the context must implement BottomSheetListener, otherwise this cast throws
        // ClassCastException.
        listener = context as BottomSheetListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        with(dialog) {
            // Forwards the show event to whatever ShowListener was set through setShowListener;
            // with none set, nothing happens.
            setOnShowListener { onDialogShow(dialog) }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass's view is discarded; the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = CancelOrderReasonsSheetBinding.inflate(inflater, container, false)

        with(binding) {
            return root
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Cleared so that later clicks cannot reach a host the fragment is no longer attached to.
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindClickListeners()
        populateViews()
    }

    fun interface ShowListener {
        fun onShow(dialog: Dialog)
    }

    interface BottomSheetListener {
        fun onReasonSelected(reasonBean: CancelReasonBean)
        fun onDismissRequested()
    }

    companion object {

        /**
         * Stores the bean under "extra_data", the key mainBean reads back; isCancelable defaults
         * to true.
         */
        fun newInstance(
            cancelReasonMainBean: CancelReasonMainBean,
            isCancelable: Boolean = true
        ): CancelOrderReasonsBottomSheet {
            return CancelOrderReasonsBottomSheet().apply {
                this.isCancelable = isCancelable
                arguments = Bundle().apply {
                    putParcelable("extra_data", cancelReasonMainBean)
                }
            }
        }
    }

}
