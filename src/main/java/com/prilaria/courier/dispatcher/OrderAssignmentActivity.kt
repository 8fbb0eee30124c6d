package com.prilaria.courier.dispatcher

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import app.checkout.BundledAssignmentUiModel
import app.checkout.OrderAssignmentViewModel
import app.graphql.BaseActivity
import app.graphql.DispatcherOrderDetailsQuery
import app.graphql.input.SequenceTask
import com.prilaria.R
import com.prilaria.ResultInfo
import com.google.gson.Gson
import dispatcher.DispatcherMessage
import java.util.Locale

/**
 * The courier's order-assignment screen, for the assignment of the dispatcher event it saved. The
 * dispatcher records the order id of every event it receives (lastAssignmentId) and the screen
 * records the one it opened (lastOrderId), so a received but never shown assignment can be told
 * apart; isActive() tells whether the screen is in front.
 */
class OrderAssignmentActivity : BaseActivity(), RejectAssignmentBottomSheet.RejectListener {

    private val viewModel: OrderAssignmentViewModel by ViewModelLazy(
        OrderAssignmentViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private var assignment: BundledAssignmentUiModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastOrderId = lastAssignmentId
        setContentView(R.layout.activity_order_assignment)
        // The dispatcher saved its event as "assignment_data"; the event's bundled assignment id names the assignment.
        val assignmentId = objUtils.prefs.getString("assignment_data")
            ?.let { Gson().fromJson(it, DispatcherMessage::class.java)?.bundledAssignmentId } ?: return

        viewModel.getBundledAssignment().observe(this) { result ->
            findViewById<View>(R.id.progressBar)!!.visibility = if (result?.isProgress == true) View.VISIBLE else View.GONE
            result?.value?.let(::showAssignment)
            showError(result)
        }
        viewModel.remainingTimeState.asLiveData().observe(this) { (left, _) ->
            findViewById<TextView>(R.id.tvTimer)!!.text = left.toString()
        }
        viewModel.getAcceptResult().observe(this) { if (it.isSuccess) finish() else showError(it) }
        viewModel.getRejectResult().observe(this) { if (it.isSuccess) finish() else showError(it) }

        findViewById<View>(R.id.btnAccept)!!.setOnClickListener { viewModel.acceptBundledAssignment(assignmentId) }
        findViewById<View>(R.id.btnReject)!!.setOnClickListener { openRejectSheet() }
        viewModel.requestBundledAssignment(assignmentId, autoAccept = false)
    }

    private fun showAssignment(model: BundledAssignmentUiModel) {
        assignment = model
        val labels = model.assignment.labels
        findViewById<TextView>(R.id.tvTitle)!!.text = labels.acceptTimerTitle
        findViewById<TextView>(R.id.tvEarning)!!.text =
            getString(R.string.lbl_two_string, labels.earning.amountMessage.orEmpty(), labels.earning.currency)
        findViewById<TextView>(R.id.tvDistance)!!.text = getString(R.string.lbl_two_string,
            String.format(Locale.US, "%.1f", model.assignment.totalDistanceInMeters / 1000.0), model.distance)
        val stops = findViewById<LinearLayout>(R.id.llStops)!!
        stops.removeAllViews()
        model.assignment.routingSequence.nodes.orEmpty().forEach { node ->
            val task = if (node.type == SequenceTask.PICKUP) model.pickup else model.dropOff
            stops.addView(TextView(this).apply { text = getString(R.string.lbl_two_string, task, node.name) })
        }
        findViewById<Button>(R.id.btnAccept)!!.isEnabled = !model.isProcessing && !model.isAccepting
        findViewById<View>(R.id.btnReject)!!.visibility = if (labels.canReject) View.VISIBLE else View.GONE
    }

    private fun showError(result: ResultInfo<*>?) {
        result?.errorMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    /** The reject sheet counts the assignment's remaining time down toward confirming the rejection. */
    private fun openRejectSheet() {
        val labels = assignment?.assignment?.labels ?: return
        val (left, total) = viewModel.remainingTimeState.value
        viewModel.cancelTimer()
        val detail = DispatcherOrderDetailsQuery.OrderDispatcher(
            labels.canReject, labels.rejectBetween, labels.rejectCancel, labels.rejectDetails, labels.rejectLimit,
            labels.rejectLimitBottom, labels.rejectLimitWarning, labels.rejectTimerLabel, labels.rejectTitle,
            labels.rejectTitleFull, labels.secondsToAcceptOrder, labels.rejectedOrdersCount,
            labels.rejectedOrdersLimit, labels.acceptTimerTitle, labels.acceptTimerMessage
        )
        RejectAssignmentBottomSheet.newInstance(left, total, detail)
            .show(supportFragmentManager, RejectAssignmentBottomSheet::class.java.simpleName)
    }

    /** The courier kept the order: the countdown goes on from the time the sheet had left. */
    override fun onRejected(remainTimer: Int) {
        val model = assignment ?: return
        viewModel.startTimer(model.assignment.id, viewModel.remainingTimeState.value.second, remainTimer, autoAccept = false)
    }

    override fun onRejectConfirmed() {
        val model = assignment ?: return
        viewModel.rejectBundledAssignment(model.assignment.id, null)
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        active = false
        super.onPause()
    }

    companion object {
        @Volatile
        private var active = false

        @Volatile
        private var receivedAssignmentId: String? = null

        @JvmStatic
        val lastAssignmentId: String?
            get() = receivedAssignmentId

        @JvmStatic
        var lastOrderId: String? = null
            private set

        @JvmStatic
        fun setLastAssignmentId(id: String?) {
            receivedAssignmentId = id
        }

        @JvmStatic
        fun isActive(): Boolean = active
    }
}
