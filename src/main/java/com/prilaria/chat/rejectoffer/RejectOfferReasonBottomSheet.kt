/*
 * Shows a bottom-sheet dialog where the user picks one reason from a list, then reports it to the
 * host context through RejectListener. The arguments bundle built by newInstance carries the
 * reason data and the flow flag, and both are read lazily. onViewCreated creates the
 * RejectReasonAdapter before binding the content into it. Each selection change from the adapter
 * enables or disables Submit. Submit reads the adapter's selected index, looks up that reason, and
 * hands it to the listener.
 */
package com.prilaria.chat.rejectoffer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.binding.RejectOfferReasonBottomSheetBinding

import app.common.Utils
import app.common.ImageLoader

import com.google.android.material.button.MaterialButton
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonButtonItem
import com.prilaria.bean.CancelReasonListItem
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.utils.widgets.PeekHeightBottomSheet

import app.extensions.notNull
import extensions.parseColor

class RejectOfferReasonBottomSheet : PeekHeightBottomSheet() {

    interface RejectListener {
        fun onRejected(rejectType: RejectType)
    }

    fun interface OnSheetShowListener {
        fun onSheetShow(dialog: Dialog)
    }

    /**
     * Wraps the chosen reason bean so a listener can tell a plain cancel from a courier change;
     * each subclass returns the bean it was built with.
     */
    sealed class RejectType(private val bean: CancelReasonBean) {

        abstract fun getBean(): CancelReasonBean

        data class Cancel(private val reasonBean: CancelReasonBean) : RejectType(reasonBean) {
            override fun getBean(): CancelReasonBean = reasonBean
        }

        data class ChangeCourier(private val reasonBean: CancelReasonBean) : RejectType(reasonBean) {
            override fun getBean(): CancelReasonBean = reasonBean
        }

        companion object {
            fun create(
                actionCode: String?,
                reasonBean: CancelReasonBean
            ): RejectType {
                // Only "change_courier" maps to ChangeCourier; "cancel", any other code and null
                // all give Cancel.
                return if (actionCode == "cancel") {
                    Cancel(reasonBean)
                } else if (actionCode == "change_courier") {
                    ChangeCourier(reasonBean)
                } else {
                    Cancel(reasonBean)
                }
            }
        }
    }

    /**
     * Read on first access from the bundle set in newInstance; a missing or wrongly typed entry
     * makes requireNotNull throw IllegalArgumentException whose message is the key.
     */
    private val extraData: CancelReasonMainBean by lazy {
        requireNotNull(arguments?.get(EXTRA_DATA) as? CancelReasonMainBean) { EXTRA_DATA }
    }
    private val isNewOrderFlow: Boolean by lazy {
        requireNotNull(arguments?.get(IS_NEW_ORDER_FLOW) as? Boolean) { IS_NEW_ORDER_FLOW }
    }

    private lateinit var reasonAdapter: RejectReasonAdapter
    private lateinit var binding: RejectOfferReasonBottomSheetBinding
    private var rejectListener: RejectListener? = null
    private var showListener: OnSheetShowListener? = null
    private lateinit var utils: Utils

    companion object {
        private const val EXTRA_DATA = "extra_data"
        private const val IS_NEW_ORDER_FLOW = "is_new_order_flow"

        /**
         * @param isFromNewOrderFlow when true, submitting a reason shows a loading state
         * instead of dismissing the sheet.
         */
        fun newInstance(
            cancelReasonMainBean: CancelReasonMainBean,
            isCancelable: Boolean = true,
            isFromNewOrderFlow: Boolean = false
        ) =
            RejectOfferReasonBottomSheet().apply {
                // Passed to DialogFragment.setCancelable, which decides whether back press and
                // outside taps may close the sheet.
                setCancelable(isCancelable)
                val args = Bundle()
                args.putParcelable(EXTRA_DATA, cancelReasonMainBean)
                args.putBoolean(IS_NEW_ORDER_FLOW, isFromNewOrderFlow)
                arguments = args
            }
    }

    /**
     * Uses reasonAdapter, a lateinit field, so setupRecyclerView has to run before this.
     */
    private fun bindContent() {
        ImageLoader.with(binding.ivRejectIcon).dataToLoad(extraData.icon).build().load()
        bindListItem(binding.tvSubHeader, extraData.subHeaderItem)
        bindListItem(binding.tvHeader, extraData.headerItem)
        bindListItem(binding.tvTitle, extraData.titleItem)
        bindNegativeButton(
            binding.btnCancel,
            extraData.negativeButton
        )
        bindPositiveButton(
            binding.btnSubmit,
            extraData.positiveButton
        )
        reasonAdapter.apply {
            reasonListColors = extraData.reasonListColors
            submitList(extraData.reasons)
        }
    }

    private fun setupRecyclerView() {
        reasonAdapter = RejectReasonAdapter { hasSelectedItem, position ->
            onReasonSelected(hasSelectedItem, position)
        }
        binding.rvReasons.adapter = reasonAdapter
    }

    /**
     * Submit is enabled exactly when the adapter reports a selection, and it is re-tinted so its
     * colour follows the new enabled state.
     */
    private fun onReasonSelected(hasSelectedItem: Boolean, position: Int) {
        binding.btnSubmit.isEnabled = hasSelectedItem
        updateSubmitTint(binding.btnSubmit)
    }

    private fun handleShow(dialog: Dialog, di: DialogInterface) {
        showListener?.onSheetShow(dialog)
    }

    /**
     * getBgColor chooses the colour for the button's current enabled state, so this has to run
     * after isEnabled changes.
     */
    private fun updateSubmitTint(button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(
            extraData.positiveButton?.getBgColor(button.isEnabled).parseColor()
        )
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onSubmitClick(it: View) {
        // Returns without doing anything when utils.isClickAllowed reports false.
        if (!utils.isClickAllowed()) return
        // In the new order flow the sheet stays open with the spinner and blank Submit, leaving
        // the host to call setLoading(false) or dismiss; otherwise the sheet closes before the
        // reason is delivered.
        if (isNewOrderFlow) setLoading(true) else dismiss()
        Utils.runSafely { submitReason() }
    }

    private fun submitReason() {
        // Looks up the reason at the adapter's selected index; the listener is called only when
        // that lookup yields a non-null bean.
        val bean = extraData.reasons?.get(reasonAdapter.selectedPosition)
        bean.notNull { deliverRejectType(this) }
    }

    private fun deliverRejectType(bean: CancelReasonBean) {
        rejectListener?.onRejected(bean.mapTo())
    }

    private fun bindListItem(textView: TextView, item: CancelReasonListItem?) {
        textView.text = item?.label
        textView.setTextColor(item?.labelColor.parseColor())
    }

    private fun bindNegativeButton(button: MaterialButton, item: CancelReasonButtonItem?) {
        button.backgroundTintList = ColorStateList.valueOf(item?.bgColor.parseColor())
        button.setTextColor(item?.labelColor.parseColor())
        button.text = item?.label
    }

    private fun bindPositiveButton(button: MaterialButton, item: CancelReasonButtonItem?) {
        updateSubmitTint(button)
        button.setTextColor(item?.labelColor.parseColor())
        button.text = item?.label
    }

    /**
     * With show false, Submit is enabled again and bindPositiveButton restores the label cleared
     * during loading and re-tints the button for the enabled state.
     */
    fun setLoading(show: Boolean) {
        binding.btnSubmit.isEnabled = !show
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.btnSubmit.text = ""
        else bindPositiveButton(binding.btnSubmit, extraData.positiveButton)
    }

    fun setShowListener(showListener: OnSheetShowListener) {
        this.showListener = showListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        utils = Utils(context)
        // The host context has to implement RejectListener; otherwise this cast throws
        // ClassCastException while the sheet attaches.
        rejectListener = context as RejectListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Passes each show event, with the dialog itself, to the listener given to
            // setShowListener, if one is set.
            setOnShowListener { handleShow(this, it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RejectOfferReasonBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the sheet keeps no reference to the host after it detaches.
        rejectListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before bindContent sets its colours and submits the reasons.
        setupRecyclerView()
        setupClickListeners()
        bindContent()
    }
}
