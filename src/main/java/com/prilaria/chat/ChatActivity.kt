package com.prilaria.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.BuyerOrderDetailViewModel
import app.binding.ChatContainerBinding
import app.common.AppConstants
import app.places.CreateIntercomConversationUseCase
import app.graphql.BuyerOrderDetailQuery
import com.prilaria.BaseActivity
import com.prilaria.R
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.MyOrdersActive
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.order.buyer.BuyerFullMapActivity
import com.prilaria.utils.TakeImages
import resource.Resource

/**
 * The order chat screen: the routes that don't open the order details screen (digital orders, and
 * flows without it) open this one. It loads the order by its id and shows its messages and the
 * composer through [ChatHelper] on the chat_container layout.
 */
class ChatActivity : BaseActivity() {

    private lateinit var binding: ChatContainerBinding
    private var chatManager: ChatHelper? = null

    private val orderId: String by lazy { intent.getStringExtra(AppConstants.orderIdKey) ?: "" }

    private val viewModel: BuyerOrderDetailViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return BuyerOrderDetailViewModel(objUtils, orderId, CreateIntercomConversationUseCase()) as U
            }
        })[BuyerOrderDetailViewModel::class.java]
    }

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                chatManager?.restoreImageHolder(result.data?.extras)
            }
        }

    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                chatManager?.onLocationResult(result.data)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatContainerBinding.bind(layoutInflater.inflate(R.layout.chat_container, null))
        setContentView(binding.root)
        AppConstants.isChatScreenVisible = true
        AppConstants.OPENED_ORDERID = orderId

        viewModel.orderDetailsResult.observe(this) { state ->
            when (state) {
                is Resource.Success -> showChat(state.data)
                is Resource.Error -> showErrorDialog(state.message as? String) { finish() }
                is Resource.Idle -> binding.progressBar.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                else -> Unit
            }
        }
        viewModel.fetchOrderDetails()
    }

    private fun showChat(orderDetail: BuyerOrderDetailQuery.Data) {
        if (chatManager == null) {
            chatManager = ChatHelper(binding, binding.root, objUtils, orderDetail, callFrom)
            chatManager?.listener = object : ChatHelper.ChatListener {
                override fun onOrderRefreshed() {
                    viewModel.fetchOrderDetails(true)
                }

                override fun onMessagesSent() {}

                override fun onTrackCourier() {
                    chatManager?.let {
                        startActivity(BuyerFullMapActivity.createIntent(this@ChatActivity, it.orderDetail))
                    }
                }

                override fun onPickImage() {
                    AppConstants.isUploadInProgress = true
                    TakeImages.createIntent(this@ChatActivity)?.let { imagePickerLauncher.launch(it) }
                }

                override fun onShareLocation() {
                    val data = LocationRequestData.Builder()
                        .setTitle(getString(R.string.menu_share_location))
                        .setSubmitBtnText(getString(R.string.lbl_use_selected_location))
                        .setHideSaveForLaterCheckbox(true)
                        .setSearchText("picker_share_location")
                        .build()
                    locationLauncher.launch(SelectLocationActivity.newIntent(this@ChatActivity, data))
                }
            }
        }
        chatManager?.let { manager ->
            manager.orderDetail = orderDetail
            manager.messages = manager.updateMessageDecorations(manager.getChatMessages(orderDetail))
            manager.setupRecyclerView()
            manager.setChatComposerVisible(manager.isChatEnabled())
            manager.updateChatListVisibility()
        }
    }

    override fun getBroadcastActions(): Array<String> = arrayOf(
        "refresh_chat_screen",
        "refresh_chat_list",
        "Message_got",
        "recipt_got",
        "seen_msg",
        "broadcast_chatstatus",
        "share_location"
    )

    override fun onBroadcastReceived(intent: Intent) {
        when (intent.action) {
            "refresh_chat_screen", "refresh_chat_list" -> viewModel.fetchOrderDetails(true)
            "broadcast_chatstatus" -> chatManager?.handleIncomingTyping(intent)
            "Message_got" -> chatManager?.handleIncomingMessage(intent.extras)
            "recipt_got", "seen_msg" -> chatManager?.markAllRead()
            // A place picked from the order's details over the chat, sent as the chat's own share.
            "share_location" -> chatManager?.onLocationResult(intent)
        }
    }

    override fun onBackPressed() {
        chatManager?.handleBackPress()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AppConstants.isChatScreenVisible = true
    }

    override fun onPause() {
        super.onPause()
        AppConstants.isChatScreenVisible = false
    }

    override fun onDestroy() {
        chatManager?.cancelAllTimers()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun getIntentForLastOrder(context: Context?, item: LastOrderBean): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, item.orderId.toString())
                putExtra(AppConstants.shopNameKey, item.shop?.vName ?: "")
            }
        }

        @JvmStatic
        fun getIntentForActiveOrder(context: Context?, item: MyOrdersActive?, itemPosition: Int): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, item?.iOrderId)
                putExtra(AppConstants.shopNameKey, item?.vShopName)
                putExtra(AppConstants.itemPositionKey, itemPosition)
            }
        }

        @JvmStatic
        fun getIntentForOrderId(context: Context?, orderId: String): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                putExtra(AppConstants.orderIdKey, orderId)
            }
        }
    }
}
