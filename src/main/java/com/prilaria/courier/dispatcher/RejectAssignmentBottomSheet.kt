/*
 * Shows a sheet with the courier's rejection count, limit and progress, and runs a countdown on
 * the reject button, all taken from the arguments that newInstance sets. The host context is
 * captured in onAttach as RejectListener. It gets onRejectConfirmed when the countdown ends or the
 * button is tapped. It gets onRejected, with the remaining time, when the cancel button is used
 * while time remains. onViewCreated wires the cancel button first, then populateViews fills the
 * texts and starts the countdown.
 */
package com.prilaria.courier.dispatcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.customeview.CountdownButton
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.Utils
import app.binding.BottomsheetRecruitedRejectOrderBinding
import app.graphql.DispatcherOrderDetailsQuery

class RejectAssignmentBottomSheet : PeekHeightBottomSheet() {

    private lateinit var binding: BottomsheetRecruitedRejectOrderBinding
    /**
     * Read lazily on first use in setupCountdown. With a null default, a missing or non-Int
     * argument throws IllegalArgumentException naming the key.
     */
    private val remainTime: Int by lazy(RemainTimeArgument(this, "extra_remain_time", null))
    private val maxTime: Int by lazy(MaxTimeArgument(this, "extra_max_time", null))
    private lateinit var helper: Utils
    private var listener: RejectListener? = null
    private var rejectDetail: DispatcherOrderDetailsQuery.OrderDispatcher? = null

    private fun populateViews() {
        // newInstance stores Gson JSON of a possibly null detail. A serialized null parses back to
        // null, so the text block below is skipped while the countdown still starts.
        rejectDetail = arguments?.getString("extra_data", "")?.let {
            Gson().fromJson(it, DispatcherOrderDetailsQuery.OrderDispatcher::class.java)
        }

        val isArabic = AppPrefs.isArabic()
        if (isArabic) binding.progress.indicatorDirection = 1

        rejectDetail?.run {
            binding.btnCancel.text = rejectCancel

            val rejectedOrderCount = rejectedOrdersCount.toString()
            val rejectedCountLimit = rejectedOrdersLimit.toString()
            val orderBetweenText = rejectBetween.orEmpty()
            binding.tvRejectionCount.text = getString(
                R.string.lbl_three_value,
                rejectedOrderCount,
                orderBetweenText,
                rejectedCountLimit
            )

            binding.tvHeader.text = rejectTitleFull
            binding.tvRejectionCountMessage.text = rejectLimit
            binding.tvRejectionNote.text = rejectDetails
            binding.tvWarning.text = rejectLimitBottom

            // Integer percentage: for example, 3 of 5 rejections gives 300 / 5 = 60. A limit of 0
            // or below shows 0 instead of dividing by zero.
            val rejectProgress = if (rejectedOrdersLimit > 0) {
                ((rejectedOrdersCount * 100) / rejectedOrdersLimit)
            } else 0

            binding.progress.progress = rejectProgress
        }

        setupCountdown()
    }

    private fun setupCountdown() = binding.apply {
        btnRejectOrder.listener = object : CountdownButton.CountdownListener {
            override fun onTick2(millisUntilFinished: Long) {
                // Adding one rounds the whole seconds up, so 4500 ms shows "05" and 500 ms shows
                // "01" rather than "00". Values under 10 are zero-padded.
                val timeRemaining = (millisUntilFinished / 1000) + 1L
                val timeRemainingText = if (timeRemaining >= 10L) "$timeRemaining" else "0$timeRemaining"
                val timerLabel = rejectDetail?.rejectTimerLabel.orEmpty()
                val labelText = String.format(timerLabel, timeRemainingText)
                btnRejectOrder.setText(labelText)
            }

            // Both expiry and a tap confirm the rejection and put the button into loading, which
            // also makes onRejectClick ignore the cancel button.
            override fun onFinish2() {
                listener?.onRejectConfirmed()
                btnRejectOrder.setLoading(true)
            }

            override fun onClick() {
                listener?.onRejectConfirmed()
                btnRejectOrder.setLoading(true)
            }
        }

        btnRejectOrder.setMaxProgress(maxTime)
        btnRejectOrder.startCountdownFor(remainTime)
    }

    private fun setupClickListeners() {
        binding.apply {
            btnCancel.setOnClickListener {
                onRejectClick(this, it)
            }
        }
    }

    private fun onRejectClick(binding: BottomsheetRecruitedRejectOrderBinding, view: View) {
        // Cancel only reports while the button still has time left and is not loading. After
        // onFinish2 or onClick set loading, taps do nothing.
        if (binding.btnRejectOrder.remainingDuration > 0 && !binding.btnRejectOrder.isLoading()) {
            listener?.onRejected(binding.btnRejectOrder.remainingDuration)
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        helper = Utils(context)
        // If the host does not implement RejectListener, listener stays null and every reject
        // event is dropped.
        listener = context as? RejectListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomsheetRecruitedRejectOrderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Halts the timer when the sheet leaves its host, so ticks and expiry stop with it.
        binding.btnRejectOrder.stopCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        populateViews()
    }

    companion object {

        fun newInstance(
            remainingDuration: Int,
            maxDuration: Int,
            orderRejectDetail: DispatcherOrderDetailsQuery.OrderDispatcher?,
        ) = RejectAssignmentBottomSheet().apply {
            // Back presses and outside taps cannot dismiss the sheet; it closes through dismiss in
            // onRejectClick.
            isCancelable = false
            arguments = bundleOf(
                "extra_data" to Gson().toJson(orderRejectDetail),
                "extra_remain_time" to remainingDuration,
                "extra_max_time" to maxDuration
            )
        }
    }

    /**
     * Implemented by the host context to receive reject events.
     */
    interface RejectListener {

        fun onRejected(remainTimer: Int)
        fun onRejectConfirmed()
    }
}
