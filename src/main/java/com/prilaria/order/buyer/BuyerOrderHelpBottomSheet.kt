/*
 * Shows a bottom sheet of help reasons or actions for a buyer's order and reports the buyer's
 * choice through Listener. newInstance packs the mode, the rows and the labels into arguments, and
 * lazy properties read them back in initViews. Selections made in the adapter arrive at
 * onReasonSelected, which does one of three things: records a reason for a later submit, confirms
 * a courier change at once, or forwards an action code. onSubmitClick then sends the recorded
 * reason for the mode. listener is lateinit and must be assigned before any row or submit click.
 * The caller drives the spinners through showActionProgress and showSubmitProgress.
 */
package com.prilaria.order.buyer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.binding.BuyerOrderHelpBinding
import app.common.Logger
import app.extensions.hide
import app.extensions.invisible
import app.extensions.show
import app.extensions.setVisibleIf
import com.prilaria.utils.widgets.PeekHeightBottomSheet

class BuyerOrderHelpBottomSheet: PeekHeightBottomSheet() {

    // view binding
    private lateinit var binding: BuyerOrderHelpBinding

    // local instance
    private lateinit var reasonAdapter: BuyerOrderHelpAdapter
    lateinit var listener: Listener
    /**
     * Index into actions that onSubmitClick reads. It changes only in the two reason modes, where
     * submit stays disabled until a row has been chosen.
     */
    private var selectedPosition: Int = 0

    // enums
    enum class BuyerOrderHelpAction {
        CANCEL_ORDER_REASON,
        ACTIONS,
        CONTACT_COURIER,
        CHANGE_COURIER_CONFIRMATION,
        CHANGE_COURIER_REASON,
    }

    private val action: BuyerOrderHelpAction by lazy {
        // Read on first use in initViews. A missing or wrongly typed argument throws
        // IllegalArgumentException with the key as its message.
        requireNotNull(arguments?.get("extra_data") as? BuyerOrderHelpAction) {
            "extra_data"
        }
    }

    private val labels: BuyerHelpActionLabels by lazy {
        requireNotNull(arguments?.get("extra_labels") as? BuyerHelpActionLabels) {
            "extra_labels"
        }
    }

    private val actions: ArrayList<BuyerOrderHelpBean> by lazy {
        // The cast checks only for ArrayList, not the element type.
        requireNotNull(arguments?.get("extra_actions") as? ArrayList<BuyerOrderHelpBean>) {
            "extra_actions"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // inflate view binding
        binding = BuyerOrderHelpBinding.inflate(inflater, container, false)

        // return root view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        with(binding) {

            /* set click listeners */
            tvBack.setOnClickListener { onBackClick() }
            tvSubmit.setOnClickListener { onSubmitClick() }
            header.ivCross.setOnClickListener { onCloseClick() }

            // set labels
            header.tvTitle.text = labels.title
            tvBack.text = labels.back
            // The back and submit buttons are hidden when their label is null or empty.
            tvBack.setVisibleIf(!labels.back.isNullOrEmpty())
            tvSubmit.text = labels.submit
            tvSubmit.setVisibleIf(!labels.submit.isNullOrEmpty())

            // init adapter
            reasonAdapter = BuyerOrderHelpAdapter(action) { hasSelectedItem, position ->
                onReasonSelected(hasSelectedItem, position)
            }
            // The adapter is attached before submitList so that its selection callback is in place
            // when rows appear.
            rvActions.adapter = reasonAdapter

            when (action) {
                // In these three modes the title is also made visible, besides getting its text.
                BuyerOrderHelpAction.CHANGE_COURIER_CONFIRMATION,
                BuyerOrderHelpAction.CANCEL_ORDER_REASON,
                BuyerOrderHelpAction.CHANGE_COURIER_REASON -> {
                    header.tvTitle.show()
                    header.tvTitle.text = labels.title
                }

                else -> Logger.debug("BuyerOrderHelpBottomSheet::initViews, action:$action")
            }

            // enable/disable submit button
            tvSubmit.isEnabled = reasonAdapter.viewTypeForAction != 1

            // update adapter
            reasonAdapter.submitList(actions)
        }
    }

    /**
     * Click listeners
     */

    private fun onReasonSelected(hasSelectedItem: Boolean, position: Int) {
        with(binding) {

            // Selecting any row in the confirmation mode confirms at once and dismisses; the when
            // below is then skipped for that position.
            if (action == BuyerOrderHelpAction.CHANGE_COURIER_CONFIRMATION) {
                listener.onChangeCourierConfirmed()
                dismiss()
                return@with
            }

            when (action) {
                // In the reason modes, nothing is sent yet. For example, tapping row 3 stores 3
                // and enables submit, and onSubmitClick later sends actions[3].
                BuyerOrderHelpAction.CANCEL_ORDER_REASON -> {
                    selectedPosition = position
                    tvSubmit.isEnabled = hasSelectedItem
                }

                BuyerOrderHelpAction.CHANGE_COURIER_REASON -> {
                    selectedPosition = position
                    tvSubmit.isEnabled = hasSelectedItem
                }

                else -> {
                    // A null actionCode is sent as an empty string. A "call_courier" code leaves
                    // the sheet open, and any other code dismisses it.
                    listener.onActionSelected(actions[position].actionCode.orEmpty())
                    if (actions[position].actionCode.equals("call_courier")) return@with
                    dismiss()
                }
            }

        }
    }

    /**
     * Buyer clicks submit button to submit their report
     */
    private fun onSubmitClick() {
        when (action) {
            BuyerOrderHelpAction.CANCEL_ORDER_REASON -> {
                // Sends the row last recorded by onReasonSelected.
                listener.onCancelReasonSubmitted(actions[selectedPosition])
            }

            BuyerOrderHelpAction.CHANGE_COURIER_REASON -> {
                listener.onChangeCourierReasonSubmitted(actions[selectedPosition])
            }

            BuyerOrderHelpAction.CHANGE_COURIER_CONFIRMATION -> {
                listener.onChangeCourierConfirmed()
            }

            else -> {}
        }
    }

    /**
     * On back/cancel click
     */
    private fun onBackClick() {
        with(binding) {
            // Back dismisses only while the submit progress bar is hidden, so the sheet cannot be
            // closed by back during a submission. During an action load, showActionProgress makes
            // back invisible instead.
            if (progressBar.isGone) dismiss()
        }
    }

    /**
     * Close bottom sheet / go back
     */
    private fun onCloseClick() {
        // Close dismisses in every state, including while progress is showing.
        dismiss()
    }

    /**
     * show action progress bar
     */
    fun showActionProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBarAction.show()
            // invisible keeps the button's space in the layout while it is hidden.
            binding.tvBack.invisible()
        } else {
            binding.progressBarAction.hide()
            binding.tvBack.show()
        }
    }

    /**
     * show progress bar while submitting the report
     */
    fun showSubmitProgress(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                progressBar.show()
                tvSubmit.invisible()
            } else {
                progressBar.hide()
                tvSubmit.show()
            }
        }
    }

    companion object {
        fun newInstance(
            buyerOrderHelpActions: BuyerOrderHelpAction,
            actions: ArrayList<BuyerOrderHelpBean>,
            labels: BuyerHelpActionLabels
        ): BuyerOrderHelpBottomSheet {
            return BuyerOrderHelpBottomSheet().apply {
                // With isCancelable false, outside taps and the system back press do not close the
                // sheet. Only the buttons and the selection paths dismiss it.
                isCancelable = false
                arguments = Bundle().apply {
                    // These keys must match the ones the lazy properties read.
                    putSerializable("extra_data", buyerOrderHelpActions)
                    putParcelableArrayList("extra_actions", actions)
                    putParcelable("extra_labels", labels)
                }
            }
        }
    }

    /**
     * Callbacks to notify when a selection is made
     */
    interface Listener {
        /**
         * Receives the row's actionCode, or an empty string when that code is null.
         */
        fun onActionSelected(action: String)
        fun onCancelReasonSubmitted(reasonBean: BuyerOrderHelpBean)
        fun onChangeCourierReasonSubmitted(reasonBean: BuyerOrderHelpBean)
        fun onChangeCourierConfirmed()
    }
}
