/*
 * Runs an order's chat panel inside its host activity. It keeps the message list shown by a
 * MessagesAdapter and builds outgoing text, location, image and audio messages. It also reports
 * typing, recording and read state over the app's XMPP manager. Each outgoing message is added to
 * the list with sent2Server false and then passed to a ChatMessageViewModel, whose three LiveData
 * streams call back into updateMessageStatus or addErrorMessage. Failed sends are stored by
 * timestamp so retryMessage can resend them. Incoming messages and typing events come in through
 * handleIncomingMessage and handleIncomingTyping, and the host hears about clicks, refreshes and
 * sends through ChatListener. setupRecyclerView must run before any message is added or updated,
 * because those paths dereference chatAdapter with !!.
 */
package com.prilaria.chat

import app.analytics.Analytics
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import audio.AudioFileUtils
import audio.AudioFocusManager
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.DefaultBean
import com.prilaria.bean.MainCategory
import com.prilaria.bean.OptionMenuItemsBean
import com.prilaria.bean.ServiceType
import com.prilaria.bean.XmppPayload
import com.prilaria.bean.chatMessages.ActionsBean
import com.prilaria.bean.chatMessages.AudioState
import com.prilaria.bean.chatMessages.ChatErrorMessage
import com.prilaria.bean.chatMessages.LocationInfoBean
import com.prilaria.bean.chatMessages.MediaInfoBean
import com.prilaria.bean.chatMessages.MessageErrorState
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.customeview.audiorecordingview.AudioRecordViewRevised
import com.prilaria.location.LocationResultData
import com.prilaria.shop.ViewLocationActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.AppUtils
import com.prilaria.utils.DeviceUtils
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.ImageHolder
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.PermissionRequester
import com.prilaria.utils.WrapContentLinearLayoutManager
import app.common.AccessibilityHelper
import app.common.AppConstants
import app.common.Logger
import app.common.Utils
import app.common.ViewLayoutWaiter
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import app.binding.ChatContainerBinding
import app.dialog.DialogUtils
import dispatch.DispatchUtils
import app.graphql.BuyerOrderDetailQuery
import java.io.File
import java.util.Timer
import java.util.TimerTask
import app.chat.AudioPlayerController
import app.chat.ChatMessageViewModel
import app.chat.MessageMapper
import network.ApiClient
import org.jivesoftware.smackx.chatstates.ChatState
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import resource.Resource
import app.xmpp.ChatStatus

/**
 * orderDetail is a var read through the getters below, such as orderIdOrEmpty, isBuyer and
 * chatPartnerId. Assigning a new order changes every recipient, id and name those getters return
 * from then on.
 */
class ChatHelper(
    val binding: ChatContainerBinding,
    private val rootView: View,
    val objUtils: Utils,
    var orderDetail: BuyerOrderDetailQuery.Data,
    val fromScreen: String,
) {

    /**
     * Callbacks the helper fires toward its host. onHidden has an empty default body, so hosts may
     * skip it. It fires on a touch-down in the list and when the record button is pressed.
     */
    interface ChatListener {
        fun onOrderRefreshed()
        fun onMessagesSent()
        fun onTrackCourier()
        fun onPickImage()
        fun onShareLocation()
        fun onHidden() {}
    }

    /**
     * This instance is passed to MessagesAdapter in setupRecyclerView. Every add or flag change
     * below is followed by an adapter notify call so the rows redraw.
     */
    var messages: ArrayList<Messages> = ArrayList()
    /**
     * The cast throws ClassCastException unless the list was inflated with an AppCompatActivity as
     * its context.
     */
    val activity: AppCompatActivity = binding.messageList.context as AppCompatActivity
    val recordingHelper = AudioPlayerController(objUtils, binding.recordingView)
    val messageView: EditText = binding.recordingView.messageView
    /**
     * Starts from the order's disableChat flag and is later overwritten by updateChatDisabled from
     * send results.
     */
    private var chatDisabled = orderDetail.order?.details?.messages?.disableChat ?: false
    /**
     * Set by finishAudioRecording to the copied recording file. sendAudioMessage, recordingId and
     * sendAudioAnalytics read it, and onRecordingStopped deletes it.
     */
    var audioPath: String = ""
        private set
    private var latitude: String = "0.0"
    private var longitude: String = "0.0"
    private var locationName: String = ""
    private var locationAddress: String = ""
    /**
     * When false, the next sendOrderId call only resets it to true and sends nothing. Every other
     * call goes through.
     */
    private var skip: Boolean = true
    /**
     * The intermediate pattern: a seconds timestamp is formatted with it once, then converted to
     * the day pattern (format) and the 12-hour clock pattern (time).
     */
    private val timestamp: String = "dd/MM/yyyy hh:mm a"
    private val time: String = "hh:mm a"
    private val format: String = "dd MMM yyyy"

    // Failed uploads keyed by their message timestamp, used for retries
    private val temp = HashMap<String, ChatErrorMessage>()

    /**
     * The delegate is lazy, but observeViewModel in init touches it first, so the view model
     * exists once construction finishes.
     */
    private val viewModel by lazy(ChatViewModelInitializer(activity, this))

    private var permissionRequester: PermissionRequester? = PermissionRequester(activity)

    /**
     * When true, the next successful markMessageRead response clears it and broadcasts an
     * order-list refresh.
     */
    private var isRefreshPending = false
    /**
     * composingPauseTimer sends the paused state 6 s after the last edit. recordingTypingTimer
     * resends composing or recording every 10 s. typingRefreshTimer hides the partner's typing row
     * after 12 s.
     */
    private var composingPauseTimer: Timer? = null
    private var recordingTypingTimer: Timer? = null
    private var typingRefreshTimer: Timer? = null
    /**
     * Read by isChatEnabled only when the order hides its chat button.
     */
    private var chatAllowed = false
    var layoutManager: WrapContentLinearLayoutManager? = null
        private set
    var chatAdapter: MessagesAdapter? = null
        private set
    /**
     * True from the first edit until the pause timer fires or a message is sent. The first edit
     * sends a composing state only while this is false.
     */
    var isComposing = false
    private var messageMapper: MessageMapper? = null
    var listener: ChatListener? = null
    private var imageHolder: ImageHolder? = null

    /**
     * Kotlin runs initializers in declaration order, so scrollListener and actionReceiver below
     * are still unset while this block runs, and nothing here uses them.
     */
    init {
        setupRecordingListener()
        setupTextWatcher()
        binding.recordingView.attachActivity(activity)
        observeViewModel()
        binding.recordingView.setDeviceWidth(AppUtils.getScreenWidth(activity))
    }

    /**
     * Watches touches without taking them: it reports each ACTION_DOWN to onHidden and returns
     * false, so the list still scrolls. registerScrollListener adds and removes it.
     */
    private val scrollListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                listener?.onHidden()
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * "Message_got" is ignored. A receipt or seen action marks every message in the list read,
     * just as markAllRead does, and then redraws the whole list.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "Message_got" -> {}
                "recipt_got", "seen_msg" -> {
                    for (i1 in 0 until messages.size) {
                        messages[i1].read = true
                    }
                    AccessibilityHelper.prepareForUpdate(binding.messageList)
                    chatAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The timers are cancelled but their fields keep the references. startTypingTimer schedules
     * only while recordingTypingTimer is null, so the field stays set until stopComposingTimer,
     * startRecordingState, stopRecordingTimer or the pause task nulls it.
     */
    fun cancelAllTimers() {
        recordingTypingTimer?.cancel()
        typingRefreshTimer?.cancel()
        composingPauseTimer?.cancel()
    }

    fun stopRecordingPlayback() {
        recordingHelper.stop()
    }

    /**
     * A back press first stops only the local preview when it is playing. Adapter playback is
     * released only when no preview was playing.
     */
    fun handleBackPress() {
        if (recordingHelper.isPlaying()) {
            stopRecordingPlayback()
            return
        }
        chatAdapter?.releasePlayer()
    }

    fun getHostActivity(): AppCompatActivity = activity

    /**
     * Without a network or data, the result is dropped and nothing is sent. The coordinates are
     * stored before sendLocationMessage, because sendMessageBuilder and currentLocationInfo read
     * them from the fields.
     */
    fun onLocationResult(data: Intent?) {
        if (Utils.isNetworkAvailable(activity) && data != null) {
            val payload = LocationResultData.fromIntent(data)
            val latitude = payload.latitude
            val longitude = payload.longitude
            val address = payload.address
            val name = payload.locationTitle
            this.latitude = latitude.toString()
            this.longitude = longitude.toString()
            // The address must be present in the result; a point without a place name sends the
            // address alone.
            locationAddress = address!!
            locationName = name.orEmpty()
            sendLocationMessage()
        }
    }

    /**
     * A bundle with no image path leaves imageHolder null, so uploadPendingImage shows the
     * upload-error toast.
     */
    fun restoreImageHolder(extras: Bundle?) {
        val path = extras?.getString(AppConstants.imagePathKey)
        imageHolder = path?.let { ImageHolder(it) }
        uploadPendingImage()
    }

    /**
     * Marks the order's messages read on the server. A successful reply with code 402 finishes the
     * activity. A successful reply otherwise may trigger an order-list refresh broadcast, clears
     * notifications when the chat was opened from a push, and calls onOrderRefreshed. An HTTP 401
     * ends the session. On a transport failure, a no-internet dialog is shown unless the activity
     * is finishing.
     */
    fun sendOrderId(mOrderId: String) {
        if (!skip) {
            skip = true
            return
        }
        val map = HashMap<String, String?>()
        map["iOrderId"] = mOrderId
        map["current_user_id"] = objUtils.prefs.getString("user_id")
        map["iToUserId"] = objUtils.prefs.getString("user_id")
        ApiClient.getService().markMessageRead(mOrderId, map).enqueue(
            object : Callback<DefaultBean> {
                override fun onFailure(call: Call<DefaultBean>, t: Throwable) {
                    if (activity.isFinishing) return
                    DialogUtils.showNoInternetDialog(activity)
                }

                override fun onResponse(call: Call<DefaultBean>, response: Response<DefaultBean>) {
                    Utils.runOnUiThread {
                        if (response.isSuccessful) {
                            // Any successful response must carry a body; a null one makes the !!
                            // throw.
                            val code = response.body()!!.code
                            if (code != null && code == 402) {
                                activity.finish()
                                return@runOnUiThread
                            }
                            if (isRefreshPending) {
                                isRefreshPending = false
                                objUtils.sendLocalBroadcast(if (isBuyer) "refresh_myorder" else "refresh_myDelivery")
                            }
                            // Clearing happens only when fromScreen equals the push-notification
                            // label string.
                            if (fromScreen == activity.getString(R.string.lbl_push_notification)) {
                                objUtils.clearNotifications()
                                objUtils.clearOrderNotification(orderIdOrEmpty)
                            }
                            listener?.onOrderRefreshed()
                        } else if (response.code() == 401) {
                            AppPrefs.handleSessionExpired(activity)
                        }
                    }
                }
            }
        )
    }

    /**
     * Opens the system details page for this app's own package, so the user can grant a denied
     * permission by hand.
     */
    fun openAppSettings(requestCode: Int) {
        val settingsIntent = Intent()
        settingsIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(settingsIntent)
    }

    /**
     * Walks the list once in order. It fills each message's date and time strings and shows a date
     * header whenever the day differs from the previous message's. It then sets the previous
     * message's bottom margin from how it relates to the current one. Example: two texts from the
     * same sender, same side and same minute leave the first without an avatar and with a 0
     * margin, so they stack flush. A plain change of sender gives the earlier one 16dp. Messages
     * after an ORDER_UPDATE or MENU_ITEM_UPDATE, and status indicators, get 24dp on both sides. A
     * single-item list gets 24dp. The list is changed in place and returned.
     */
    fun updateMessageDecorations(list: ArrayList<Messages>): ArrayList<Messages> {
        var prevMsgStr: String = ""
        var prevTimeMsg: String? = ""
        var prevThumbMsg: String? = ""
        var isMsgThumbThum: String? = ""
        var lastMessageType: String = ""
        var prevShowTimeBelow = false
        list.forEachIndexed { index, chatMessage ->
            val dateTime = Utils.formatTimestamp(chatMessage.timeStampValue * 1000, timestamp)
            val msgDate = Utils.convertDateFormat(timestamp, format, dateTime)
            val msgTime = Utils.convertDateFormat(timestamp, time, dateTime)
            // A null from either conversion makes these !! throw, so every timestamp must format
            // with the patterns above.
            chatMessage.messageDate = msgDate!!
            chatMessage.messageTime = msgTime!!
            chatMessage.isDateVisible = !prevMsgStr.equals(msgDate, ignoreCase = true)
            prevMsgStr = chatMessage.messageDate

            // Holds only when the time string, side (thumbImgType) and sender all equal the
            // previous message's, which is how consecutive messages are grouped.
            val firstTimeStamp = chatMessage.messageTime.equals(prevTimeMsg, ignoreCase = true) &&
                chatMessage.thumbImgType.equals(prevThumbMsg, ignoreCase = true) &&
                isMsgThumbThum.equals(chatMessage.fromUserId, ignoreCase = true)
            val secondTimeStamp = lastMessageType.equals("ORDER_UPDATE", ignoreCase = true) ||
                lastMessageType.equals("MENU_ITEM_UPDATE", ignoreCase = true)
            val orderStatusIndicator = chatMessage.isOrderStatusIndicator
            val firstElement = index == 0
            if (firstTimeStamp && !firstElement) {
                // Hides the previous avatar in a group, unless the current message is an order
                // status indicator, whose flag is copied instead.
                list[index - 1].isShowProfilePic = chatMessage.isOrderStatusIndicator
            }
            if (!firstElement && !list[index - 1].isShowProfilePic) {
                list[index - 1].bottomMargin = 0
            } else if (lastMessageType == "MENU_ITEM_UPDATE" && !prevShowTimeBelow) {
                list[index - 1].bottomMargin = 8.dpToPx()
                if (index == list.size - 1) {
                    list[index].bottomMargin = 42.dpToPx()
                } else {
                    list[index].bottomMargin = 24.dpToPx()
                }
            } else if (!firstElement && (secondTimeStamp || orderStatusIndicator)) {
                list[index - 1].bottomMargin = 24.dpToPx()
                list[index].bottomMargin = 24.dpToPx()
            } else if (firstElement && list.size == 1) {
                list[index].bottomMargin = 24.dpToPx()
            } else if (!firstElement) {
                list[index - 1].bottomMargin = 16.dpToPx()
            }

            prevTimeMsg = chatMessage.messageTime
            isMsgThumbThum = chatMessage.fromUserId
            lastMessageType = chatMessage.type
            prevShowTimeBelow = chatMessage.showTimeBelow
            prevThumbMsg = chatMessage.thumbImgType
        }
        return list
    }

    /**
     * Same work as the receipt branch of actionReceiver, callable by the host.
     */
    fun markAllRead() {
        for (i1 in 0 until messages.size) {
            messages[i1].read = true
        }
        AccessibilityHelper.prepareForUpdate(binding.messageList)
        chatAdapter?.notifyDataSetChanged()
    }

    /**
     * The first edit while not composing sends COMPOSING and starts the 10 s refresh. Every edit,
     * including the first, restarts the 6 s pause timer. Clearing the field after a send also
     * fires this watcher; stopComposingTimer, called later in sendChatMessage, then sends paused
     * and cancels what it started.
     */
    private fun setupTextWatcher() {
        messageView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (!isComposing) {
                    PrilariaApp.getInstance().getXmppManager()
                        .sendChatState(ChatState.composing, chatPartnerId, ChatStatus.COMPOSING.ordinal)
                    isComposing = true
                    startTypingTimer(true)
                }
                scheduleComposingPause()
            }
        })
    }

    /**
     * Creates the mapper on first use and reuses it for every incoming message.
     */
    private val messageMapperInternal: MessageMapper
        get() {
            if (messageMapper == null) {
                messageMapper = MessageMapper()
            }
            return messageMapper!!
        }

    /**
     * Does nothing on an empty list, since position -1 is not valid.
     */
    private fun scrollToBottom() {
        if (messages.size > 0) {
            binding.messageList.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Connects the recording view's callbacks and the send and menu buttons. onStart finalizes the
     * captured audio through finishAudioRecording and only prints any exception.
     * onRecordingStopped throws the recording away and deletes both files. Recording itself begins
     * only after permission is granted in startRecordingWithPermission.
     */
    fun setupRecordingListener() {
        binding.recordingView.setRecordingListener(object : AudioRecordViewRevised.RecordingListener {
            override fun onStart() {
                try {
                    finishAudioRecording()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            override fun onPlayPause(play: Boolean) {
                if (play) {
                    // Preview playback starts only when a player was loaded by
                    // finishAudioRecording. Adapter playback is stopped first so two clips never
                    // play together.
                    if (recordingHelper.getMediaPlayer() != null) {
                        chatAdapter!!.stopPlayback()
                        recordingHelper.play()
                    }
                } else {
                    recordingHelper.pause()
                }
            }

            override fun onCancel() {
                // isCourierRestricted returns false, so this guard and the one in onAttachClick
                // never stop the action.
                if (!isBuyer && isCourierRestricted()) {
                    return
                }
                permissionRequester?.requestMissingPermissions(AppConstants.audioPermissions, ChatCallback(this@ChatHelper))
            }

            override fun onAttachClick() {
                if (!isBuyer && isCourierRestricted()) {
                    return
                }
                listener?.onPickImage()
            }

            override fun onRecordingStarted() {}

            override fun onRecordPressed() {
                Utils.runOnUiThread {
                    // Focus moves from the text field to focusView before recording, so the text
                    // field loses focus and editing stops.
                    messageView.clearFocus()
                    binding.focusView.requestFocus()
                    listener?.onHidden()
                    startRecordingWithPermission()
                }
            }

            override fun onRecordingStopped() {
                // The recorder is released before the files are deleted, and RECORDING_PAUSED is
                // sent through stopRecordingTimer.
                recordingHelper.releaseRecorderAsync()
                stopRecordingTimer()
                recordingHelper.stop()
                AudioFileUtils.deleteFile(AudioFileUtils.getTempRecordingPath(activity))
                AudioFileUtils.deleteFile(audioPath)
            }
        })
        // With a finished recording, it resets the view, stops the preview and uploads the audio;
        // otherwise it sends the typed text. Offline, it only shows a toast. The send button below
        // has the same logic.
        binding.recordingView.sendView.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) {
                if (binding.recordingView.hasRecording()) {
                    binding.recordingView.resetRecording()
                    stopRecordingPlayback()
                    sendAudioMessage()
                } else {
                    sendTextMessage()
                }
            } else {
                DialogUtils.showShortToast(activity.resources.getString(R.string.alert_xmpp_error))
            }
        }
        binding.recordingView.sendViewAudio.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) {
                if (binding.recordingView.hasRecording()) {
                    binding.recordingView.resetRecording()
                    stopRecordingPlayback()
                    sendAudioMessage()
                } else {
                    sendTextMessage()
                }
            } else {
                DialogUtils.showShortToast(activity.resources.getString(R.string.alert_xmpp_error))
            }
        }
        binding.recordingView.moreActionView.setOnClickListener {
            // isClickAllowed throttles repeated taps so the option dialog opens once.
            if (objUtils.isClickAllowed()) {
                showOptionMenu()
            }
        }
    }

    /**
     * On grant, the order is: stop adapter playback, stop other apps' audio, start the recorder,
     * then announce RECORDING. A denial does nothing.
     */
    private fun startRecordingWithPermission() {
        permissionRequester?.requestMissingPermissions(AppConstants.audioPermissions, object : PermissionRequester.PermissionCallback {
            override fun onDenied() {}

            override fun onGranted() {
                chatAdapter!!.stopPlayback()
                AudioFocusManager.stopOtherAudio()
                recordingHelper.startRecording()
                startRecordingState()
            }
        })
    }

    /**
     * stackFromEnd keeps a short conversation pinned to the bottom of the list. The adapter is
     * created over the shared messages list and given the order, and its listener is attached
     * before the first scroll.
     */
    fun setupRecyclerView() {
        val context = binding.messageList.context
        layoutManager = WrapContentLinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        binding.messageList.layoutManager = layoutManager
        binding.messageList.itemAnimator = ViewUtils.cachedDecoration
        binding.messageList.isNestedScrollingEnabled = false
        layoutManager?.stackFromEnd = true
        layoutManager?.reverseLayout = false
        chatAdapter = MessagesAdapter(messages, activity, layoutManager!!).apply {
            setViewModel(orderDetail)
        }
        binding.messageList.adapter = chatAdapter
        setupAdapterListener()
        scrollToBottom()
    }

    private fun setupAdapterListener() {
        chatAdapter!!.setListener(object : MessagesAdapter.OnMessageActionListener {
            override fun onActionClicked(childPosition: Int, parentPosition: Int) {
                handleActionClick(childPosition, parentPosition)
            }

            override fun onMessageClicked(position: Int) {
                // A latitude of 0.0 means the message has no location, so tapping it opens
                // nothing.
                if (messages[position].locationInfo.latitude != 0.0) {
                    val intent = Intent(activity, ViewLocationActivity::class.java)
                    intent.putExtra(
                        AppConstants.latitudeKey,
                        messages[position].locationInfo.latitude.toString()
                    )
                    intent.putExtra(
                        AppConstants.longitudeKey,
                        messages[position].locationInfo.longitude.toString()
                    )
                    intent.putExtra(AppConstants.isShopKey, false)
                    intent.putExtra(AppConstants.titleKey, messages[position].title)
                    intent.putExtra(AppConstants.addressKey, messages[position].msgContent)
                    activity.startActivity(intent)
                }
            }

            override fun onRetryClicked(position: Int) {
                retryMessage(position)
            }

            override fun onImageClicked(position: Int) {
                if (objUtils.isClickAllowed()) {
                    objUtils.showImagePreview(messages[position].mediaInfo.mediaUrl)
                }
            }

            override fun onAudioStopped() {
                if (recordingHelper.isPlaying()) {
                    binding.recordingView.playPauseButton.performClick()
                }
            }
        })
    }

    /**
     * Works only with a valid holder. The image is resized with 720 passed to resize before
     * sending. A buyer's image goes to the courier, and a courier's goes to the buyer. A missing
     * or invalid holder shows an error toast instead.
     */
    private fun uploadPendingImage() {
        val holder = imageHolder
        if (holder != null && holder.isValid()) {
            imageHolder!!.resize(720)
            sendImageMessage(if (isBuyer) courierIdFromOrder else customerIdFromOrder)
            return
        }
        DialogUtils.showShortToast(activity.getString(R.string.error_upload_image))
    }

    /**
     * The current time in seconds becomes the message id. The local file path is used as the media
     * URL until the upload result replaces it in updateMessageStatus. Offline, nothing is added or
     * uploaded.
     */
    private fun sendImageMessage(toId: String?) {
        if (Utils.isNetworkAvailable(activity)) {
            val imageName = (System.currentTimeMillis() / 1000).toString()
            val holder = imageHolder
            val imgMessage = sendMessageBuilder(
                toId,
                "image",
                holder!!.getPath(),
                imageName
            )
            imgMessage.imageLoaded = false
            imgMessage.sent2Server = false
            addMessage(imgMessage)
            scrollToBottom()
            viewModel.sendImageMessage(imgMessage, isBuyer, imageHolder)
        }
    }

    /**
     * Each of these getters returns "" when any link of the order chain is null, so callers never
     * see null ids or names.
     */
    val orderIdOrEmpty: String
        get() = orderDetail.order?.id ?: ""

    val courierIdFromOrder: String
        get() = orderDetail.order?.details?.courier?.id ?: ""

    val customerIdFromOrder: String
        get() = orderDetail.order?.details?.buyer?.id ?: ""

    private val courierName: String
        get() = orderDetail.order?.details?.courier?.fullName ?: ""

    private val buyerName: String
        get() = orderDetail.order?.details?.buyer?.name ?: ""

    private val typingUserPic: String
        get() = (if (isBuyer) orderDetail.order?.details?.courier?.profilePic else orderDetail.order?.details?.buyer?.profilePic) ?: ""

    /**
     * isChatEnabled treats an order without a courier as having chat disabled.
     */
    private val hasCourier: Boolean
        get() = orderDetail.order?.details?.courier != null

    /**
     * Turns the temp capture into a playable file. It releases the recorder, sends
     * RECORDING_PAUSED, copies the temp file into a new per-order file and deletes the temp, then
     * resets the play button. Next it shows the duration in short and spoken forms and loads the
     * file into the preview player. The seek bar starts at 0, disabled, with its max set to the
     * player's duration. Any failure propagates to onStart, which catches it.
     */
    @Throws(Exception::class)
    private fun finishAudioRecording() {
        recordingHelper.releaseRecorderAsync()
        recordingHelper.setRecorder(null)
        stopRecordingTimer()
        // audioPath changes here and nowhere else in the shown class. sendAudioMessage and
        // recordingId depend on it pointing at this copy.
        audioPath = AudioFileUtils.createRecordingFile(activity, orderDetail.order?.id).absolutePath
        AudioFileUtils.copyFile(File(AudioFileUtils.getTempRecordingPath(activity)), File(audioPath))
        AudioFileUtils.deleteFile(AudioFileUtils.getTempRecordingPath(activity))
        binding.recordingView.playPauseImageView.tag = 0
        binding.recordingView.playPauseImageView.setImageResource(R.drawable.img_play_new)
        binding.recordingView.playPauseImageView.contentDescription =
            activity.resources.getString(R.string.lbl_play_recording)
        val timerTextView = binding.recordingView.timerTextView
        timerTextView.text = FormatUtils.formatDuration(
            ("" + AudioFileUtils.getDurationFromUri(activity, audioPath)).toDouble()
        )
        binding.recordingView.timerTextView.contentDescription = FormatUtils.formatDurationVerbose(
            ("" + AudioFileUtils.getDurationFromUri(activity, audioPath)).toDouble()
        )
        recordingHelper.stop()
        recordingHelper.loadAudio(audioPath)
        binding.recordingView.seekBar.progress = 0
        binding.recordingView.seekBar.isEnabled = false
        binding.recordingView.seekBar.max = recordingHelper.getDuration()
    }

    /**
     * True when the logged-in user is the buyer of this order.
     */
    val isBuyer: Boolean
        get() {
            if (AppPrefs.getUserId() != null) {
                val userId = AppPrefs.getUserId()
                val buyerId = orderDetail.order?.details?.buyer?.id
                if (userId == buyerId) {
                    return true
                }
            }
            return false
        }

    /**
     * Builds an audio message from the recorded file, shows it and uploads it.
     */
    private fun sendAudioMessage() {
        if (Utils.isNetworkAvailable(activity)) {
            // The id is the recording's file name without ".wav". sendMessageBuilder rebuilds a
            // path from it with getAudioFilePath to read the duration.
            val audioetaim = recordingId
            val msgaudio = sendMessageBuilder(
                chatPartnerId,
                "audio",
                audioPath,
                audioetaim
            )
            msgaudio.sent2Server = false
            // The row shows its DOWNLOADING audio state until updateMessageStatus sets IDLE after
            // a successful upload.
            msgaudio.audioState = AudioState.DOWNLOADING.ordinal
            addMessage(msgaudio)
            scrollToBottom()
            viewModel.sendAudioMessage(msgaudio, isBuyer, audioPath)
        }
    }

    /**
     * Example: name "123" gives the order's audio directory string followed by "123.wav"; a null
     * name gives "null.wav".
     */
    private fun getAudioFilePath(name: String?): String {
        return AudioFileUtils.getAudioDirectory(activity, false, orderDetail.order?.id) + name + ".wav"
    }

    /**
     * Example: name "Cafe" and address "Main St" give "Cafe\nMain St"; an empty name gives "Main
     * St" alone.
     */
    val locationText: String
        get() = (if (!TextUtils.isEmpty(locationName)) "$locationName\n" else "") + locationAddress

    /**
     * Has no network check of its own; onLocationResult checks before calling it.
     */
    private fun sendLocationMessage() {
        sendChatMessage(chatPartnerId, "location", "", "" + System.currentTimeMillis() / 1000)
    }

    private fun sendTextMessage() {
        if (Utils.isNetworkAvailable(activity)) {
            DeviceUtils.hideKeyboard(activity)
            val s = messageView.text.toString()
            // Text that trims to nothing, such as spaces or newlines, is not sent and the field
            // keeps it. Trimming with it <= ' ' also strips control characters.
            if (!TextUtils.isEmpty(s.trim { it <= ' ' })) {
                sendChatMessage(
                    chatPartnerId, "text", "",
                    "" + System.currentTimeMillis() / 1000
                )
            }
        } else {
            DialogUtils.showShortToast(activity.resources.getString(R.string.alert_xmpp_error))
        }
    }

    /**
     * Builds the message, then adjusts it by type: text clears the input field, and location gets
     * coordinates, formatted content and one navigate action. The message is added locally as
     * unsent and handed to the view model. The composing state is then ended and the list
     * scrolled. The builder reads the input text before setText("") clears it; reversing the two
     * would send an empty message.
     */
    private fun sendChatMessage(toId: String?, type: String, url: String?, timeInMillis: String) {
        val mMessage = sendMessageBuilder(
            toId,
            type,
            url,
            timeInMillis
        )
        if (type.equals("text", ignoreCase = true)) {
            messageView.setText("")
        } else if (type.equals("location", ignoreCase = true)) {
            mMessage.locationInfo = currentLocationInfo
            mMessage.msgContent = locationText
            val actionTitle: String = activity.getString(R.string.lbl_navigate_to_location)
            mMessage.actions = buildActions(
                actionTitle,
                "",
                "navigate_to_location"
            )
        }
        sendMessageToServer(mMessage)
        viewModel.sendTextMessage(mMessage, isBuyer)
        AccessibilityHelper.prepareForUpdate(binding.messageList)
        chatAdapter!!.notifyDataSetChanged()
        stopComposingTimer()
        scrollToBottom()
    }

    /**
     * Only marks the message unsent and appends it. The upload itself is done by the view model.
     */
    private fun sendMessageToServer(mMessage: Messages) {
        mMessage.sent2Server = false
        addMessage(mMessage)
    }

    /**
     * Appends one message and decorates it against the current last message with the same grouping
     * rules as updateMessageDecorations. messageId must be a seconds count; a decimal part is cut
     * off, so "123.45" becomes 123 and then 123000 ms. A non-numeric id throws
     * NumberFormatException from toLong.
     */
    private fun addMessage(mMessage: Messages) {
        val index: Int = messages.size - 1
        var messageId = mMessage.messageId
        if (messageId.contains(".")) {
            messageId = messageId.substring(0, messageId.indexOf("."))
        }
        val dateTime = Utils.formatTimestamp(messageId.toLong() * 1000, timestamp)
        val msgDate = Utils.convertDateFormat(timestamp, format, dateTime)
        val msgTime = Utils.convertDateFormat(timestamp, time, dateTime)
        mMessage.messageDate = msgDate!!
        mMessage.messageTime = msgTime!!
        // index is -1 on an empty list, so the first message always shows its date header.
        if (index == -1 || !messages[index].messageDate.equals(msgDate, ignoreCase = true)) {
            mMessage.isDateVisible = true
        }
        val firstMessage = messages.size == 0
        // Both checks start with !firstMessage, so messages[index] is never read when index is -1.
        val firstTimeStamp = !firstMessage &&
            mMessage.messageTime.equals(messages[index].messageTime, ignoreCase = true) &&
            mMessage.thumbImgType.equals(messages[index].thumbImgType, ignoreCase = true) &&
            messages[index].fromUserId.equals(mMessage.fromUserId, ignoreCase = true)
        val secondTimeStamp = !firstMessage &&
            (messages[index].type.equals("ORDER_UPDATE", ignoreCase = true) ||
                messages[index].type.equals("MENU_ITEM_UPDATE", ignoreCase = true))
        if (firstTimeStamp) {
            messages[index].isShowProfilePic = false
        }
        if (firstTimeStamp) {
            messages[index].bottomMargin = 0
        } else if (secondTimeStamp) {
            messages[index].bottomMargin = 24.dpToPx()
        } else if (firstMessage) {
            mMessage.bottomMargin = 24.dpToPx()
        } else if (!firstMessage) {
            messages[index].bottomMargin = 16.dpToPx()
        }
        messages.add(mMessage)
        // The adapter is notified on the main thread, because incoming messages and uploads can
        // reach here from other threads.
        DispatchUtils.postToMain {
            AccessibilityHelper.prepareForUpdate(binding.messageList)
            // The whole list is refreshed because adding a message inserts a row and can change
            // the previous row's margin and avatar.
            chatAdapter!!.notifyDataSetChanged()
            if (messages.size - 2 >= 0) {
                chatAdapter!!.notifyItemChanged(messages.size - 2)
            }
            scrollToBottom()
        }
    }

    /**
     * Shows the partner's typing row and restarts its 12 s hide timer, so repeated typing events
     * keep it on screen.
     */
    private fun showTypingIndicatorAndRefresh() {
        updateTypingIndicator(true)
        cancelTypingTimer()
    }

    /**
     * The 59dp bottom margin leaves room for the composer. The container's params must be
     * FrameLayout.LayoutParams, or the cast throws.
     */
    private fun setComposerVisible(showComposer: Boolean) {
        val containerParams = binding.chatContainer.layoutParams
        if (showComposer) {
            (containerParams as FrameLayout.LayoutParams).bottomMargin = 59.dpToPx()
        } else {
            (containerParams as FrameLayout.LayoutParams).bottomMargin = 0
        }
        binding.chatContainer.requestLayout()
        scrollToBottom()
    }

    // Restarts the timer that hides the typing indicator after 12 seconds without updates
    private fun cancelTypingTimer() {
        if (typingRefreshTimer != null) {
            typingRefreshTimer!!.cancel()
            typingRefreshTimer = null
        }
        if (typingRefreshTimer == null) {
            val timer = Timer()
            typingRefreshTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    DispatchUtils.postToMain { hideTypingIndicator() }
                }
            }, 12000L, 12000L)
        }
    }

    /**
     * Also called directly when a paused status arrives, which cancels the pending hide.
     */
    private fun hideTypingIndicator() {
        updateTypingIndicator(false)
        if (typingRefreshTimer != null) {
            typingRefreshTimer!!.cancel()
            typingRefreshTimer = null
        }
    }

    /**
     * Each edit replaces the pending pause. Example: edits at 0 s and 4 s send the paused state at
     * about 10 s, 6 s after the last edit.
     */
    private fun scheduleComposingPause() {
        if (composingPauseTimer != null) {
            composingPauseTimer!!.cancel()
        }
        val timer = Timer()
        composingPauseTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The state change runs on the main thread; a timer replaced or stopped since
                // then does nothing.
                DispatchUtils.postToMain {
                    if (composingPauseTimer != timer) return@postToMain
                    isComposing = false
                    PrilariaApp.getInstance().getXmppManager()
                        .sendChatState(ChatState.paused, chatPartnerId, ChatStatus.COMPOSING_PAUSED.ordinal)
                    if (recordingTypingTimer != null) {
                        recordingTypingTimer!!.cancel()
                        recordingTypingTimer = null
                    }
                }
            }
        }, 6000L)
    }

    /**
     * Called after each send. It sends paused only if a composing state was announced, then clears
     * both the pause timer and the refresh timer so neither fires after the send.
     */
    private fun stopComposingTimer() {
        if (isComposing) {
            PrilariaApp.getInstance().getXmppManager()
                .sendChatState(ChatState.paused, chatPartnerId, ChatStatus.COMPOSING_PAUSED.ordinal)
            isComposing = false
        }
        if (composingPauseTimer != null) {
            composingPauseTimer?.cancel()
            composingPauseTimer = null
        }
        if (recordingTypingTimer != null) {
            recordingTypingTimer!!.cancel()
            recordingTypingTimer = null
        }
    }

    // Re-sends the current chat state every 10 seconds while typing or recording
    private fun startTypingTimer(isTyping: Boolean) {
        if (recordingTypingTimer == null) {
            val timer = Timer()
            recordingTypingTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    PrilariaApp.getInstance().getXmppManager().sendChatState(
                        ChatState.composing,
                        chatPartnerId,
                        (if (isTyping) ChatStatus.COMPOSING else ChatStatus.RECORDING).ordinal
                    )
                }
            }, 10000L, 10000L)
        }
    }

    /**
     * Clears any typing refresh first, so the new timer repeats RECORDING instead of COMPOSING.
     */
    private fun startRecordingState() {
        if (recordingTypingTimer != null) {
            recordingTypingTimer?.cancel()
            recordingTypingTimer = null
        }
        PrilariaApp.getInstance().getXmppManager()
            .sendChatState(ChatState.composing, chatPartnerId, ChatStatus.RECORDING.ordinal)
        startTypingTimer(false)
    }

    /**
     * Sends RECORDING_PAUSED every time it is called, with or without an active recording.
     */
    private fun stopRecordingTimer() {
        if (recordingTypingTimer != null) {
            recordingTypingTimer?.cancel()
            recordingTypingTimer = null
        }
        PrilariaApp.getInstance().getXmppManager()
            .sendChatState(ChatState.paused, chatPartnerId, ChatStatus.RECORDING_PAUSED.ordinal)
    }

    /**
     * Reports a sent audio message with its length in seconds, the order id, shop name and id, and
     * service and category data. Missing pieces of the shop chain pass through as null. The
     * duration is read from audioPath at the time of the call.
     */
    private fun sendAudioAnalytics() {
        val serviceTypeId = orderDetail.order?.details?.shop?.analyticsData?.serviceType?.id?.toInt()
        val serviceTypeName = orderDetail.order?.details?.shop?.analyticsData?.serviceType?.name
        val serviceType = ServiceType(serviceTypeId, serviceTypeName)
        val mainCategoryId = orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.id?.toInt()
        val mainCategoryName = orderDetail.order?.details?.shop?.analyticsData?.mainCategory?.name
        val mainCategory = MainCategory(mainCategoryId, mainCategoryName)
        val data = CTAnalyticsData(serviceType, mainCategory)
        Analytics.getInstance().trackAudioMessageSent(
            FormatUtils.toTotalSeconds(
                ("" + AudioFileUtils.getDurationFromUri(activity, audioPath)).toDouble()
            ),
            orderIdOrEmpty,
            orderDetail.order?.details?.shop?.name,
            orderDetail.order?.details?.shop?.id,
            data
        )
    }

    /**
     * Adds a message pushed over XMPP. The bundle must hold an XmppPayload under "chat"; a null
     * bundle or missing entry makes the cast throw. A message whose id equals the newest entry's
     * messageId is dropped as a repeat. A missing messageId gets the current seconds, because
     * addMessage parses it as a number. The order is then marked read and the composer shown if
     * hidden.
     */
    fun handleIncomingMessage(pb: Bundle?) {
        binding.messageList.stopScroll()
        val parcelable: Parcelable? = pb?.getParcelable("chat")
        val payload = parcelable as XmppPayload
        val mMessage = messageMapperInternal.toMessages(payload)
        if (isLastMessage(mMessage.id)) return
        if (TextUtils.isEmpty(mMessage.messageId)) {
            mMessage.messageId = (System.currentTimeMillis() / 1000).toString()
        }
        addMessage(mMessage)
        // Marks the newly arrived message read on the server right away.
        sendOrderId(orderIdOrEmpty)
        AccessibilityHelper.prepareForUpdate(binding.messageList)
        chatAdapter!!.notifyDataSetChanged()
        scrollToBottom()
        if (binding.recordingView.visibility != View.VISIBLE) {
            setChatComposerVisible(true)
        }
    }

    /**
     * A buyer talks to the courier and a courier to the buyer. Any exception while reading the
     * order gives "".
     */
    private val chatPartnerId: String
        get() = tryOrDefault({
            if (isBuyer) {
                orderDetail.order?.details?.courier?.id ?: ""
            } else {
                "" + orderDetail.order?.details?.buyer?.id
            }
        }, "")

    /**
     * Returns a one-item list holding a single enabled action.
     */
    private fun buildActions(
        actionTitle: String,
        actionValue: String,
        actionType: String
    ): ArrayList<ActionsBean> {
        val actionsBean = ActionsBean(actionTitle, actionValue, actionType, true)
        return ArrayList(listOf(actionsBean))
    }

    /**
     * Throws NumberFormatException if either stored coordinate string is not a number.
     */
    private val currentLocationInfo: LocationInfoBean
        get() = LocationInfoBean(latitude.toDouble(), longitude.toDouble())

    /**
     * Builds an unsent message of the given type from the current state. The timeInMillis value
     * becomes both id and messageId, which is the key used later to match upload results and
     * failures. The sender's side is set as "buyer" or "courier". Text takes the trimmed input
     * field; location takes name, address and coordinates; image and audio take url as the media
     * URL, and audio also stores a duration JSON in mediaInfo.details.
     */
    private fun sendMessageBuilder(
        toId: String?,
        type: String?,
        url: String?,
        timeInMillis: String
    ): Messages {
        val mMessage = Messages()
        val mmediaInfo = MediaInfoBean()
        mMessage.id = timeInMillis
        mMessage.messageId = timeInMillis
        if (type.equals("audio", ignoreCase = true)) {
            // The duration comes from the file rebuilt from the id. This matches the recording
            // only when audioPath is that file.
            val duration = AudioFileUtils.getDurationFromUri(activity, getAudioFilePath(timeInMillis))
            mMessage.totalDuration = duration.toFloat()
        }
        mMessage.thumbImgType = if (isBuyer) "buyer" else "courier"
        if (type.equals("location", ignoreCase = true)) {
            val location = "$locationName\n$locationAddress".trim { it <= ' ' }
            mMessage.msgContent = location
        } else if (type.equals("audio", ignoreCase = true)) {
            mmediaInfo.details = createAudioJsonObject(getAudioFilePath(timeInMillis))
        }
        mMessage.orderId = orderDetail.order?.id ?: ""
        mMessage.iToOrderID = orderDetail.order?.id ?: ""
        mMessage.fromUserId = AppPrefs.getUserId()
        mMessage.toUserId = toId
        mMessage.type = type
        if (type.equals("text", ignoreCase = true)) {
            mMessage.msgContent = messageView.text.toString().trim { it <= ' ' }
        } else if (!type.equals("image", ignoreCase = true) && !type.equals("audio", ignoreCase = true)) {
            if (type.equals("location", ignoreCase = true)) {
                mMessage.locationInfo = LocationInfoBean(latitude.toDouble(), longitude.toDouble())
            }
        } else {
            mmediaInfo.mediaUrl = url.orEmpty()
        }
        mMessage.mediaInfo = mmediaInfo
        return mMessage
    }

    /**
     * Stores the duration value divided by 1000 as a string under "duration". For example, 4500
     * becomes "4.5". A JSONException is printed, and the object is returned without that key.
     */
    private fun createAudioJsonObject(filepath: String): String {
        val jsonObj = JSONObject()
        try {
            jsonObj.put(
                "duration",
                "" + AudioFileUtils.getDurationFromUri(activity, filepath).toFloat() / 1000
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Gson().toJson(jsonObj)
        return jsonObj.toString()
    }

    /**
     * Removes every ".wav" in the name, not only a trailing one.
     */
    private fun getFileNameFromPath(path: String): String {
        val fileName = AudioFileUtils.getFileNameFromUrl(path)
        return fileName.replace(".wav", "")
    }

    // Falls back to the current time in seconds when the recording has no usable file name
    private val recordingId: String
        get() = tryOrDefault({
            if (TextUtils.isEmpty(getFileNameFromPath(audioPath))) {
                "" + System.currentTimeMillis() / 1000
            } else {
                getFileNameFromPath(audioPath)
            }
        }, "" + System.currentTimeMillis() / 1000)

    /**
     * Any exception counts as the user's own message, so updateMessageStatus still checks that
     * row.
     */
    private fun isMyMessage(fromUserId: String): Boolean {
        return tryOrDefault({ AppPrefs.getUserId().equals(fromUserId, ignoreCase = true) }, true)
    }

    private fun isCourierRestricted(): Boolean {
        return false
    }

    /**
     * Runs the action at childPosition of the message at parentPosition, based on its type,
     * compared case-insensitively. Navigation goes from the device's current location to the
     * message's location. Copy puts the value on the clipboard under the label "Code". The
     * cancel-request types do nothing, track_courier goes to the host, and action_type_respond
     * disables all of that message's actions so its buttons cannot be pressed twice. Unknown types
     * are ignored.
     */
    private fun handleActionClick(childPosition: Int, parentPosition: Int) {
        val message = messages[parentPosition]
        val position = message.locationInfo
        val actionsListLocal = message.actions
        val bean = actionsListLocal[childPosition]
        // Destructuring takes the first three components of ActionsBean, skipping the title.
        val (_, actionValue, actionType) = bean
        when {
            actionType.equals("navigate_to_location", ignoreCase = true) -> {
                AppUtils.openNavigation(
                    activity,
                    objUtils.getCurrentLocation().latitude,
                    objUtils.getCurrentLocation().longitude,
                    position.latitude,
                    position.longitude
                )
            }
            actionType.equals("copy", ignoreCase = true) -> {
                AppUtils.copyToClipboard(activity, "Code", "" + actionValue)
                DialogUtils.showShortToast(activity.resources.getString(R.string.msg_copied))
            }
            actionType.equals("open_webpage", ignoreCase = true) -> {
                AppUtils.openTermsOfService(activity, "", actionValue)
            }
            actionType.equals("open_browser", ignoreCase = true) -> {
                AppUtils.openInBrowser(activity, actionValue)
            }
            actionType.equals("cancel_request_accept", ignoreCase = true) ||
                actionType.equals("cancel_request_reject", ignoreCase = true) -> {
            }
            actionType.equals("track_courier", ignoreCase = true) -> {
                listener?.onTrackCourier()
            }
            "action_type_respond".equals(actionType, ignoreCase = true) -> {
                for (obj in actionsListLocal) {
                    obj.isEnable = false
                }
                chatAdapter!!.notifyItemChanged(parentPosition)
            }
        }
    }

    /**
     * Offline, nothing changes. Otherwise the row shows RETRYING and the stored failure is looked
     * up by the message id. With no stored failure, the row goes back to ERROR and a server-issue
     * toast appears. With one, the same upload is repeated by type, and anything other than image
     * or audio is resent as text.
     */
    private fun retryMessage(position: Int) {
        if (Utils.isNetworkAvailable(activity)) {
            messages[position].errorState = MessageErrorState.RETRYING
            AccessibilityHelper.prepareForUpdate(binding.messageList)
            chatAdapter!!.notifyItemChanged(position)
            val errorBean = temp[messages[position].id]
            if (errorBean == null) {
                messages[position].errorState = MessageErrorState.ERROR
                chatAdapter!!.notifyItemChanged(position)
                val context = objUtils.getContext()
                DialogUtils.showErrorToast(
                    context as? Activity,
                    activity.getString(R.string.msg_error_server_issue)
                )
                return
            }
            when (errorBean.type) {
                "image" -> viewModel.sendImageMessage(
                    errorBean.chatMessage,
                    isBuyer,
                    chatErrorMessage = errorBean
                )
                "audio" -> viewModel.sendAudioMessage(
                    errorBean.chatMessage,
                    isBuyer,
                    chatErrorMessage = errorBean
                )
                else -> viewModel.sendTextMessage(errorBean.chatMessage, isBuyer, errorBean)
            }
        }
    }

    /**
     * Stores the failure for retry, under "" when its timestamp is null; a null argument makes the
     * !! throw. On the main thread it flags the matching row as ERROR and redraws only that row.
     */
    private fun addErrorMessage(chatErrorMessage: ChatErrorMessage?) {
        temp[chatErrorMessage?.timestamp ?: ""] = chatErrorMessage!!
        DispatchUtils.postToMain {
            AccessibilityHelper.prepareForUpdate(binding.messageList)
            val index = findMessageIndex(chatErrorMessage.timestamp)
            messages[index].errorState = MessageErrorState.ERROR
            chatAdapter!!.notifyItemChanged(index)
        }
    }

    // Returns the last index when no message matches
    private fun findMessageIndex(timeMilli: String?): Int {
        for (i2 in 0 until messages.size) {
            if (messages[i2].id == timeMilli) {
                return i2
            }
        }
        // Example: with three messages and no match it returns 2; with none it returns 0.
        return if (messages.size >= 1) messages.size - 1 else 0
    }

    /**
     * Applies an upload result to every own message whose id matches timeMilli, or the failure's
     * timestamp when timeMilli is null, compared case-insensitively. A first send copies the
     * server's mediaInfo onto image and audio rows and sets IDLE audio state, then forwards the
     * returned message over XMPP. A retried send forwards the stored message. Each match is marked
     * sent, its error cleared and its row redrawn. onMessagesSent fires once, even with no match.
     */
    private fun updateMessageStatus(
        timeMilli: String? = null,
        chatMessage: Messages? = null,
        chatErrorMessage: ChatErrorMessage? = null,
        url: String? = null
    ) {
        for (i1 in 0 until messages.size) {
            val message = messages[i1]
            if (isMyMessage("" + message.fromUserId)) {
                val messageTimestamp = timeMilli ?: (chatErrorMessage?.timestamp ?: "")
                if (message.id.equals(messageTimestamp, ignoreCase = true)) {
                    if (chatErrorMessage == null) {
                        if (chatMessage != null && chatMessage.isAudioType() ||
                            chatMessage != null && chatMessage.isImageType()
                        ) {
                            message.audioState = AudioState.IDLE.ordinal
                            message.mediaInfo = chatMessage.mediaInfo
                        }
                        message.sent2Server = true
                        if (chatMessage != null) {
                            PrilariaApp.getInstance().getXmppManager().sendMessage(chatMessage)
                        }
                    } else if (chatErrorMessage.type == "image") {
                        message.sent2Server = true
                        PrilariaApp.getInstance().getXmppManager().sendMessage(chatErrorMessage.chatMessage!!)
                    } else if (chatErrorMessage.type == "audio") {
                        message.audioState = AudioState.IDLE.ordinal
                        message.sent2Server = true
                        PrilariaApp.getInstance().getXmppManager().sendMessage(chatErrorMessage.chatMessage!!)
                    } else {
                        message.sent2Server = true
                        PrilariaApp.getInstance().getXmppManager().sendMessage(chatErrorMessage.chatMessage!!)
                    }
                    message.errorState = MessageErrorState.NONE
                    messages[i1] = message
                    AccessibilityHelper.prepareForUpdate(binding.messageList)
                    chatAdapter!!.notifyItemChanged(i1)
                }
            }
        }
        listener?.onMessagesSent()
    }

    /**
     * A false value is stored but leaves the composer as it is; only updateComposerState applies
     * the flag, and it runs here only when noChat is true.
     */
    private fun updateChatDisabled(noChat: Boolean) {
        chatDisabled = noChat
        if (noChat) {
            updateComposerState()
        }
    }

    private fun updateComposerState() {
        binding.recordingView.setChatEnabled(!chatDisabled)
    }

    /**
     * Observes while the chat screen is not destroyed, also while it is stopped: a place shared from the
     * order's details over it is sent over XMPP as soon as it is saved, each one.
     */
    private fun <T> LiveData<T>.observeWhileCreated(observer: Observer<T>) {
        // observeForever delivers results even while the activity is stopped. The lifecycle
        // observer removes it on ON_DESTROY, since no owner removes it otherwise.
        observeForever(observer)
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) removeObserver(observer) })
    }

    /**
     * Connects the three upload streams to the list. Text results use observeWhileCreated; audio
     * and image results use the activity as lifecycle owner, so they arrive only while it is
     * started. A success carries either the sent message, matched by messageId, or a retried
     * failure, matched by its timestamp, and may disable chat. An error of 402 finishes the
     * activity unless it is destroyed. An error carrying a ChatErrorMessage shows a toast and
     * flags the row for retry.
     */
    private fun observeViewModel() {
        viewModel.textLiveData.observeWhileCreated { result ->
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    if (data is Messages) {
                        updateMessageStatus(data.messageId, data)
                        updateChatDisabled(data.disableChat)
                    } else if (data is ChatErrorMessage) {
                        updateMessageStatus(data.timestamp, chatErrorMessage = data)
                        updateChatDisabled(data.chatMessage?.disableChat ?: false)
                    }
                }
                is Resource.Error -> {
                    val error = result.message
                    if (error is Int && error == 402) {
                        if (!getHostActivity().isDestroyed) {
                            activity.finish()
                        }
                    } else if (error is ChatErrorMessage) {
                        val context = objUtils.getContext()
                        DialogUtils.showErrorToast(context as? Activity, error.error)
                        addErrorMessage(error)
                    }
                }
                is Resource.Loading -> {}
                is Resource.Idle -> {}
            }
        }
        viewModel.audioLiveData.observe(activity) { result ->
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    if (data is Messages) {
                        updateMessageStatus(data.messageId, data)
                        updateChatDisabled(data.disableChat)
                    } else if (data is ChatErrorMessage) {
                        updateMessageStatus(data.timestamp, chatErrorMessage = data)
                        updateChatDisabled(data.chatMessage?.disableChat ?: false)
                    }
                    // Runs after every audio success, retries included.
                    sendAudioAnalytics()
                }
                is Resource.Error -> {
                    val error = result.message
                    if (error is Int && error == 402) {
                        if (!getHostActivity().isDestroyed) {
                            activity.finish()
                        }
                    } else if (error is ChatErrorMessage) {
                        val context = objUtils.getContext()
                        DialogUtils.showErrorToast(context as? Activity, error.error)
                        addErrorMessage(error)
                    }
                }
                is Resource.Loading -> {}
                is Resource.Idle -> {}
            }
        }
        viewModel.imageLiveData.observe(activity) { result ->
            when (result) {
                is Resource.Success -> {
                    val data = result.data
                    if (data is Messages) {
                        updateMessageStatus(data.messageId, data)
                        updateChatDisabled(data.disableChat)
                    } else if (data is ChatErrorMessage) {
                        updateMessageStatus(data.timestamp, chatErrorMessage = data)
                        updateChatDisabled(data.chatMessage?.disableChat ?: false)
                    }
                }
                is Resource.Error -> {
                    val error = result.message
                    if (error is Int && error == 402) {
                        if (!getHostActivity().isDestroyed) {
                            activity.finish()
                        }
                    } else if (error is ChatErrorMessage) {
                        val context = objUtils.getContext()
                        DialogUtils.showErrorToast(context as? Activity, error.error)
                        addErrorMessage(error)
                    }
                }
                is Resource.Loading -> {}
                is Resource.Idle -> {}
            }
        }
    }

    // Splits a bulleted menu update into one message per bullet
    private fun splitBulletMessage(message: Messages): ArrayList<Messages> {
        val splitMessages = ArrayList<Messages>()
        // runOnUiThread runs the loop at once on the main thread, where the chat builds its list;
        // called off it, the list would come back empty.
        Utils.runOnUiThread {
            // Splits on the literal text "U+2022". Example: "Intro U+2022 a U+2022 b" gives three
            // copies with content "Intro", "a" and "b". Only the first keeps its left icon, and
            // only the last keeps its time below.
            val parts = message.msgContent.split("U+2022").toTypedArray()
            for ((index, part) in parts.withIndex()) {
                val copy = message.copy()
                if (index != 0) {
                    copy.showLeftIcon = false
                }
                if (index != parts.size - 1) {
                    copy.showTimeBelow = false
                }
                copy.msgContent = part.replace("U+2022", "").replace("\n", "").trim()
                splitMessages.add(copy)
            }
        }
        return splitMessages
    }

    /**
     * Returns true for every order, so updateChatListVisibility always shows the list.
     */
    fun isChatListVisible(): Boolean {
        return true
    }

    fun updateChatListVisibility() {
        if (isChatListVisible()) {
            binding.messageList.visibility = View.VISIBLE
        } else {
            binding.messageList.visibility = View.GONE
        }
    }

    /**
     * Toggles the recording view's visibility and the container margin that leaves room for it.
     */
    fun setChatComposerVisible(showChatComposer: Boolean) {
        if (showChatComposer) {
            binding.recordingView.visibility = View.VISIBLE
        } else {
            binding.recordingView.visibility = View.GONE
        }
        setComposerVisible(showChatComposer)
    }

    /**
     * No courier gives false. Otherwise: button shown and chat open gives true; button hidden and
     * chat open gives chatAllowed; chat disabled gives false whatever the button.
     */
    fun isChatEnabled(): Boolean {
        if (!hasCourier) {
            return false
        }
        val chatEnabled = orderDetail.order?.details?.messages?.showChatButton ?: false
        val chatClosed = orderDetail.order?.details?.messages?.disableChat ?: false
        var result = false
        if (chatEnabled && !chatClosed) {
            result = true
        } else if (!chatEnabled && !chatClosed) {
            result = chatAllowed
        }
        return result
    }

    fun setChatAllowed(allowed: Boolean) {
        chatAllowed = allowed
    }

    /**
     * Explains why recording needs permission; its settings button opens this app's system
     * settings page.
     */
    fun showAudioPermissionDialog() {
        val msg = activity.resources.getString(R.string.lbl_audio_record_permission_dialog)
        DialogUtils.showConfigurableDialog(
            activity,
            msg,
            activity.resources.getString(R.string.app_name),
            true,
            { openAppSettings(1000) },
            activity.getString(R.string.lbl_settings), Int.MAX_VALUE, null
        )
    }

    /**
     * Register and unregister calls should come in pairs; adding the same listener twice would
     * report each touch twice.
     */
    fun registerScrollListener(isRegister: Boolean) {
        if (isRegister) {
            binding.messageList.addOnItemTouchListener(scrollListener)
        } else {
            binding.messageList.removeOnItemTouchListener(scrollListener)
        }
    }

    /**
     * Shows or hides the partner's typing row on the main thread and loads the partner's picture
     * when shown. After the next layout, it sets the list's bottom padding to the row's height, or
     * 0 when hidden, so the row does not cover the last message. It scrolls to the bottom only
     * when the second-to-last row was the last visible one.
     */
    fun updateTypingIndicator(isVisible: Boolean) {
        Utils.runOnUiThread {
            binding.typingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            val typingUserName = if (isBuyer) courierName else buyerName
            // The typing row shows the typer's picture (UserPicLoader), loaded once the row is laid out.
            if (isVisible) ViewLayoutWaiter(binding.typingPic).whenLaidOut(UserPicLoader(this, typingUserPic))
            ViewLayoutWaiter(rootView).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
                override fun onReady() {
                    val typingContainerHeight = if (binding.typingLayout.visibility == View.VISIBLE) {
                        binding.typingLayout.height
                    } else {
                        0
                    }
                    binding.messageList.setPadding(
                        binding.messageList.paddingLeft,
                        binding.messageList.paddingTop,
                        binding.messageList.paddingRight,
                        typingContainerHeight
                    )
                    if (messages.size > 1) {
                        // The last visible index is compared to the second-to-last row; any other position
                        // leaves the scroll unchanged.
                        if (layoutManager!!.findLastVisibleItemPosition() == messages.size - 2) {
                            scrollToBottom()
                        }
                    }
                }
            })
        }
    }

    /**
     * Repeats the padding and auto-scroll step of updateTypingIndicator for the current
     * visibility, without changing it.
     */
    fun adjustChatPadding() {
        ViewLayoutWaiter(rootView).whenLaidOut(object : ViewLayoutWaiter.LayoutReadyCallback {
            override fun onReady() {
                val typingLayout = binding.typingLayout
                val typingContainerHeight = if (typingLayout.visibility == View.VISIBLE) {
                    binding.typingLayout.height
                } else {
                    0
                }
                binding.messageList.setPadding(
                    binding.messageList.paddingLeft,
                    binding.messageList.paddingTop,
                    binding.messageList.paddingRight,
                    typingContainerHeight
                )
                if (messages.size > 1) {
                    if (layoutManager!!.findLastVisibleItemPosition() == messages.size - 2) {
                        scrollToBottom()
                    }
                }
            }
        })
    }

    /**
     * Maps an incoming status to the ChatStatus ordinals this class also sends: COMPOSING or
     * RECORDING shows the row, either paused value hides it, and other values are only logged. A
     * missing "status" reads as 0, the Bundle.getInt default. Padding is then recomputed in every
     * case with extras.
     */
    fun handleIncomingTyping(pb: Intent?) {
        if (pb != null) {
            val extras = pb.extras
            if (extras != null) {
                val status = extras.getInt("status")
                if (status == ChatStatus.COMPOSING.ordinal || status == ChatStatus.RECORDING.ordinal) {
                    showTypingIndicatorAndRefresh()
                } else if (status == ChatStatus.COMPOSING_PAUSED.ordinal || status == ChatStatus.RECORDING_PAUSED.ordinal) {
                    hideTypingIndicator()
                } else {
                    Logger.debug("Unknown typing status: $status")
                }
                adjustChatPadding()
                return
            }
        }
        Logger.debug("Intent or intent extras are null, unable to set typing status.")
    }

    private fun showOptionMenu() {
        val optionMenuItems = buildOptionMenuItems()
        val optionMenuDialog = ChatOptionMenuDialogFragment.newInstance(optionMenuItems)
        optionMenuDialog.show(getHostActivity().supportFragmentManager, "ChatHelper")
        optionMenuDialog.setListener(object : ChatOptionMenuDialogFragment.OptionListener {
            override fun onOptionSelected(itemId: Int) {
                // Choose Photo goes to onPickImage and Share Location to onShareLocation, each
                // closing the dialog. Any other id leaves it open.
                if (itemId != R.id.action_Choose_Photo) {
                    if (itemId == R.id.action_share_location) {
                        listener?.onShareLocation()
                        optionMenuDialog.dismiss()
                    }
                } else {
                    listener?.onPickImage()
                    optionMenuDialog.dismiss()
                }
            }

            override fun onCancel() {
                optionMenuDialog.dismiss()
            }
        })
    }

    /**
     * Builds the option menu list with Choose Photo and Share Location options.
     */
    private fun buildOptionMenuItems(): ArrayList<OptionMenuItemsBean> {
        // Items appear in the order they are added: photo first, then location.
        val optionMenuItems = ArrayList<OptionMenuItemsBean>()
        val x = OptionMenuItemsBean()
        x.id = "pick_image"
        x.title = activity.getString(R.string.menu_choose_photo)
        x.color = "#00BED6"
        x.bgColor = "#FFFFFF"
        optionMenuItems.add(x)
        val y = OptionMenuItemsBean()
        y.id = "share_location"
        y.title = activity.getString(R.string.menu_share_location)
        y.color = "#00BED6"
        y.bgColor = "#FFFFFF"
        optionMenuItems.add(y)
        return optionMenuItems
    }

    /**
     * Tells the chat partner that this order's messages were seen, when the app allows it.
     */
    fun sendTypingStatusIfAllowed() {
        // Does nothing while the app is in the background, so reads are reported only while the
        // chat can be seen.
        if (!DeviceUtils.isAppInForeground()) {
            return
        }
        val userId: String
        if (isBuyer) {
            userId = orderDetail.order?.details?.courier?.id ?: ""
        } else {
            userId = orderDetail.order?.details?.buyer?.id ?: ""
        }
        // Both the partner id and the order id must be non-empty before the read status is sent.
        if (userId.isNotEmpty() && orderIdOrEmpty.isNotEmpty()) {
            PrilariaApp.getInstance().getXmppManager().sendReadStatus(userId, orderIdOrEmpty)
        }
    }

    /**
     * Maps the order's message items in order, replacing each bulleted MENU_ITEM_UPDATE with its
     * split parts. A null item list makes the !! throw. Date, time and margin fields are not set
     * here; updateMessageDecorations computes them for a list.
     */
    fun getChatMessages(orderDetail: BuyerOrderDetailQuery.Data): ArrayList<Messages> {
        val list = orderDetail.order?.details?.messages?.items
        val chatMessages = ArrayList<Messages>()
        for (item in list!!) {
            val message = Messages().mapTo(item)
            if (message.type == "MENU_ITEM_UPDATE" && message.msgContent.contains("U+2022", false)) {
                chatMessages.addAll(splitBulletMessage(message))
                continue
            }
            chatMessages.add(message)
        }
        return chatMessages
    }

    /**
     * Compares only against the newest entry's messageId, so an older repeat is not caught.
     */
    private fun isLastMessage(messageId: String): Boolean {
        if (messages.size > 0) {
            if (messageId == messages[messages.size - 1].messageId) {
                return true
            }
        }
        return false
    }

    /**
     * Public wrapper giving the host the same newest-message check.
     */
    fun isLastMessageId(id: String): Boolean = isLastMessage(id)
}
