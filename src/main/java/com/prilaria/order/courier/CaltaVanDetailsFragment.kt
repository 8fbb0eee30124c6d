package com.prilaria.order.courier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.analytics.OrderEventUtils
import app.analytics2.OrderTrackingStatus
import app.binding.CaltaVanDetailsBinding
import app.common.AppConstants
import app.common.Utils
import app.compose.content.OrderDetailsHolder
import app.compose.content.OrderEarningsHolder
import app.compose.content.OrderInstructionsHolder
import app.dialog.CallOptionsDialog
import app.dialog.DialogUtils
import app.graphql.CaltaVanDetailsQuery
import app.order.DeliveryAction
import app.places.ChangeCourierOnlineOfflineModeUseCase
import app.requirement.ConfirmationRequirement
import app.service.ConfirmationService
import billing.BillAction
import com.prilaria.BaseFragment
import com.prilaria.R
import com.prilaria.bean.CallOptionsBean
import com.prilaria.bean.OptionMenuItemsBean
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.bean.XmppPayload
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.bean.order.IssueBillInfo
import com.prilaria.chat.ChatOptionMenuController
import com.prilaria.chat.ChatPanel
import com.prilaria.chat.HighlightTooltip
import com.prilaria.chat.bill.EditBillActivity
import com.prilaria.chat.bill.OrderBillDetailsActivity
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.maps.navigation.InAppNavigationFragment
import com.prilaria.newBean.WayPoint
import com.prilaria.support.SupportPickReasonDialog
import com.prilaria.utils.AppPrefs
import data.repo.OrderRepository
import data.repo.UserRepositoryImp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * The courier's details of one (non-stacked) order, on CaltaVanDetailsBinding: loads the order with
 * CaltaVanDetailsQuery and shows its sections through their holders, the option menu
 * (ChatOptionMenuController), the quick action that sends the order's next action, the find-pin-code
 * panel and the quick action's tip. The chat link goes back to the chat the details opened over.
 */
class CaltaVanDetailsFragment : BaseFragment(), CaltaVanCard.Listener, OrderPaymentViewHolder.ItemListener,
    OrderItemsViewHolder.ActionListener, ChatOptionMenuController.ChatOptionMenuListener,
    InAppNavigationFragment.InAppNavListener {

    companion object {
        fun newInstance(orderId: String, chatAmplitudeData: ChatAmplitudeData): CaltaVanDetailsFragment {
            return CaltaVanDetailsFragment().apply {
                arguments = bundleOf("order_id" to orderId, "chat_amplitude_data" to chatAmplitudeData)
            }
        }
    }

    private lateinit var binding: CaltaVanDetailsBinding
    private lateinit var statusCard: CaltaVanCard
    private lateinit var descriptionHolder: OrderDetailsHolder
    private lateinit var instructionsHolder: OrderInstructionsHolder
    private lateinit var earningsHolder: OrderEarningsHolder
    private lateinit var paymentHolder: OrderPaymentViewHolder
    private lateinit var ratingHolder: OrderItemsViewHolder
    private var menuController: ChatOptionMenuController? = null
    private val orderRepository = OrderRepository()
    private val quickActionTips = HashMap<String, HighlightTooltip>()
    private var unreadCount = 0

    /** The panel that shows where to find the pin code, while it is open. */
    var findPinCodeDialog: ChatPanel? = null

    private val orderId: String get() = arguments?.getString("order_id").orEmpty()

    private val chatAmplitudeData: ChatAmplitudeData
        get() = arguments?.getParcelable("chat_amplitude_data") ?: ChatAmplitudeData()

    var currentOrderDetail: CaltaVanDetailsQuery.Data2? = null
        private set

    /** The fragment's Utils, as its listeners reach it. */
    val objUtils: Utils get() = super.objUtils

    /** The bill screens answer RESULT_OK once the bill went to the server: the order is loaded again. */
    private val billLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) onOrderChanged()
    }

    /** The picked place goes to the order's chat under the details, which sends it as its own share does. */
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) objUtils.broadcastWithExtras("share_location", it.data?.extras ?: Bundle())
    }

    /** The number picked among the call options, while CALL_PHONE is asked. */
    private var pendingPhone: String? = null

    /** Calls the picked number once the permission is granted, else dials it; the call is logged either way. */
    private val callPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val phone = pendingPhone ?: return@registerForActivityResult
        if (isGranted) objUtils.callNumber(phone) else objUtils.dialNumber(phone)
        lifecycleScope.launch { ConfirmationRequirement(ConfirmationService(), AppPrefs.getUserId()).logCall(orderId) }
        pendingPhone = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CaltaVanDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusCard = CaltaVanCard(binding.viewOrderStatusDirection.root)
        descriptionHolder = OrderDetailsHolder(binding.viewOrderDescription.root)
        instructionsHolder = OrderInstructionsHolder(binding.viewOrderInstruction.root)
        earningsHolder = OrderEarningsHolder(binding.viewEarning.root)
        paymentHolder = OrderPaymentViewHolder(binding.viewOrderPayment.root)
        ratingHolder = OrderItemsViewHolder(binding.viewOrderRating.root)
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.ivMenu.setOnClickListener { if (objUtils.isClickAllowed()) menuController?.showMenuDialog() }
        // The details open over the order's chat, so leaving them shows the chat.
        binding.tvChat.setOnClickListener { requireActivity().finish() }
        binding.btnQuickAction.setOnClickListener { if (objUtils.isClickAllowed()) onQuickActionClicked() }
        loadOrderDetail()
    }

    override fun onDestroyView() {
        quickActionTips.values.forEach { it.dismiss() }
        findPinCodeDialog?.dismiss()
        findPinCodeDialog = null
        super.onDestroyView()
    }

    override fun getActionFilters(): Array<String> = arrayOf("Message_got")

    /** A chat message of this order came while the details show: the chat link counts it. */
    override fun onIntentReceived(intent: Intent) {
        val message = intent.extras?.getParcelable<XmppPayload>(AppConstants.chatKey) ?: return
        if (message.iToOrderID != orderId || view == null) return
        unreadCount++
        binding.tvUnReadCount.text = unreadCount.toString()
        binding.llChatCount.visibility = View.VISIBLE
    }

    /** An action for this order reached the screen (the activity passes it on): the order is loaded again. GUESS */
    fun onManualRead(action: String?) {
        if (view != null) loadOrderDetail()
    }

    private fun loadOrderDetail() {
        binding.flLoading.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val response = runCatching {
                ApiClient.apolloClient().query(CaltaVanDetailsQuery(orderId)).execute()
            }
            (response.exceptionOrNull() as? CancellationException)?.let { throw it }
            binding.flLoading.visibility = View.GONE
            val data = response.getOrNull()?.data
            if (data != null && response.getOrNull()?.errors.isNullOrEmpty()) {
                showOrder(data)
            } else {
                val message = response.exceptionOrNull()?.message
                    ?: response.getOrNull()?.errors?.firstOrNull()?.message
                if (!message.isNullOrEmpty()) DialogUtils.showErrorToast(activity, message)
            }
        }
    }

    private fun showOrder(data: CaltaVanDetailsQuery.Data2) {
        currentOrderDetail = data
        val details = data.order?.details
        binding.orderDetailTitle.text = details?.shop?.name.orEmpty()
        binding.orderDetailViewsGroup.visibility = View.VISIBLE
        statusCard.bind(data, this)
        descriptionHolder.bind(data)
        instructionsHolder.bind15(data)
        earningsHolder.bind(data)
        paymentHolder.bind(data, this)
        ratingHolder.bind(data, this)

        val menuData = ChatOptionMenuController.OrderMenuData.fromOrderDetails(
            details?.m4b == true, OptionMenuItemsBean.from(details?.menuOptions), data
        )
        menuController?.updateMenuData(menuData)
            ?: run { menuController = ChatOptionMenuController(requireActivity(), menuData, childFragmentManager, objUtils, this) }
        binding.ivMenu.visibility = if (menuData.menu.isEmpty()) View.GONE else View.VISIBLE
        paymentHolder.setEditVisible(menuController!!.isMenuItemVisible(R.id.action_issue_bill))

        updateQuickAction(data)
        showFindPinCodeHint(data)
    }

    /** The quick action shows the order's next action, enabled as the server says (as the navigation's order sheet). */
    private fun updateQuickAction(data: CaltaVanDetailsQuery.Data2) {
        val details = data.order?.details
        binding.btnQuickAction.text = data.labels.order?.orderDetails?.nextAction?.label.orEmpty()
        binding.btnQuickAction.isEnabled = details?.nextActionEnabled ?: true
        binding.flQuickAction.visibility = if (details?.nextAction.isNullOrEmpty()) View.GONE else View.VISIBLE
        val tip = data.labels.order?.orderDetails?.tooltip
        val tipMessage = tip?.label.orEmpty()
        if (binding.flQuickAction.visibility == View.VISIBLE && tipMessage.isNotEmpty() && tipMessage !in quickActionTips) {
            binding.btnQuickAction.post {
                if (view != null) getQuickActionTip(tipMessage).show(
                    binding.btnQuickAction.width, binding.btnQuickAction, tipMessage,
                    tip?.highlight.orEmpty().filterNotNull(), getString(R.string.lbl_ok)
                )
            }
        }
    }

    /** The tip over the quick action for [tipMessage]; its button closes it (ChatActionListener). */
    fun getQuickActionTip(tipMessage: String): HighlightTooltip = quickActionTips.getOrPut(tipMessage) {
        HighlightTooltip(requireActivity(), objUtils, tipMessage).apply {
            setActionListener(ChatActionListener(this@CaltaVanDetailsFragment, tipMessage))
        }
    }

    /** The orders whose find-pin-code panel the courier has closed (a comma-joined list). */
    fun getFindPinCodeOrderIds(): String = objUtils.prefs.getString("find_pin_code_order_ids").orEmpty()

    private fun showFindPinCodeHint(data: CaltaVanDetailsQuery.Data2) {
        val labels = data.labels.order?.orderDetails?.staticLabels?.find3dSecurePinCodeLabels
        if (data.order?.details?.showFind3dSecurePinHint != true || labels == null || findPinCodeDialog != null) return
        if (orderId in getFindPinCodeOrderIds().split(',')) return
        findPinCodeDialog = ChatPanel(requireActivity(), StaticLabelsBean.FindPinCodeLabels.from(labels)).apply {
            setListener(PinCodeCloseListener(false, this@CaltaVanDetailsFragment, this))
            show()
        }
    }

    private fun onQuickActionClicked() {
        val data = currentOrderDetail ?: return
        val label = data.labels.order?.orderDetails?.nextAction
        val action = DeliveryAction.create(data.order?.details?.nextAction.orEmpty(), label?.label.orEmpty(), label?.description)
            ?: return
        sendStatus(action) { onOrderChanged() }
    }

    /**
     * Sends [action] through the order status call (as the LaaS order screens do), the quick action showing its
     * progress; a refused call shows its message and leaves the quick action as it was.
     */
    private fun sendStatus(action: DeliveryAction, onSent: suspend (Boolean) -> Unit) {
        binding.pbQuickAction.visibility = View.VISIBLE
        binding.btnQuickAction.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = orderRepository.updateOrderStatus(
                orderId, AppPrefs.getUserId(), action.constantString, objUtils.latLng, null, null
            ).first()
            binding.pbQuickAction.visibility = View.GONE
            binding.btnQuickAction.isEnabled = currentOrderDetail?.order?.details?.nextActionEnabled ?: true
            if (result.isSuccess) {
                onSent(objUtils.getServiceManualHash(result.value).isNotEmpty())
            } else {
                DialogUtils.showErrorToast(activity, result.errorMessage ?: result.exception?.message)
            }
        }
    }

    /** The order changed on the server: it is loaded again, and My deliveries reloads when the details close. */
    private fun onOrderChanged() {
        activity?.setResult(Activity.RESULT_OK)
        loadOrderDetail()
    }

    //region ChatOptionMenuListener
    override fun onIssueBill() {
        val data = currentOrderDetail ?: return
        val billInfo = IssueBillInfo.getInstance(data)
        billLauncher.launch(
            if (billInfo.availableBillOptions.isNullOrEmpty()) {
                EditBillActivity.createIntent(requireContext(), BillAction.ISSUE_BILL, billInfo)
            } else {
                OrderBillDetailsActivity.createIntent(requireContext(), billInfo)
            }
        )
    }

    override fun onStartTracking() = sendTracking("broadcast_start_tracking", true)

    override fun onStopTracking() = sendTracking("broadcast_stop_tracking", false)

    /** My deliveries hears the tracking change and tells the server (update_tracking_status). */
    private fun sendTracking(action: String, isTracking: Boolean) {
        objUtils.broadcastWithExtras(action, bundleOf(AppConstants.trackingIdKey to orderId, AppConstants.isTrackingKey to isTracking))
        loadOrderDetail()
    }

    override fun onGoodsDelivered() {
        menuController?.showConfirmation(R.id.action_goods_delivered)
    }

    override fun onMarkDelivered(shouldGoOffline: Boolean) {
        val label = currentOrderDetail?.labels?.order?.orderDetails?.completeDeliveryButton.orEmpty()
        sendStatus(DeliveryAction.DELIVER("order_deliver", label, null)) { hasServiceManual ->
            if (shouldGoOffline) {
                ChangeCourierOnlineOfflineModeUseCase(UserRepositoryImp(), objUtils.sessionManager)
                    .changeOnlineMode(false, "CaltaVanDetailsFragment").lastOrNull()
            }
            Analytics.getInstance().logEvent(
                OrderTrackingStatus.ORDER_DELIVERED.value,
                OrderEventUtils.buildAmplitudeProperties(hasServiceManual, chatAmplitudeData, currentOrderDetail)
            )
            onOrderChanged()
        }
    }

    /** The menu's package picked up sends confirm_pickup, as the quick action does. */
    override fun onPackagePickedUp() {
        val label = currentOrderDetail?.labels?.order?.orderDetails?.pickUpOrderButton.orEmpty()
        sendStatus(DeliveryAction.ConfirmPickUp("confirm_pickup", label, null)) { onOrderChanged() }
    }

    override fun onShareLocation(data: LocationRequestData) {
        locationLauncher.launch(SelectLocationActivity.newIntent(requireContext(), data))
    }

    /** The menu's report a problem opens the order's help reasons, as the support screen does. */
    override fun onFileComplaint(any: Any?) {
        SupportPickReasonDialog.newInstance(orderId).show(childFragmentManager, SupportPickReasonDialog::class.java.simpleName)
    }

    override fun onRateCourier() = Unit

    override fun onConfirmOrderAction(isForCancelWithdrawOrCourier: Int, type: Int, needProgress: Boolean) = Unit

    override fun onReasonDialogResult(actionId: Int, whichReason: Int, mCancelReasonMainBean: com.prilaria.bean.CancelReasonMainBean?) = Unit
    //endregion

    /** The payment row's edit opens the bill, as the menu's issue bill does. */
    override fun onEditClicked() = onIssueBill()

    override fun onActionClicked() = Unit

    //region CaltaVanCard.Listener
    override fun onDirectionRequested() = Unit

    /** The order's call options (as the navigation's order sheet asks them), the card's Call spinning meanwhile. */
    override fun onCallRequested() {
        statusCard.setLoading(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = orderRepository.getOrderCallOptions(orderId).first { !it.isNone }
            statusCard.setLoading(false)
            val options = result.value
            if (options == null) {
                DialogUtils.showErrorToast(activity, result.errorMessage ?: result.exception?.message)
                return@launch
            }
            DialogUtils.showCallOptionsDialog(requireContext(), CallOptionsBean.mapTo(options.order?.callOptions), object : CallOptionsDialog.Callback {
                override fun dial(phoneNumber: String) {
                    pendingPhone = phoneNumber
                    callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                }
            })
        }
    }

    /** The in-app navigation to the stop shows over the details, in their navigation container. */
    override fun onNavigate(latitude: Double, longitude: Double, isPickup: Boolean) {
        val data = currentOrderDetail ?: return
        binding.inAppNavigationContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction().replace(
            R.id.in_app_navigation_container,
            InAppNavigationFragment.createInstance(
                latitude, longitude, if (isPickup) WayPoint.WayPointType.PICK_UP else WayPoint.WayPointType.DROP_OFF, data
            )
        ).commit()
    }
    //endregion

    //region InAppNavigationFragment.InAppNavListener
    override fun onNavError(errorCode: Int, destinationLat: Double?, destinationLng: Double?) {
        onNavigationClosed()
        if (destinationLat != null && destinationLng != null) {
            statusCard.openMapRoute(objUtils.latLng.latitude, objUtils.latLng.longitude, destinationLat, destinationLng)
        }
    }

    override fun onFullScreenChanged(isFull: Boolean) = Unit

    override fun onNavigationClosed() {
        childFragmentManager.findFragmentById(R.id.in_app_navigation_container)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.inAppNavigationContainer.visibility = View.GONE
    }
    //endregion
}

/** Dismisses the quick action tip shown for [tipMessage] once an action is picked. */
class ChatActionListener(private val fragment: CaltaVanDetailsFragment, private val tipMessage: String) : HighlightTooltip.OnActionListener {
  /**
   * Any chosen action closes the tip; the action value itself is ignored.
   */
  override fun onAction(action: String) {
    fragment.getQuickActionTip(tipMessage).dismiss()
  }
}

/** Remembers the current order among the pin code orders (unless [skipSave]) and closes the panel. */
class PinCodeCloseListener(
  private val skipSave: Boolean,
  private val fragment: CaltaVanDetailsFragment,
  private val panel: ChatPanel
) : ChatPanel.ClosedListener {
  /**
   * The saved value is a comma-joined list; with no current order an empty id is still appended,
   * e.g. "12," after "12".
   */
  override fun onClosed() {
    if (!skipSave) {
      fragment.objUtils.prefs.saveString(
        "find_pin_code_order_ids",
        fragment.getFindPinCodeOrderIds() + "," + (fragment.currentOrderDetail?.order?.orderId ?: "")
      )
    }
    panel.dismiss()
    // Cleared so the fragment no longer holds a closed dialog.
    fragment.findPinCodeDialog = null
  }
}
