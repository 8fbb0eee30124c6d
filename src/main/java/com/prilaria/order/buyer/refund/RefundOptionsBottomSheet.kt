/*
 * Shows the refund options from a BuyerOrderDetailQuery.RefundInfo, lets the buyer pick one and
 * passes that pick to an outside listener. The sheet must be created through newInstance, which
 * keeps the refund info in a field, puts the analytics payload in the arguments and makes the
 * sheet non-cancelable. RefundOptionsAdapter gets this sheet as its ActionDispatcher. When a
 * RefundOptionEvent reaches dispatch, the sheet stores it, moves the adapter's selection and
 * enables Continue. Continue hands the stored event to the listener, and setLoading switches the
 * spinner state.
 */
package com.prilaria.order.buyer.refund

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import action.ActionDispatcher
import action.Action
import app.binding.RefundOptionsBottomSheetBinding
import app.extensions.setGone
import app.extensions.setVisible
import app.graphql.BuyerOrderDetailQuery
import com.prilaria.R
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import refund.trackRefundLoaded
import refund.RefundOptionEvent
import refund.RefundOptionsAdapter

internal class RefundOptionsBottomSheet : PeekHeightBottomSheet(), ActionDispatcher {

    /**
     * Built with this sheet as its dispatcher, so any event it dispatches arrives in dispatch
     * below.
     */
    private val adapter = RefundOptionsAdapter(this)
    private lateinit var binding: RefundOptionsBottomSheetBinding
    /**
     * Must be set through newInstance before the view is created, because initViews reads it
     * without a check.
     */
    private lateinit var data: BuyerOrderDetailQuery.RefundInfo
    private var actionListener: ActionDispatcher? = null
    /**
     * Holds the last event received in dispatch. It stays null until the buyer picks an option,
     * and while it is null Continue sends nothing.
     */
    private var selectedAction: RefundOptionEvent? = null

    /**
     * Read once, on first use. It is null when there are no arguments or the key holds no
     * RefundAnalyticsPayload. API 33 and up use the typed lookup; older versions use the
     * deprecated lookup with a safe cast.
     */
    private val analyticsPayload: RefundAnalyticsPayload? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_ANALYTICS_PAYLOAD, RefundAnalyticsPayload::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_ANALYTICS_PAYLOAD) as? RefundAnalyticsPayload
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after recreation, the sheet has neither refund info nor listener,
        // so it closes instead of showing.
        if (!::data.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RefundOptionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.apply {

            tvBack.setOnClickListener(this@RefundOptionsBottomSheet::onBackClicked)
            ivCross.setOnClickListener(this@RefundOptionsBottomSheet::onCloseClicked)
            tvSubmit.setOnClickListener(this@RefundOptionsBottomSheet::onContinueClicked)

            rvActions.layoutManager = LinearLayoutManager(requireContext())
            rvActions.adapter = adapter
            tvTitle.text = data.dialogTitle
            tvSubmit.text = getString(R.string.label_refund_continue)
            tvBack.text = getString(R.string.label_refund_back)
            // When the options are null, the adapter is given no list at all.
            data.refundOptions?.let {
                adapter.submitList(it.filterNotNull())
                refreshAdapter()
            }
        }

        // Called each time the view is created, with a null payload if none was passed.
        trackRefundLoaded(analyticsPayload)

        // Continue starts disabled unless the adapter already has a selected position.
        updateContinueButton()
    }

    private fun onBackClicked(view: View) {
        // Back is ignored while a request is in progress
        if (binding.progressBar.visibility == View.GONE) {
            dismiss()
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Does nothing when no option has been picked or no listener is set.
     */
    private fun onContinueClicked(view: View) {
        selectedAction?.let {
            actionListener?.dispatch(it)
        }
    }

    /**
     * Only RefundOptionEvent is handled; any other action is ignored.
     */
    override fun dispatch(action: Action) {
        when (action) {
            is RefundOptionEvent -> {
                applyAction(action)
            }
        }
    }

    private fun updateContinueButton() {
        // For example, a selectedPosition of 0 enables the button, and NO_POSITION (-1) disables
        // it.
        binding.tvSubmit.isEnabled = adapter.selectedPosition != RecyclerView.NO_POSITION
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The position is set before the refresh so the rows redraw with the new selection, and the
     * button is checked after that. For example, an event with position 2 marks row 2 and enables
     * Continue.
     */
    private fun applyAction(action: RefundOptionEvent) {
        selectedAction = action
        with(adapter) {
            selectedPosition = action.position
            refreshAdapter()
        }
        updateContinueButton()
    }

    /**
     * Passing null detaches the listener, and Continue then sends nothing.
     */
    fun setActionListener(listener: ActionDispatcher?) {
        this.actionListener = listener
    }

    /**
     * Uses binding, so it may only be called after onCreateView. While loading, the submit label
     * is blanked so the spinner shows alone, and Back is ignored because onBackClicked checks the
     * spinner's visibility.
     */
    fun setLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                progressBar.setVisible()
                tvSubmit.text = ""
            } else {
                progressBar.setGone()
                tvSubmit.text = getString(R.string.label_refund_continue)
            }
        }
    }

    companion object {
        private const val ARG_ANALYTICS_PAYLOAD = "analytics_payload"

        fun newInstance(
            refundInfo: BuyerOrderDetailQuery.RefundInfo,
            analyticsPayload: RefundAnalyticsPayload?
        ): RefundOptionsBottomSheet {
            return RefundOptionsBottomSheet().apply {
                // Because the sheet is non-cancelable, Back, the cross and the caller are the ways
                // it closes.
                isCancelable = false
                arguments = Bundle().apply {
                    putParcelable(ARG_ANALYTICS_PAYLOAD, analyticsPayload)
                }
                // Kept as a plain field and not in the arguments, so it is not part of the
                // fragment's saved state.
                this.data = refundInfo
            }
        }
    }
}
