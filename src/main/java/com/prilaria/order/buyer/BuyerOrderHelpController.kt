/*
 * Runs the buyer's help and support flows on the order-details screen, driving them through the
 * view model's LiveData results. Tapping the help button fetches courier info, and that result
 * builds the first help sheet. From there the choices lead to contacting the courier by chat or
 * phone, opening a support reason dialog, changing the courier, or cancelling the order.
 * Cancelling goes through three steps: a reason sheet, then a confirmation sheet, then, for
 * store-first orders only, a refund-method sheet. Each user step calls a view-model method, and
 * the matching observer set up in init shows the next sheet. The chosen reason id, the pending
 * call number and the refund channel are kept in fields between these steps.
 */
package com.prilaria.order.buyer

import app.analytics.Analytics
import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import action.Action
import action.ActionDispatcher
import com.google.android.material.button.MaterialButton
import com.prilaria.BaseActivity
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.bean.BuyerOrderStatus
import com.prilaria.order.buyer.confirmcancellation.ConfirmCancellationBottomSheet
import com.prilaria.order.buyer.confirmcancellation.models.CheckCancel
import com.prilaria.order.buyer.refund.RefundAnalyticsPayload
import com.prilaria.order.buyer.refund.RefundOptionsBottomSheet
import com.prilaria.order.buyer.refund.RefundSuccessBottomSheet
import com.prilaria.support.IntercomHelper
import com.prilaria.support.SupportPickReasonDialog
import com.prilaria.utils.dynamicbuttons.models.DynamicButton
import com.prilaria.utils.dynamicbuttons.models.DynamicButtonActionName
import app.common.Utils
import app.common.tryOrDefault
import resource.Resource
import app.extensions.gone
import app.extensions.invisible
import app.extensions.setVisibleIf
import app.extensions.visible
import app.dialog.ConfirmListener
import app.dialog.DialogUtils
import app.graphql.BuyerOrderDetailQuery
import app.graphql.CancelOrderMutation
import app.graphql.CancelReasonQuery
import app.graphql.ChangeCourierReasonQuery
import app.graphql.CourierConnectNumberQuery
import app.graphql.Event
import app.graphql.HelpActionQuery
import app.analytics2.BuyerOrderDetailViewModel
import app.analytics2.trackContactCourierSelected
import app.analytics2.trackContactCourierChannelSelected
import app.analytics2.trackHelpCenterClick
import app.analytics2.trackSupportServiceSelected
import refund.trackRefundClicked
import refund.RefundOptionEvent
import app.analytics2.HelpMenuOption
import app.graphql.input.CancelReasonSort
import app.graphql.input.OrderStatus2
import java.util.ArrayList

/**
 * Manages all help / support logic for the buyer order-details screen:
 * help-sheet display, call-courier flow, cancel-reason selection,
 * refund options, and support ticket creation.
 */
class BuyerOrderHelpController(
    private val objUtils: Utils,
    flHelp: FrameLayout,
    private val viewModel: BuyerOrderDetailViewModel,
    private val screenType: String,
    private val intercomManager: IntercomHelper
) {
    /**
     * Requires the Utils context to be an AppCompatActivity, otherwise construction fails with a
     * ClassCastException. That activity is the lifecycle owner for every observer and hosts every
     * sheet.
     */
    private val activity: AppCompatActivity = objUtils.context as AppCompatActivity
    /**
     * Holds the last successful courier-info result. The follow-up sheets read their labels and
     * nested options from it.
     */
    private lateinit var helpAction: HelpActionQuery.HelpAction
    /**
     * Always points to the most recently shown help sheet, because each nested sheet replaces the
     * reference. dismissHelpSheets finds the older ones by tag instead.
     */
    private lateinit var helpBottomSheet: BuyerOrderHelpBottomSheet
    /**
     * Non-null only after showRefundOptions has run, so the refund handlers use safe calls and do
     * nothing before that.
     */
    private var refundOptionsSheet: RefundOptionsBottomSheet? = null
    /**
     * Replaced each time a new cancellability check succeeds. The confirmation callback reaches
     * the current sheet through this field.
     */
    private var cancellationSheet: ConfirmCancellationBottomSheet? = null

    /**
     * Provided from outside through setOrderDetails. When it is null, analytics calls are skipped,
     * refund sheets are not shown, and ids fall back to "".
     */
    private var orderDetails: BuyerOrderDetailQuery.Data? = null
    val currentOrderDetails: BuyerOrderDetailQuery.Data? get() = orderDetails

    /**
     * Set just before the CALL_PHONE permission request and read in the permission callback,
     * because the launcher cannot carry the number itself.
     */
    private var pendingCallNumber: String? = null
    /**
     * Set when the buyer picks a refund method. It goes into the refund analytics payloads,
     * including the one on the success sheet.
     */
    private var pendingRefundChannel: String? = null
    /**
     * Holds the cancel reason chosen on the reason sheet. It is later sent with submitOrderAction
     * and with the help analytics. It stays "" until a reason is chosen.
     */
    private var reasonId = ""
    val currentRefundChannel: String? get() = pendingRefundChannel

    fun setRefundChannel(channel: String?) { pendingRefundChannel = channel }
    /**
     * Each of these codes is given to a BuyerOrderHelpBean when the sheet is built, and the same
     * string is matched in onActionSelected. Changing one side alone breaks the routing.
     */
    private var contactCourierAction = "contact_courier"
    private var supportAction = "support"
    private var callCourierAction = "call_courier"
    private var cancelOrderAction = "cancel_order"
    private var chatCourierAction = "chat_courier"
    private var changeCourierAction = "change_courier"

    private var orderHelpListener: BuyerOrderHelpListener? = null

    /**
     * Both methods have empty default bodies, so a host overrides only the callbacks it needs.
     */
    interface BuyerOrderHelpListener {
        fun onOrderCancelled(isOrderCancelled: Boolean) {}
        fun onDismissed() {}
    }

    init {
        // Help taps are routed through onHelpClicked, which applies the click throttle before
        // fetching courier info.
        flHelp.setOnClickListener { onHelpClicked(it) }
        // Alpha 40 out of 255 gives the primary colour at about 16% opacity (40 / 255 ≈ 0.157) as
        // a tint behind the help button.
        flHelp.setBackgroundColor(
            ColorUtils.setAlphaComponent(ContextCompat.getColor(activity, R.color.primary_color), 40)
        )
        // Each LiveData result is bound to one handler, scoped to the activity's lifecycle. The
        // handler named for each stream decides which sheet or dialog follows, so changing this
        // mapping changes the flow.
        viewModel.courierInfoResult.observe(activity) { result -> bindHelpActions(flHelp, result) }
        viewModel.cancelReasonSubmitResult.observe(activity) { state -> handleCancelReasonState(state) }
        viewModel.cancelReasonUpdateResult.observe(activity) { state -> handleChangeCourierState(state) }
        viewModel.cancelOrderResult.observe(activity) { state -> handleRefundState(state) }
        viewModel.changeCourierResult.observe(activity) { state -> handleHelpState(state) }
        viewModel.courierConnectNumberResult.observe(activity) { state -> handleCallOptionsState(state) }
        viewModel.checkCancelResult.observe(activity) { state -> handleCancelConfirmationState(state) }
        viewModel.logStatusFlow.observe(activity) { state -> handleSnackbarState(state) }
    }

    /**
     * AndroidX allows registerForActivityResult only before the activity reaches STARTED. The
     * controller must therefore be built early, for example in onCreate. The result arrives in
     * onActivityResultCallPhoneRequested.
     */
    private val callPermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ::onActivityResultCallPhoneRequested
        )

    /**
     * Must be called before a help flow starts. Analytics, refund payloads and the status-based
     * cancel sort all read this value.
     */
    fun setOrderDetails(orderDetail: BuyerOrderDetailQuery.Data?) {
        this.orderDetails = orderDetail
    }

    fun setOrderHelpListener(listener: BuyerOrderHelpListener?) {
        this.orderHelpListener = listener
    }

    /**
     * Records which support option was picked. It does nothing while order details are missing.
     */
    fun sendSupportRequest(supportType: String) {
        orderDetails?.let { trackSupportServiceSelected(supportType, it, screenType) }
    }

    /**
     * Assumes the context is a BaseActivity to reach its toast helper.
     */
    fun showMessage(msg: String?) {
        (objUtils.context as BaseActivity).showToast(msg)
    }

    /**
     * The callback runs when the error dialog is confirmed. bindHelpActions uses it to finish the
     * activity.
     */
    fun showMessageWithOk(msg: String?, callback: ConfirmListener?) {
        (objUtils.context as BaseActivity).showErrorDialog(msg, callback)
    }

    fun onDismissedNotify() {
        orderHelpListener?.onDismissed()
    }

    // region Private helpers

    private fun onHelpClicked(view: View) {
        // Ignores taps that objUtils.isClickAllowed() rejects, so rapid taps do not start several
        // courier-info fetches.
        if (objUtils.isClickAllowed()) {
            orderDetails?.let { trackHelpCenterClick(it, screenType) }
            viewModel.fetchCourierInfo()
        }
    }

    /**
     * Permission result for CALL_PHONE. Granted places the call directly; denied falls back to
     * objUtils.dialNumber with the same number.
     */
    private fun onActivityResultCallPhoneRequested(granted: Boolean) {
        // Returns early when no number is pending, so a stray result neither calls nor logs.
        val number = pendingCallNumber ?: return
        if (granted) objUtils.callNumber(number) else objUtils.dialNumber(number)
        // The call time is logged whether or not the permission was granted. The order id falls
        // back to "" when details are missing.
        viewModel.requestLogCallTime(orderDetails?.order?.id ?: "")
        // Cleared so a later permission result cannot reuse this number.
        pendingCallNumber = null
    }

    private fun bindHelpActions(layout: FrameLayout, state: Resource<*>) {
        // Idle toggles the help button's loading state, Success builds and shows the top-level
        // sheet, and Error shows a dialog that closes the screen.
        when (state) {
            is Resource.Idle -> {
                // While loading, the button is disabled and the spinner replaces the label, which
                // blocks repeat taps until the fetch settles.
                if (state.isLoading) {
                    layout.isEnabled = false
                    layout.findViewById<View>(R.id.pbPending)!!.visible()
                    layout.findViewById<View>(R.id.tvHelp)!!.invisible()
                } else {
                    layout.isEnabled = true
                    layout.findViewById<View>(R.id.pbPending)!!.gone()
                    layout.findViewById<View>(R.id.tvHelp)!!.visible()
                }
            }
            is Resource.Success -> {
                // helpAction is assigned only here. The cancel-reason, change-courier and
                // sheet-listener paths read it, so they rely on a successful help fetch having
                // happened first; the help-error path, also reached from the reject-offer sheet,
                // checks it.
                helpAction = state.data as HelpActionQuery.HelpAction
                // Options are added in a fixed order: contact courier, support, change courier,
                // cancel order. Contact and change courier are skipped when their label is null or
                // empty. Support and cancel are added whenever their objects are non-null.
                val actions = ArrayList<BuyerOrderHelpBean>()
                helpAction.contactCourier?.let {
                    if (!it.contactCourier.isNullOrEmpty()) {
                        actions.add(
                            BuyerOrderHelpBean(it.contactCourier, contactCourierAction).apply {
                                rating = R.style.TextAppearanceMedium_Large
                                courierRating = R.drawable.ic_contact_courier
                            }
                        )
                    }
                }
                helpAction.support?.let {
                    actions.add(
                        BuyerOrderHelpBean(it, supportAction).apply {
                            rating = R.style.TextAppearanceMedium_Large
                            courierRating = R.drawable.ic_customer_support
                        }
                    )
                }
                helpAction.changeCourier?.let {
                    if (!it.changeCourier.isNullOrEmpty()) {
                        actions.add(
                            BuyerOrderHelpBean(it.changeCourier, changeCourierAction).apply {
                                rating = R.style.TextAppearanceMedium_Large
                                courierRating = R.drawable.ic_change_courier
                            }
                        )
                    }
                }
                helpAction.cancelOrder?.let {
                    actions.add(
                        BuyerOrderHelpBean(it.cancelOrder, cancelOrderAction).apply {
                            reasonId = ContextCompat.getColor(activity, R.color.error_color)
                            rating = R.style.TextAppearanceMedium_Large
                            courierRating = R.drawable.ic_cancel_order
                        }
                    )
                }
                // Titled with the generic help label. Choices come back through the listener set
                // in showHelpSheet.
                showHelpSheet(
                    BuyerOrderHelpBottomSheet.BuyerOrderHelpAction.ACTIONS,
                    actions,
                    BuyerHelpActionLabels(activity.getString(R.string.lbl_help))
                )
            }
            is Resource.Error -> showMessageWithOk(state.message as String, ConfirmListener { finishActivity() })
            else -> Unit
        }
    }

    /**
     * Shows the cancel-reason sheet. Each reason's id becomes the code that
     * onCancelReasonSubmitted stores in reasonId.
     */
    private fun handleCancelReasonState(state: Resource<*>) {
        when (state) {
            is Resource.Idle -> { /* no-op */ }
            is Resource.Success -> {
                val data = state.data as CancelReasonQuery.Data
                // A null order or reason list gives an empty sheet instead of an error.
                val cancelOrders = data.order?.cancelReasons ?: emptyList()
                val beans = ArrayList<BuyerOrderHelpBean>()
                for (cancelOrder in cancelOrders) {
                    beans.add(BuyerOrderHelpBean(cancelOrder.reason, cancelOrder.id))
                }
                // The title comes from the cancel-order text in helpAction, so this path needs a
                // completed help fetch.
                val labels = BuyerHelpActionLabels(
                    title = helpAction.cancelOrder?.whyCancel,
                    submit = activity.getString(R.string.lbl_cancel_continue)
                )
                showHelpSheet(
                    BuyerOrderHelpBottomSheet.BuyerOrderHelpAction.CANCEL_ORDER_REASON,
                    beans,
                    labels
                )
            }
            is Resource.Error -> showMessage(state.message as String)
            else -> Unit
        }
    }

    /**
     * Shows the change-courier reason sheet after the confirmed courier change succeeds.
     */
    private fun handleChangeCourierState(state: Resource<*>) {
        when (state) {
            is Resource.Idle -> { /* no-op */ }
            is Resource.Success -> {
                val beans = ArrayList<BuyerOrderHelpBean>()
                // Missing texts fall back to "" so the labels are never null.
                val labels = BuyerHelpActionLabels(
                    title = helpAction.changeCourier?.whyChange ?: "",
                    back = helpAction.changeCourier?.backToOrder ?: "",
                    submit = activity.getString(R.string.lbl_cancel_continue)
                )
                val data = state.data as ChangeCourierReasonQuery.Data
                // Each bean pairs the reason text with reasonDetail, not an id. The code the sheet
                // returns for the chosen row goes to submitSecondaryAction.
                val cancelOrders = data.order?.cancelReasons ?: ArrayList()
                for (cancelOrder in cancelOrders) {
                    beans.add(BuyerOrderHelpBean(cancelOrder.reason, cancelOrder.reasonDetail))
                }
                showHelpSheet(
                    BuyerOrderHelpBottomSheet.BuyerOrderHelpAction.CHANGE_COURIER_REASON,
                    beans,
                    labels
                )
            }
            is Resource.Error -> showMessage(state.message as String)
            else -> Unit
        }
    }

    /**
     * Handles the result of submitOrderAction, which comes from both the refund-options path and
     * the direct cancel path.
     */
    private fun handleRefundState(state: Resource<*>) {
        when (state) {
            is Resource.Idle -> {
                // The refund sheet is set to loading on every Idle state, while the help sheet's
                // submit progress follows isLoading.
                refundOptionsSheet?.setLoading(true)
                if (::helpBottomSheet.isInitialized) {
                    helpBottomSheet.showSubmitProgress(state.isLoading)
                }
            }
            is Resource.Success -> {
                // The order is: analytics, close every open sheet, tell the host, force-refresh
                // the order, and then show the refund-success sheet. Analytics run first so they
                // still see the order details from before the refresh.
                sendHelpAnalytics()
                dismissHelpSheets()
                cancellationSheet?.dismiss()
                orderHelpListener?.onOrderCancelled(true)
                viewModel.fetchOrderDetails(true)
                refundOptionsSheet?.setLoading(false)
                refundOptionsSheet?.dismiss()
                val order = state.data as CancelOrderMutation.CancelOrder
                // successfullRefund may be null. showRefundSuccess then shows nothing.
                showRefundSuccess(order.successfullRefund)
            }
            is Resource.Error -> {
                // The error path closes the same sheets as the success path but skips the refresh.
                // It reports false to the host and shows a warning dialog with a back label.
                val ok = activity.resources.getString(R.string.lbl_back)
                dismissHelpSheets()
                cancellationSheet?.dismiss()
                orderHelpListener?.onOrderCancelled(false)
                refundOptionsSheet?.setLoading(false)
                refundOptionsSheet?.dismiss()
                DialogUtils.showImageDialog(
                    activity, state.message as String, null, false, ok,
                    ImagePath.Resource(R.drawable.ic_warning_dialog), null
                )
            }
            else -> Unit
        }
    }

    /**
     * Handles the final change-courier submission. Success closes the sheets, reports to the host
     * and refreshes the order.
     */
    private fun handleHelpState(state: Resource<*>) {
        when (state) {
            is Resource.Idle -> {
                if (::helpBottomSheet.isInitialized) {
                    helpBottomSheet.showSubmitProgress(state.isLoading)
                }
            }
            is Resource.Success -> {
                dismissHelpBottomSheet()
                dismissHelpSheets()
                orderHelpListener?.onOrderCancelled(true)
                viewModel.fetchOrderDetails(true)
            }
            is Resource.Error -> {
                orderHelpListener?.onOrderCancelled(false)
                val listener = ConfirmListener { dismissHelpBottomSheet() }
                // The dialog's button label comes from helpAction only when it has been set, which
                // covers entry from other paths. Otherwise the label is null. Confirming the
                // dialog dismisses the current help sheet.
                DialogUtils.showImageDialog(
                    activity, state.message as String, null, false,
                    if (::helpAction.isInitialized) helpAction.cancelOrder?.backToOrder else null,
                    ImagePath.Resource(R.drawable.ic_warning_dialog),
                    listener
                )
            }
            else -> Unit
        }
    }

    /**
     * Uses showActionProgress rather than the submit progress, because the call request starts
     * from an option row, not a submit button.
     */
    private fun handleCallOptionsState(state: Resource<*>) {
        when (state) {
            is Resource.Idle -> {
                if (::helpBottomSheet.isInitialized) {
                    helpBottomSheet.showActionProgress(state.isLoading)
                }
            }
            is Resource.Success -> {
                // The contact sheet is closed first, so the call dialog is not shown on top of it.
                // A null call-option list shows nothing.
                dismissHelpBottomSheet()
                val data = state.data as CourierConnectNumberQuery.Data
                val callOptions = data.order?.callOptions
                callOptions?.let { showCallOptionsDialog(it) }
            }
            is Resource.Error -> showMessage(state.message as String)
            else -> Unit
        }
    }

    /**
     * Success shows the confirmation sheet built from the CheckCancel result, replacing any
     * earlier one.
     */
    private fun handleCancelConfirmationState(state: Resource<CheckCancel>) {
        when (state) {
            is Resource.Idle -> {
                // Submit progress is turned on for every Idle state, regardless of the loading
                // flag.
                if (::helpBottomSheet.isInitialized) {
                    helpBottomSheet.showSubmitProgress(true)
                }
            }
            is Resource.Error -> {
                dismissHelpBottomSheet()
                showMessage(state.message as String)
            }
            is Resource.Success -> {
                dismissHelpBottomSheet()
                val result = state.data
                cancellationSheet = ConfirmCancellationBottomSheet.newInstance(result)
                cancellationSheet?.setButtonListener(
                    ConfirmCancellationCallback(this, state)
                )
                cancellationSheet?.show(activity.supportFragmentManager, "ConfirmCancellationBottomSheet")
                orderDetails?.let {
                    Analytics.instance.trackCancellationSheetShown(
                        "cancellation_confirmation_bottom_sheet", result.headerText, it
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Handles the result of createIntercomConversation started from the confirmation sheet's
     * support button.
     */
    private fun handleSnackbarState(state: Event<Resource<*>>) {
        // A null from consume() ends the handler without touching any sheet.
        val event = state.consume() ?: return
        when (event) {
            is Resource.Success<*> -> {
                // On success the data is the conversation identifier passed to Intercom. The
                // confirmation sheet is closed so the conversation is not hidden behind it.
                intercomManager.openConversation(event.data as String)
                cancellationSheet?.dismiss()
            }
            is Resource.Error -> {
                cancellationSheet?.dismiss()
                val message = event.message?.toString()
                // Empty or null messages are not shown as a toast; the sheet is still dismissed.
                if (!message.isNullOrEmpty()) {
                    showMessage(event.message?.toString())
                }
            }
            is Resource.Idle -> { /* no-op */ }
            is Resource.Loading -> Unit
        }
    }

    /**
     * Dismisses every fragment tagged as a help sheet, including earlier nested ones that
     * helpBottomSheet no longer points to. The safe cast skips any fragment that has the tag but a
     * different type.
     */
    private fun dismissHelpSheets() {
        for (fragment in activity.supportFragmentManager.fragments) {
            if ("BuyerOrderHelpBottomSheet" == fragment.tag) {
                (fragment as? BuyerOrderHelpBottomSheet)?.dismiss()
            }
        }
    }

    /**
     * Closes only the most recent help sheet. The check avoids an
     * UninitializedPropertyAccessException before any sheet has been shown.
     */
    private fun dismissHelpBottomSheet() {
        if (::helpBottomSheet.isInitialized) {
            helpBottomSheet.dismiss()
        }
    }

    /**
     * With exactly one option, the positive button calls it. With more than one, each option gets
     * a row and the positive button is hidden. Row taps leave the dialog open, while the positive
     * button dismisses it.
     */
    private fun showCallOptionsDialog(callOptions: List<CourierConnectNumberQuery.CallOption>) {
        val dialog = Dialog(activity, R.style.AlertCustomerDialogStyle)
        dialog.setContentView(R.layout.dialog_user_call)
        dialog.setCancelable(true)

        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)!!
        val btnPositive = dialog.findViewById<MaterialButton>(R.id.btnPositive)!!
        val btnNegative = dialog.findViewById<TextView>(R.id.btnNegative)!!
        val llCallMultiple = dialog.findViewById<LinearLayout>(R.id.llCallMultiple)!!

        tvTitle.setText(R.string.app_name)
        tvMessage.setText(R.string.msg_call_reduce)
        btnPositive.setText(R.string.lbl_call)
        btnNegative.setText(R.string.lbl_me_cancel)

        // For example, two options hide this button and add two rows below, so callOptions[0] is
        // reached only through the visible one-option button.
        btnPositive.setVisibleIf(callOptions.size == 1)

        if (callOptions.size > 1) {
            for (i in callOptions.indices) {
                val row = activity.layoutInflater.inflate(R.layout.row_call_option, null)
                val llPhone = row.findViewById<LinearLayout>(R.id.llPhone)!!
                row.findViewById<TextView>(R.id.tvPhone)!!.text = callOptions[i].label
                llPhone.setOnClickListener {
                    // The number is stored before launching the permission request because the
                    // permission callback has no access to which row was tapped.
                    pendingCallNumber = callOptions[i].phoneNumber
                    callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                }
                llCallMultiple.addView(row)
            }
        }

        btnPositive.setOnClickListener {
            dialog.dismiss()
            pendingCallNumber = callOptions[0].phoneNumber
            callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
        btnNegative.setOnClickListener { dialog.dismiss() }

        // Showing a dialog on a finishing activity can throw a window error, so the dialog is
        // skipped then.
        if (!activity.isFinishing) dialog.show()
    }

    /**
     * Builds a new sheet for each step and reassigns helpBottomSheet, so nested sheets open on top
     * of earlier ones. All of them share the tag used by dismissHelpSheets.
     */
    private fun showHelpSheet(
        action: BuyerOrderHelpBottomSheet.BuyerOrderHelpAction,
        actions: ArrayList<BuyerOrderHelpBean>,
        labels: BuyerHelpActionLabels
    ) {
        helpBottomSheet = BuyerOrderHelpBottomSheet.newInstance(action, actions, labels)
        helpBottomSheet.listener = (object : BuyerOrderHelpBottomSheet.Listener {
            override fun onActionSelected(action: String) {
                // The listener routes the action codes set in bindHelpActions and in the contact
                // sub-sheet. An unknown code does nothing.
                when {
                    action == contactCourierAction -> {
                        // Opens a second sheet with chat and call entries, each added only when
                        // its text is present. It is titled with the contact label and has the
                        // help back text.
                        if (helpAction.contactCourier != null) {
                            val contactActions = ArrayList<BuyerOrderHelpBean>()
                            if (helpAction.contactCourier?.chatCourier != null) {
                                contactActions.add(
                                    BuyerOrderHelpBean(helpAction.contactCourier?.chatCourier, chatCourierAction).apply {
                                        rating = R.style.TextAppearanceMedium_Large
                                    }
                                )
                            }
                            if (helpAction.contactCourier?.callCourier != null) {
                                contactActions.add(
                                    BuyerOrderHelpBean(helpAction.contactCourier?.callCourier, callCourierAction).apply {
                                        rating = R.style.TextAppearanceMedium_Large
                                    }
                                )
                            }
                            val contactLabels = BuyerHelpActionLabels(
                                title = helpAction.contactCourier?.contactCourier ?: "",
                                back = helpAction.back
                            )
                            showHelpSheet(
                                BuyerOrderHelpBottomSheet.BuyerOrderHelpAction.ACTIONS,
                                contactActions,
                                contactLabels
                            )
                        }
                    }
                    action == chatCourierAction -> {
                        currentOrderDetails?.let { trackContactCourierChannelSelected(false, it, screenType) }
                        // Chat only records analytics and calls the host's onDismissed. The host
                        // decides what happens next.
                        onDismissedNotify()
                    }
                    action == callCourierAction -> {
                        currentOrderDetails?.let { trackContactCourierChannelSelected(true, it, screenType) }
                        // Fetches the courier's numbers; handleCallOptionsState then shows the
                        // call dialog.
                        viewModel.fetchCourierConnectNumber()
                    }
                    action == supportAction -> {
                        // Each support path records its own choice type: FAQ, more options, or the
                        // chosen reason string.
                        SupportPickReasonDialog.newInstance(viewModel.getOrderId(), 1)
                            .setOnFaqClicked { sendSupportRequest(HelpMenuOption.FAQS.value) }
                            .setOnSameItemSelected { sendSupportRequest(HelpMenuOption.MORE_OPTIONS.value) }
                            .setOnReasonSelected { sendSupportRequest(it) }
                            .show(
                                (objUtils.context as BaseActivity).supportFragmentManager,
                                SupportPickReasonDialog::class.java.simpleName
                            )
                    }
                    action == cancelOrderAction -> {
                        // The order status name is mapped onto BuyerOrderStatus. A missing status,
                        // or a name not in that enum, falls back to UNKNOWN__ through
                        // tryOrDefault.
                        val status = tryOrDefault({
                            BuyerOrderStatus.valueOf(currentOrderDetails?.order?.status?.name ?: "UNKNOWN__")
                        }, BuyerOrderStatus.UNKNOWN__)
                        // Only SUBMITTED requests the before-start reasons. For example, any later
                        // status, or UNKNOWN__, gets CANCEL_ORDER_AFTER_START.
                        var option = CancelReasonSort.CANCEL_ORDER_AFTER_START
                        if (status == BuyerOrderStatus.SUBMITTED) {
                            option = CancelReasonSort.CANCEL_ORDER_BEFORE_START
                        }
                        currentOrderDetails?.let {
                            Analytics.instance.trackCancelOrderClicked("cancellation_bottom_sheet", it)
                        }
                        viewModel.submitCancelReason(option)
                    }
                    action == changeCourierAction -> {
                        // Instead of submitting right away, this asks for confirmation first. The
                        // sheet has no option rows, only the question, a keep-courier back label
                        // and a confirm label.
                        if (helpAction.changeCourier != null) {
                            val confirmationLabels = BuyerHelpActionLabels()
                            confirmationLabels.title = helpAction.changeCourier?.confirmationQuestion ?: ""
                            confirmationLabels.back = helpAction.changeCourier?.noKeepTheCourier ?: ""
                            confirmationLabels.submit = helpAction.changeCourier?.confirmationAnswer
                            showHelpSheet(
                                BuyerOrderHelpBottomSheet.BuyerOrderHelpAction.CHANGE_COURIER_CONFIRMATION,
                                ArrayList(),
                                confirmationLabels
                            )
                        }
                    }
                }
            }

            override fun onCancelReasonSubmitted(reasonBean: BuyerOrderHelpBean) {
                // The click throttle stops a double tap from starting two cancellability checks.
                if (!objUtils.isClickAllowed()) return
                // Stored on the controller so the later order action and help analytics use the
                // same reason. A null actionCode becomes "".
                reasonId = reasonBean.actionCode ?: ""
                currentOrderDetails?.let {
                    Analytics.instance.trackCancellationReasonSelected(
                        "cancellation_reason_bottom_sheet", reasonBean.reason ?: "", it
                    )
                }
                viewModel.checkCancellability(reasonId)
            }

            override fun onChangeCourierReasonSubmitted(reasonBean: BuyerOrderHelpBean) {
                if (!objUtils.isClickAllowed()) return
                // Sends the reasonDetail-based code from the change-courier reason sheet, or "" if
                // it is missing.
                viewModel.submitSecondaryAction(reasonBean.actionCode ?: "")
            }

            // Confirming the courier change submits the BUYER_CC reason update.
            override fun onChangeCourierConfirmed() {
                viewModel.submitReasonUpdate(CancelReasonSort.BUYER_CC)
            }
        })
        helpBottomSheet.show(activity.supportFragmentManager, "BuyerOrderHelpBottomSheet")
    }

    /**
     * Shown only for store-first cancellations. It returns without showing anything if the order
     * has no refund info.
     */
    private fun showRefundOptions(showPaymentOption: Boolean) {
        val refundInfo = orderDetails?.order?.details?.refundInfo ?: return
        // The first payload has no channel; the channel is added once a method is picked.
        refundOptionsSheet = RefundOptionsBottomSheet.newInstance(refundInfo, buildRefundPayload(null))
        refundOptionsSheet?.setActionListener(object : ActionDispatcher {
            override fun dispatch(action: Action) {
                if (action is RefundOptionEvent) {
                    // The chosen method is stored before tracking so the click event and the later
                    // success sheet report the same channel.
                    setRefundChannel(action.option.refundMethodCode)
                    trackRefundClicked(buildRefundPayload(currentRefundChannel))
                    // showPaymentOption carries the penalty-confirmed flag from the confirmation
                    // sheet into the order action.
                    viewModel.submitOrderAction(reasonId, action.option.refundMethodCode, showPaymentOption)
                }
            }
        })
        refundOptionsSheet?.show(activity.supportFragmentManager, "RefundOptionsBottomSheet")
    }

    private fun showRefundSuccess(refund: CancelOrderMutation.SuccessfullRefund?) {
        // The payload is built before the null check, so it reflects the channel chosen in this
        // flow.
        val payload = buildRefundPayload(pendingRefundChannel)
        refund?.let {
            RefundSuccessBottomSheet.newInstance(it, payload)
                .show(activity.supportFragmentManager, RefundSuccessBottomSheet.tag)
        }
    }

    /**
     * A missing order or status becomes UNKNOWN__, so rawValue can always be read.
     */
    private fun currentOrderStatus(): OrderStatus2 {
        return orderDetails?.order?.status ?: OrderStatus2.UNKNOWN__
    }

    /**
     * Returns null when details are missing. The refund sheets receive that null payload as is.
     */
    private fun buildRefundPayload(refundChannel: String?): RefundAnalyticsPayload? {
        val details = orderDetails?.order?.details ?: return null
        // The isM4b flag decides the order type: true gives "m4b", and false gives "non_m4b".
        val orderType = if (details.isM4b) "m4b" else "non_m4b"
        val shopName = (details.shop.name ?: "")
        val shopId = (details.shop.id ?: "")
        val orderId = (orderDetails?.order?.id ?: "")
        return RefundAnalyticsPayload(
            screenName = "order_details",
            orderType = orderType,
            storeName = shopName,
            storeId = shopId,
            orderId = orderId,
            refundChannel = refundChannel,
            refundToWalletOptional = java.lang.Boolean.TRUE == details.isStoreFirst
        )
    }

    private fun finishActivity() {
        activity.finish()
    }

    /**
     * Reports the help outcome once a cancellation succeeds. The elapsed time is measured from the
     * offer's receivedAt, and the chosen reasonId is included.
     */
    private fun sendHelpAnalytics() {
        val details = orderDetails?.order?.details ?: return
        var orderTimestamp = 0L
        // With no receivedAt the timestamp stays 0L. A value that does not parse as a whole
        // number, such as "12.5", makes toLong throw, and tryOrDefault also returns 0L.
        if (details.selectedOffer?.receivedAt != null) {
            orderTimestamp = tryOrDefault({ parseOrderTimestamp(details) }, 0L)
        }
        // The status rawValue is sent twice, in two argument positions. A missing courier id or
        // category id becomes 0, and a missing name becomes "".
        Analytics.instance.trackOrderHelpLoaded(
            currentOrderStatus().rawValue,
            details.courier?.id ?: 0,
            orderDetails?.order?.id,
            Utils.getTimeDifference(orderTimestamp, System.currentTimeMillis()),
            reasonId,
            details.shop.id,
            currentOrderStatus().rawValue,
            details.shop.name,
            details.shop.analyticsData.mainCategory.id?.toInt() ?: 0,
            details.shop.analyticsData.mainCategory.name ?: "",
            details.shop.analyticsData.serviceType.id?.toInt() ?: 0,
            details.shop.analyticsData.serviceType.name ?: ""
        )
    }

    /**
     * Precondition: selectedOffer and receivedAt are both non-null. sendHelpAnalytics checks that
     * and wraps this call in tryOrDefault.
     */
    private fun parseOrderTimestamp(details: BuyerOrderDetailQuery.Details): Long {
        return details.selectedOffer!!.receivedAt!!.toLong()
    }

    // endregion Private helpers

    class ConfirmCancellationCallback(
        private val controller: BuyerOrderHelpController,
        private val state: Resource<CheckCancel>
    ) : ConfirmCancellationBottomSheet.ButtonListener {
        /**
         * Handles the dynamic buttons of the confirmation sheet. Each branch sends one analytics
         * event using the header text of the CheckCancel result the sheet was built from.
         */
        override fun onButtonSelected(button: DynamicButton, penaltyConfirmed: Boolean) {
            when (button.action.name) {
                DynamicButtonActionName.CANCEL_ORDER -> {
                    // Store-first orders first choose a refund method, which then triggers the
                    // order action. Other orders submit the cancellation at once with the stored
                    // reasonId and keep the sheet open with a loading button until
                    // handleRefundState closes it.
                    val isStoreFirst =
                        controller.currentOrderDetails?.order?.details?.isStoreFirst == true
                    if (isStoreFirst) {
                        controller.showRefundOptions(penaltyConfirmed)
                        controller.cancellationSheet?.dismiss()
                    } else {
                        controller.cancellationSheet?.setButtonLoading(button.id, true)
                        controller.viewModel.submitOrderAction(controller.reasonId, penaltyConfirmed = penaltyConfirmed)
                    }
                    controller.currentOrderDetails?.let {
                        val result = (state as Resource.Success<CheckCancel>).data
                        Analytics.instance.trackCancellationConfirmed(
                            "cancellation_confirmation_bottom_sheet",
                            result.headerText,
                            result.penaltyAmount ?: 0.0,
                            it
                        )
                    }
                }
                DynamicButtonActionName.CONTACT_SUPPORT -> {
                    controller.cancellationSheet?.setButtonLoading(button.id, true)
                    // Requires the button's params to hold a String under "reason_id"; the cast
                    // fails otherwise. The reply arrives in handleSnackbarState.
                    controller.viewModel.createIntercomConversation(button.action.params["reason_id"] as String)
                    controller.currentOrderDetails?.let {
                        Analytics.instance.trackContactSupport(
                            "cancellation_confirmation_bottom_sheet",
                            (state as Resource.Success<CheckCancel>).data.headerText,
                            it
                        )
                    }
                }
                DynamicButtonActionName.KEEP_ORDER -> {
                    // Keeping the order closes the confirmation sheet without any view-model call.
                    controller.cancellationSheet?.dismiss()
                    controller.currentOrderDetails?.let {
                        val result = (state as Resource.Success<CheckCancel>).data
                        Analytics.instance.trackKeepOrder(
                            "cancellation_confirmation_bottom_sheet",
                            result.headerText,
                            result.penaltyAmount ?: 0.0,
                            it
                        )
                    }
                }
            }
        }
    }
}
