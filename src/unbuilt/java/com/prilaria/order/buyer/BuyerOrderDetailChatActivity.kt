/*
 * Shows a buyer's order as a chat screen. The order detail arrives as JSON in the launching intent
 * and is parsed in onCreate. After that, each successful result from the view model's detailState
 * replaces it and rebinds the help action manager, the chat controller and the toolbar. Chat
 * broadcasts, image picks and location picks all go to the one OrderChatController, which is
 * created on the first setupChat call and released in onDestroy. The AppConstants visibility flag
 * is true while the screen is resumed and false while it is paused.
 */
package com.prilaria.order.buyer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.BonusCourierListener
import br.ChatDetailViewModel
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.chat.OrderChatController
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.utils.TakeImages
import ct.AppConstants
import ct.ImageLoader
import ct.ImageTransform
import resource.Resource
import app.extensions.hide
import app.extensions.show
import pp.OrderDetailChatBinding
import tn.BaseBindingActivity
import tn.OrderModel
import wo.ChatActionListener
import ws.OrderStatus
import xq.SocketManager

class BuyerOrderDetailChatActivity : BaseBindingActivity<OrderDetailChatBinding>(), ChatActionListener {

    /**
     * Parsed from the intent in onCreate before setupViews runs, then replaced on each successful
     * refresh. orderStatus, updateToolbar and canShowBonusAndCourier all read it, so it must be
     * set before any of them is called.
     */
    private lateinit var orderDetail: OrderModel.OrderDetail
    private lateinit var bonusAndCourierDetail: BonusAndCourierDetail
    private lateinit var orderHelpActionManager: OrderHelpActionManager
    /**
     * Null until the first setupChat call; every use goes through a safe call, so broadcasts or
     * results that arrive earlier have no effect.
     */
    private var chatController: OrderChatController? = null

    /**
     * Set in onPause and cleared when an image pick succeeds. Activity results are delivered
     * before onResume, so coming back from the image picker alone does not trigger a reload.
     */
    private var wasPaused = false

    override val binding: OrderDetailChatBinding by lazy {
        OrderDetailChatBinding.inflate(layoutInflater)
    }

    /**
     * Becomes the empty string when the extra is missing or is not a String. The view model, the
     * global opened-order id and the chat controller all receive this value.
     */
    private val orderId: String by lazy { intent?.extras?.get(AppConstants.EXTRAS_ORDER_ID) as? String ?: "" }
    private val callFrom: String by lazy { intent?.extras?.get("call_from") as? String ?: "" }

    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResultImagePicked(it) }

    private val locationPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onActivityResultLocationPicked(it) }

    /**
     * A custom factory passes objUtils and orderId to the view model; ViewModelProvider returns
     * the same instance to this activity across configuration changes.
     */
    private val viewModel: ChatDetailViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChatDetailViewModel(objUtils, orderId) as T
            }
        }).get(ChatDetailViewModel::class.java)
    }

    /**
     * A missing order or status becomes UNKNOWN__, which isOrderClosed treats as open.
     */
    private val orderStatus get() = orderDetail.order?.status ?: OrderStatus.UNKNOWN__

    override fun chatActions(): Array<String> {
        return arrayOf(
            "Message_got",
            "recipt_got",
            "seen_msg",
            "broadcast_chatstatus",
            "refresh_chat_list",
            "refresh_chat_screen",
            "chat_message",
            "broadcast_message_array"
        )
    }

    override fun onChatBroadcast(intent: Intent) {
        // A broadcast without an action returns early. Receipts and seen notices both just refresh
        // the chat, and actions with no branch here do nothing.
        when (intent.action ?: return) {
            "Message_got" -> chatController?.onMessageReceived(intent.extras)
            "recipt_got", "seen_msg" -> chatController?.refreshChat()
            "broadcast_chatstatus" -> chatController?.onChatStatusChanged(intent)
        }
    }

    override fun onChatStateChanged() {
    }

    override fun onBackPressed() {
        // The refresh_myorder event is sent only when callFrom matches the push notification
        // label, compared ignoring case.
        if (getString(R.string.lbl_push_notification).equals(callFrom, ignoreCase = true)) {
            objUtils.notifyEvent("refresh_myorder")
        }
        val intent = Intent()
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, which binds the help manager, the toolbar and the chat from
        // orderDetail.
        orderDetail = Gson().fromJson(
            intent.getStringExtra(AppConstants.EXTRAS_ORDER_DETAIL),
            OrderModel.OrderDetail::class.java
        )

        AppConstants.isChatScreenVisible = true

        setupViews()
        // Hides the loader after the first bind, which uses only the detail passed in the intent.
        viewModel.setLoading(false)
    }

    private fun setupViews() {
        objUtils.setTitleView(binding.viewToolbar.tvTitle)
        // LiveData delivers only once the activity is started, after onCreate finishes. Because of
        // that, orderHelpActionManager and bonusAndCourierDetail are already initialized when the
        // Success branch uses them. The error dialog's callback finishes the activity.
        viewModel.detailState.observe(this) {
            when (it) {
                is Resource.Success -> {
                    orderDetail = it.data
                    orderHelpActionManager.bindOrder(orderDetail)
                    setupChat()
                    updateToolbar()
                }
                is Resource.Error -> {
                    showErrorDialog(it.message as String) { finish() }
                }
                is Resource.Loading -> {
                    showLoader(it.isLoading)
                }
            }
        }

        // The header starts expanded. Its refresh action asks the view model to reload the order,
        // and the result comes back through detailState.
        bonusAndCourierDetail = BonusAndCourierDetail(this, binding.bonusAndCourierView.clBonusView)
        bonusAndCourierDetail.setExpanded(true)
        bonusAndCourierDetail.setListener(object : BonusCourierListener {
            override fun onRefresh() {
                viewModel.refreshOrder()
            }
        })

        orderHelpActionManager = OrderHelpActionManager(objUtils, binding.viewToolbar.flHelp, viewModel)
        orderHelpActionManager.enableHelp(true)
        orderHelpActionManager.bindOrder(orderDetail)

        // Stores this order as the open one in a shared global.
        AppConstants.OPENED_ORDERID = orderId
        if (objUtils.isRtl()) {
            // Mirrors the back arrow horizontally in right-to-left layouts.
            binding.viewToolbar.ivBack.scaleX = -1f
        }

        binding.viewToolbar.ivBack.setOnClickListener { onBackPressed() }

        updateToolbar()
        setupChat()
    }

    /**
     * Only a RESULT_OK result reaches the controller; a cancelled pick leaves wasPaused set.
     */
    private fun onActivityResultImagePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            wasPaused = false
            chatController?.onImageResult(result.data?.extras)
        }
    }

    private fun onActivityResultLocationPicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            chatController?.onLocationResult(result.data)
        }
    }

    private fun updateToolbar() {
        show(binding.viewToolbar.flHelp)
        ImageLoader.load(binding.viewToolbar.ivShopIcon)
            .url(orderDetail.order?.body?.shop?.logoUrl)
            .crossFade()
            .transform(ImageTransform.Kind.CIRCLE_CROP)
            .options().into()
        binding.viewToolbar.tvTitle.text = orderDetail.order?.body?.shop?.name
        // Falls back to lbl_help when the summary has no help title.
        binding.viewToolbar.tvHelp.text = orderDetail.summary.help?.item?.title ?: getString(R.string.lbl_help)

        bonusAndCourierDetail.bind(orderDetail)
    }

    /**
     * The first call builds the controller and its listener. Later calls, made after each refresh,
     * skip that step and only rebuild the message list from the new orderDetail.
     */
    private fun setupChat() {
        if (chatController == null) {
            val chatLayout = binding.orderChatView
            val bonusLayout = binding.bonusAndCourierView.root
            chatController = OrderChatController(
                chatLayout,
                bonusLayout,
                objUtils,
                orderDetail,
                ""
            )
            chatController?.setListener(object : OrderChatController.Listener {
                override fun onChatOpened() {
                }

                override fun onChatClosed() {
                }

                override fun onMessageSent() {
                }

                override fun onShareLocationClicked() {
                    // The location picker opens only when checkLocationPermission returns true.
                    if (objUtils.checkLocationPermission()) {
                        val data = LocationRequestData.Builder()
                            .setTitle(getString(R.string.menu_share_location))
                            .setActionLabel(getString(R.string.lbl_use_selected_location))
                            .setSelectable(true)
                            .build()

                        val intent = SelectLocationActivity.createIntent(this@BuyerOrderDetailChatActivity, data)
                        locationPickerLauncher.launch(intent)
                    }
                }

                override fun onPickImageClicked() {
                    val intent = TakeImages.createIntent(this@BuyerOrderDetailChatActivity)
                    imagePickerLauncher.launch(intent)
                }
            })
        }
        chatController?.let {
            // Messages are built from the order, filtered, and then set, before the refresh and
            // load that follow.
            it.setMessages(it.filterMessages(it.buildMessages(orderDetail)!!)!!)
        }
        chatController?.refreshChat()
        chatController?.loadMessages()
        // Only the top padding changes, set to 5dp converted to pixels; the other sides keep their
        // current values.
        binding.orderChatView.rvChat.setPadding(
            binding.orderChatView.rvChat.paddingLeft,
            objUtils.dpToPx(5),
            binding.orderChatView.rvChat.paddingRight,
            binding.orderChatView.rvChat.paddingBottom
        )
        // Visibility is recomputed on every call. For example, if a refresh moves the order to a
        // closed state while bonuses are enabled, the header is hidden.
        chatController?.setBonusVisible(canShowBonusAndCourier())
        chatController?.refreshBonusState()
    }

    /**
     * The loader and the chat view are shown one at a time, and the back button is hidden while
     * loading.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            hide(binding.viewToolbar.flBack)
            show(binding.loaderView)
            hide(binding.orderChatView.flOrderChatView)
        } else {
            hide(binding.loaderView)
            show(binding.viewToolbar.flBack)
            show(binding.orderChatView.flOrderChatView)
        }
    }

    /**
     * Decides whether the Bonus & Courier header is eligible for display.
     */
    fun canShowBonusAndCourier(): Boolean {
        // No actions on the order: nothing to display
        if (orderDetail.order?.body?.actions == null) return false

        // Closed orders show the header only while bonuses are not enabled
        if (isOrderClosed()) {
            // A missing flag counts as false. For example, a DELIVERED order with actions and no
            // flags shows the header, while the same order with bonusEnabled true hides it.
            val bonusEnabled = orderDetail.order?.body?.flags?.bonusEnabled ?: false
            return !bonusEnabled
        }

        // If all checks pass, display bonus
        return true
    }

    /**
     * Returns true when the order is in a terminal state
     */
    private fun isOrderClosed(): Boolean {
        // UNKNOWN__ and every other status count as open, so such an order shows the header
        // whenever it has actions.
        return when (orderStatus) {
            OrderStatus.CANCELED,
            OrderStatus.EXPIRED,
            OrderStatus.DELIVERED -> true
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects the shared socket, then releases the controller.
        SocketManager.disconnect()
        chatController?.release()
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
        // Paired with onResume, which sets the flag back to true.
        AppConstants.isChatScreenVisible = false
        chatController?.setActive(false)
        chatController?.onPauseChat()
    }

    override fun onResume() {
        super.onResume()
        // Reload only after a pause or when there are unread messages
        if (wasPaused || (orderDetail.order?.body?.flags?.unreadCount ?: 0) > 0) {
            viewModel.setLoading(true)
            viewModel.refreshOrder()
            chatController?.setOrderId(orderId)
            objUtils.setCurrentOrderId(orderId)
        }
        AppConstants.isChatScreenVisible = true
    }

    companion object {
        /**
         * Sends the whole detail as JSON plus the order id as a separate extra. If the order is
         * null, the id extra is null and orderId becomes the empty string.
         */
        fun newIntent(context: Context?, orderDetail: OrderModel.OrderDetail): Intent {
            val intent = Intent(context, BuyerOrderDetailChatActivity::class.java)
            intent.putExtra(AppConstants.EXTRAS_ORDER_DETAIL, Gson().toJson(orderDetail))
            intent.putExtra(AppConstants.EXTRAS_ORDER_ID, orderDetail.order?.orderId)
            return intent
        }
    }
}
