/*
 * Binds a list of chat Messages into one universal row layout. For each message it chooses which
 * parts show: title, description, text, system feedback card, actions, image or location, audio,
 * or order status. It also shapes and colours the bubble by sender. onBindViewHolder calls a fixed
 * run of bind helpers, and later ones override visibility set by earlier ones. Voice notes play
 * through the shared AudioFocusManager. Each message's audioState in the shared list records which
 * row is playing, and callbacks find that row by scanning for the first PLAYING or PAUSED entry.
 * Audio files and buyer or courier pictures come from audioSession, so setViewModel must run
 * before those work.
 */
package com.prilaria.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.prilaria.R
import com.prilaria.bean.chatMessages.AudioState
import com.prilaria.bean.chatMessages.MessageErrorState
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.currency.CurrencyFormatter
import app.common.ImageLoader
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import go.AudioDownloader
import io.DownloadCallback
import ko.DownloadResponse
import lo.DownloadRequestInfo
import java.io.File
import app.graphql.BuyerOrderDetailQuery
import app.extensions.setGone
import app.extensions.setVisible
import audio.AudioFileUtils
import audio.AudioFocusManager
import com.google.android.material.shape.CornerFamily

/**
 * The adapter keeps the caller's list object itself, not a copy. The audioState, currentValue and
 * audioFileExist changes made here are therefore visible to the caller, and any change the caller
 * makes must be followed by a notify call. mContext must be an Activity, because loadImage and
 * loadProfileImage cast it.
 */
class MessagesAdapter(
    dataList: ArrayList<Messages>,
    mContext: Context,
    mLinearLayoutManager: LinearLayoutManager
) : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {
    private val messages = dataList
    /**
     * Stays null until setListener is called, and every use checks for null first, so row events
     * are dropped until a listener is set.
     */
    private var listener: OnMessageActionListener? = null
    private val context = mContext
    private val layoutManager = mLinearLayoutManager
    private val chatUtils = Utils(mContext)

    /**
     * Supplies the order id for audio folders and the buyer and courier profile pictures; it stays
     * null until setViewModel is called.
     */
    var audioSession: BuyerOrderDetailQuery.Data? = null
    /**
     * Waits for a view's pre-draw size so that image requests ask for exactly the size the view is
     * laid out at.
     */
    private val imageLoader: ViewSizeHelper = ViewSizeHelper()
    /**
     * Gives the download callback's anonymous object access to the adapter's context.
     */
    val context10: Context
        get() = this.context

    /**
     * Public access to the adapter's single playback callback instance, the same one passed to
     * AudioFocusManager.play.
     */
    val playbackCallbackValue: AudioFocusManager.PlaybackCallback
        get() = playbackCallback


    /**
     * Moves the row at index one step through PLAYING → PAUSED → PLAYING, or starts it from IDLE.
     * A row in any other state, such as DOWNLOADING, matches no branch and nothing happens. iv is
     * the row's play/pause icon, changed at once instead of waiting for a rebind.
     */
    private fun togglePlayback(audioPath: String, index: Int, iv: ImageView) {
        val messageObj = messages.get(index)

        // STATE 1 — PLAYING → PAUSE
        if (messageObj.audioState == AudioState.PLAYING.ordinal) {
            iv.setImageResource(R.drawable.icon_chat_audio_play_white)
            AudioFocusManager.pause()
            // The player position is saved so that bindAudioState can show the elapsed time and
            // seek position while the row is paused.
            messageObj.currentValue = AudioFocusManager.getPlayer().currentPosition
            messageObj.audioState = AudioState.PAUSED.ordinal
            // The rebind redraws the row in its paused layout, with the seek bar enabled at the
            // saved position.
            notifyItemChanged(index)
            messages.set(index, messageObj)
        } else if (messageObj.audioState == AudioState.PAUSED.ordinal) {
            // STATE 2 — PAUSED → RESUME
            if (listener != null) listener!!.onAudioStopped()
            iv.setImageResource(R.drawable.ic_chat_audio_pause)
            iv.contentDescription = iv.context.getString(R.string.lbl_pause_recording)
            AudioFocusManager.resume()
            messageObj.audioState = AudioState.PLAYING.ordinal
            messages.set(index, messageObj)
        } else if (messageObj.audioState == AudioState.IDLE.ordinal) {
            // STATE 3 — IDLE → PLAY NEW AUDIO
            if (listener != null) listener!!.onAudioStopped()
            iv.setImageResource(R.drawable.ic_chat_audio_pause)
            iv.contentDescription = iv.context.getString(R.string.lbl_pause_recording)

            // The state is set before playback starts, so progress callbacks can find this row
            // through updatePlayedAudioProgress. If play throws, the exception is printed and the
            // row returns to IDLE.
            messageObj.audioState = AudioState.PLAYING.ordinal
            messages.set(index, messageObj)
            try {
                // Passing the adapter's callback sends progress ticks and stop events back to this
                // adapter.
                AudioFocusManager.play(audioPath, playbackCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                messageObj.audioState = AudioState.IDLE.ordinal
                // The rebind also puts back the play icon that was swapped for the pause icon
                // above.
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Removes the grey tint that bindSentStatus puts on unsent messages. Holders are recycled, so
     * a sent message must not keep that tint.
     */
    private fun clearTick(ivTick: ImageView) {
        ivTick.setColorFilter(null)
        ivTick.clearColorFilter()
    }

    /**
     * Row events sent to the host; the positions are adapter positions.
     */
    interface OnMessageActionListener {
        /**
         * childPosition is the action's index, read from the action row's tag; parentPosition is
         * the message's adapter position at click time.
         */
        fun onActionClicked(childPosition: Int, parentPosition: Int)
        fun onMessageClicked(position: Int)
        fun onRetryClicked(position: Int)
        fun onImageClicked(position: Int)
        fun onAudioStopped()
    }

    /**
     * Puts a MaterialShapeDrawable behind linear, filled with color. color must parse with
     * Color.parseColor, which throws IllegalArgumentException otherwise. The top corners are
     * rounded only for a system message that has feedback. Own messages round the bottom-right
     * corner and others the bottom-left; the two swap when AppPrefs.isArabic.
     */
    private fun applyBubbleBackground(
        linear: LinearLayout,
        color: String,
        messageObj: Messages
    ) {
        val isOwn = isOwnMessage(messageObj)

        val topStart = 0f
        val topEnd = bubbleRadius

        val leftTop = if (isOwn) topStart else topEnd
        val rightTop = if (isOwnMessage(messageObj)) topEnd else topStart

        // Example: an own message with Arabic off gives leftTop = 0 and rightTop = bubbleRadius,
        // so bottom-left is square and bottom-right is rounded by 8dp. With Arabic on, the two
        // swap.
        val shapeModel = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, if (!messageObj.isSystemFeedbackEmpty && messageObj.isSystem) bubbleRadius else 0f)
            .setTopRightCorner(CornerFamily.ROUNDED, if (!messageObj.isSystemFeedbackEmpty && messageObj.isSystem) bubbleRadius else 0f)

            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) rightTop else leftTop)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) leftTop else rightTop)
            .build()

        val shapeDrawable = MaterialShapeDrawable(shapeModel).apply {
            // No corner radius needed here, it's in the shapeModel
            this.fillColor = (createTintList(Color.parseColor(color)))
        }

        ViewCompat.setBackground(linear, shapeDrawable)
    }

    /**
     * Rebuilds the action rows on every bind. The holder may be recycled, so the old rows are
     * removed first; otherwise actions from earlier messages would pile up.
     */
    private fun setupActions(
        messageObj: Messages,
        holder: MessageViewHolder,
    ) {

        if (messageObj.actions != null && !messageObj.actions.isEmpty()) {
            holder.actionsLayout.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(context)
            holder.actionsLayout.removeAllViews()
            // Each action gets a freshly inflated row_chat_action view, so the enabled flag and
            // alpha set below never carry over from another message.
            for (loop in 0 until messageObj.actions.size) {
                val layoutInflate: View =
                    inflater.inflate(R.layout.row_chat_action, null)
                val actionTextView = layoutInflate.findViewById<TextView>(R.id.tvAction)!!
                val llActionRowMain: ConstraintLayout =
                    layoutInflate.findViewById(R.id.llActionRowMain)!!
                actionTextView.text = messageObj.actions.get(loop).label
                // The tag holds the action's index, which the click handler reads back as
                // childPosition.
                llActionRowMain.tag = loop
                // The message position is read when the click happens, so it reflects the row's
                // current place even if items moved after binding.
                llActionRowMain.setOnClickListener { view ->
                    listener?.onActionClicked(
                        view.tag as Int,
                        holder.bindingAdapterPosition
                    )
                }
                // A disabled action is faded to 30% alpha and marked not enabled.
                if (!messageObj.actions.get(loop).isEnable) {
                    llActionRowMain.isEnabled = false
                    llActionRowMain.alpha = 0.3f
                }

                holder.actionsLayout.addView(layoutInflate)
            }

            // Image and location rows get strokeWidth padding on the left, top and right only, so
            // the image sits inside the card's stroke. The bottom edge faces the actions and gets
            // none.
            if (messageObj.isLocationType || messageObj.isImageType) {
                holder.imageView.setPadding(
                    strokeWidth,
                    strokeWidth,
                    strokeWidth,
                    0
                )
            }
        } else {
            holder.actionsLayout.visibility = View.GONE
        }


    }

    /**
     * Looks up every view of row_chat_universal once per holder. Each lookup uses !!, so the
     * layout must contain every id, or building the holder throws NullPointerException.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardRoot: MaterialCardView = itemView.findViewById(R.id.mcvMain)!!
        val leftInfo: LinearLayout = itemView.findViewById(R.id.llMsgInfoLeft)!!
        val rightInfo: LinearLayout = itemView.findViewById(R.id.llMsgInfoRight)!!
        val timeLeftView: TextView = itemView.findViewById(R.id.tvTime)!!
        val tryAgainLayout: LinearLayout = itemView.findViewById(R.id.llTryAgain)!!
        val timeRightView: TextView = itemView.findViewById(R.id.tvTimeRight)!!
        val profilePicRight: ShapeableImageView =
            itemView.findViewById(R.id.ivProfilePicRight)!!
        val profilePicLeft: ShapeableImageView = itemView.findViewById(R.id.ivProfilePic)!!
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)!!
        val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)!!

        // Order Status Card
        val orderStatusCard: MaterialCardView = itemView.findViewById(R.id.mcvOrderStatus)!!

        val contentView: TextView = itemView.findViewById(R.id.tvContent)!!
        /**
         * Records the content view's padding as inflated, so bindDescriptionVisibility can restore
         * it after changing it for one kind of message.
         */
        val contentPadding = intArrayOf(
            contentView.paddingLeft,
            contentView.paddingTop,
            contentView.paddingRight,
            contentView.paddingBottom
        )
        val contentLayout: LinearLayout = itemView.findViewById(R.id.llContent)!!


        val additionalInfoLayout: LinearLayout =
            itemView.findViewById(R.id.llAdditionalInfo)!!

        val infoTitleView: TextView = itemView.findViewById(R.id.tvInfoTitle)!!
        val infoIconView: ImageView = itemView.findViewById(R.id.ivInfoIcon)!!
        val infoDescView: TextView = itemView.findViewById(R.id.tvInfoDesc)!!


        val tickIconView: ImageView = itemView.findViewById(R.id.ivTick)!!
        val dateView: TextView = itemView.findViewById(R.id.tvDate)!!
        val imageLocationLayout: FrameLayout =
            itemView.findViewById(R.id.llImageLocationMain)!!
        val audioLayout: ConstraintLayout = itemView.findViewById(R.id.llAudioMain)!!
        val imageView: ShapeableImageView = itemView.findViewById(R.id.ivImage)!!
        val loadProgress: ProgressBar = itemView.findViewById(R.id.pbLoad)!!


        val playPauseLayout: FrameLayout = itemView.findViewById(R.id.flPlayPause)!!
        val playPauseIcon: ImageView = itemView.findViewById(R.id.ivAudioPlayPause)!!
        val audioSeekBar: SeekBar = itemView.findViewById(R.id.sbAudioPlay)!!
        val durationView: TextView = itemView.findViewById(R.id.tvDuration)!!
        val audioLoader: ProgressBar = itemView.findViewById(R.id.pbAudioPlayer)!!

        val baseSpace: Space = itemView.findViewById(R.id.spBase)!!
        val titleSpace: Space = itemView.findViewById(R.id.spTitle)!!
        val descriptionSpace: Space = itemView.findViewById(R.id.spDescription)!!


        val billLayout: LinearLayout = itemView.findViewById(R.id.llBill)!!
        val billTitleView: TextView = itemView.findViewById(R.id.tvBillTitle)!!
        val billDetailLayout: LinearLayout = itemView.findViewById(R.id.llBillDetail)!!
        val vatDetailsView: TextView = itemView.findViewById(R.id.tvVatDetails)!!


        val actionsLayout: LinearLayout = itemView.findViewById(R.id.llActions)!!
        val tryAgainProgress: ProgressBar = itemView.findViewById(R.id.pbTrayAgain)!!

        /**
         * Assigned in bindProfile only when a profile URL exists, and read only inside the size
         * callback that bindProfile starts after assigning it.
         */
        lateinit var builderProfile: ImageLoader.Builder
        /**
         * Built once per holder and tied to imageView; it is reused for every image and location
         * load in this row.
         */
        val builderImage: ImageLoader.Builder = ImageLoader.with(imageView)
        val mainContainer: LinearLayout = itemView.findViewById(R.id.llMainContainer)!!

        // Order Status Layout
        val orderStatusLayout: ConstraintLayout = itemView.findViewById(R.id.cvOrderStatus)!!
        val statusView: TextView = itemView.findViewById(R.id.tvStatus)!!
        val statusTimeView: TextView = itemView.findViewById(R.id.tvStatusTime)!!

        val itemIconView: ImageView = itemView.findViewById(R.id.chat_item_icon)!!
    }

    /**
     * prepareAudioFile runs first and sets blue or grey colouring from the file check. The state
     * then decides the text, progress, whether the seek bar is enabled, and the icon. Progress is
     * the share of the note already played: currentValue 5000 with totalDuration 20 gives 5000 ×
     * 100 / 20000 = 25. A state value that matches no branch leaves the controls as the recycled
     * holder had them.
     */
    private fun bindAudioState(holder: MessageViewHolder, messageObj: Messages) {
        prepareAudioFile(holder, messageObj)
        when (messageObj.audioState) {
            AudioState.PLAYING.ordinal -> {
                setAudioControls(
                    holder,
                    FormatUtils.formatDuration(messageObj.currentValue.toDouble()),
                    (messageObj.currentValue * 100 / (messageObj.totalDuration * 1000)).toInt(),
                    true,
                    View.VISIBLE,
                    View.INVISIBLE,
                    R.drawable.ic_chat_audio_pause
                )
                holder.durationView.contentDescription =
                    FormatUtils.formatDurationVerbose(messageObj.currentValue.toDouble())
                holder.playPauseIcon.contentDescription =
                    context.getString(R.string.lbl_pause_recording)
            }

            AudioState.PAUSED.ordinal -> {
                setAudioControls(
                    holder,
                    FormatUtils.formatDuration(messageObj.currentValue.toDouble()),
                    (messageObj.currentValue * 100 / (messageObj.totalDuration * 1000)).toInt(),
                    true,
                    View.VISIBLE,
                    View.INVISIBLE,
                    R.drawable.icon_chat_audio_play_white
                )
                holder.durationView.contentDescription =
                    FormatUtils.formatDurationVerbose(messageObj.currentValue.toDouble())
                holder.playPauseIcon.contentDescription =
                    context.getString(R.string.lbl_play_recording)
            }

            // An idle row shows the full length, an empty disabled seek bar and the play icon.
            AudioState.IDLE.ordinal -> {
                setAudioControls(
                    holder,
                    FormatUtils.formatDuration((messageObj.totalDuration * 1000).toDouble()),
                    0,
                    false,
                    View.VISIBLE,
                    View.INVISIBLE,
                    R.drawable.icon_chat_audio_play_white
                )
                holder.durationView.contentDescription =
                    FormatUtils.formatDurationVerbose((messageObj.totalDuration * 1000).toDouble())
            }

            // While downloading, the play button is hidden and the spinner shows. Own messages are
            // also greyed out.
            AudioState.DOWNLOADING.ordinal -> {
                if (isOwnMessage(messageObj)) {
                    setAudioDisabled(holder)
                }
                setAudioControls(
                    holder,
                    FormatUtils.formatDuration((messageObj.totalDuration * 1000).toDouble()),
                    0,
                    false,
                    View.INVISIBLE,
                    View.VISIBLE,
                    R.drawable.icon_chat_audio_play_white
                )
                holder.durationView.contentDescription =
                    FormatUtils.formatDurationVerbose((messageObj.totalDuration * 1000).toDouble())
            }
        }
    }

    /**
     * Resets stroke, shape and padding first, because the holder may still carry another message's
     * style. A system message with feedback takes both its stroke and its fill from the feedback's
     * colour strings. isSystem is checked before isAdmin, so a message that is both gets system
     * styling. An admin message gets a sky blue stroke on white. Any other message is filled by
     * sender, and gets a same-colour stroke only when its bubble has no title, description,
     * feedback or actions.
     */
    @SuppressLint("Range")
    private fun applyBubbleStyle(messageObj: Messages, holder: MessageViewHolder) {
        holder.cardRoot.strokeColor =
            ContextCompat.getColor(context, R.color.transparent)
        holder.cardRoot.strokeWidth = 0
        applyCardShape(holder.cardRoot, messageObj)
        holder.cardRoot.setContentPadding(0, 0, 0, 0)
        when {
            messageObj.isSystem -> {
                if (!messageObj.isSystemFeedbackEmpty) {
                    holder.cardRoot.strokeColor =
                        Color.parseColor(messageObj.systemFeedback!!.borderColor)
                    holder.cardRoot.strokeWidth = strokeWidth
                    holder.cardRoot.setCardBackgroundColor(
                        Color.parseColor(messageObj.systemFeedback!!.bgColor)
                    )
                }
            }

            messageObj.isAdmin -> {
                holder.cardRoot.strokeColor =
                    ContextCompat.getColor(context, R.color.sky_blue_color)
                holder.cardRoot.strokeWidth = strokeWidth
                holder.cardRoot.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            }

            else -> {
                if (isBubbleEmpty(messageObj)) {
                    holder.cardRoot.strokeWidth = strokeWidth
                    holder.cardRoot.strokeColor =
                        if (isOwnMessage(messageObj)) ContextCompat.getColor(context, R.color.bg_chat_own_msg) else
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )

                }
                if (isOwnMessage(messageObj)) {
                    holder.cardRoot.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.bg_chat_own_msg)
                    )
                } else {
                    holder.cardRoot.setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    /**
     * Rounds both top corners of the card. The bottom corners follow the same sender and Arabic
     * rule as applyBubbleBackground. The builder starts from the card's current model, so its
     * other shape settings are kept.
     */
    private fun applyCardShape(
        cardView: MaterialCardView,
        messageObj: Messages
    ) {
        val isOwn = isOwnMessage(messageObj)

        val topStart = 0f
        val topEnd = bubbleRadius

        val leftTop = if (isOwn) topStart else topEnd
        val rightTop = if (isOwnMessage(messageObj)) topEnd else topStart


        val shapeModel = cardView.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, bubbleRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, bubbleRadius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) rightTop else leftTop)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) leftTop else rightTop)
            .build()
        cardView.shapeAppearanceModel = shapeModel
    }

    /**
     * Shows the time on the side that matches the sender. For an own message, the content
     * description also says whether the message was read.
     */
    private fun bindTimeAndStatus(messageObj: Messages, holder: MessageViewHolder) {
        if (isOwnMessage(messageObj)) {
            holder.rightInfo.visibility = View.VISIBLE
            holder.leftInfo.visibility = View.GONE
            holder.timeRightView.text = messageObj.messageTime
            holder.rightInfo.contentDescription = buildReadDescription(messageObj)
        } else {
            holder.rightInfo.visibility = View.GONE
            holder.leftInfo.visibility = View.VISIBLE
            holder.timeLeftView.text = messageObj.messageTime
            holder.leftInfo.contentDescription = formatMessageTime(messageObj)
        }

        if (messageObj.isDateVisible) {
            holder.dateView.visibility = View.VISIBLE
            holder.dateView.text = messageObj.messageDate
        } else {
            holder.dateView.visibility = View.GONE
        }

        // Only the right-side time is recoloured. ERROR offers the try-again button, RETRYING
        // shows a spinner instead, and any other state hides both.
        when (messageObj.errorState) {
            MessageErrorState.ERROR -> {
                holder.timeRightView.setTextColor(ContextCompat.getColor(context, R.color.red_lite_3))
                holder.tryAgainLayout.visibility = View.VISIBLE
                holder.tryAgainProgress.visibility = View.GONE
            }

            MessageErrorState.RETRYING -> {
                holder.timeRightView.setTextColor(ContextCompat.getColor(context, R.color.red_lite_3))
                holder.tryAgainLayout.visibility = View.GONE
                holder.tryAgainProgress.visibility = View.VISIBLE
            }

            else -> {
                holder.timeRightView.setTextColor(ContextCompat.getColor(context, R.color.text_color_7b))
                holder.tryAgainLayout.visibility = View.GONE
                holder.tryAgainProgress.visibility = View.GONE

            }
        }
    }

    private fun bindDescription(messageObj: Messages, holder: MessageViewHolder) {
        if (!TextUtils.isEmpty(messageObj.description)) {
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = Utils.toDisplayText(messageObj.description)
        } else {
            holder.descriptionView.visibility = View.GONE
        }
    }

    /**
     * The cast needs cardRoot's parent to be a LinearLayout, or it throws ClassCastException. Own
     * messages go to the end side, others to the start side.
     */
    private fun applyBubbleLayoutGravity(messageObj: Messages, holder: MessageViewHolder) {
        val params = holder.cardRoot.layoutParams as LinearLayout.LayoutParams
        params.gravity = if (isOwnMessage(messageObj)) {
            Gravity.END

        } else {
            Gravity.START
        }

        holder.cardRoot.layoutParams = params
    }

    /**
     * Each bind replaces the row's listeners, and they capture this bind's position and
     * messageObj.
     */
    private fun setupClickListeners(
        position: Int,
        messageObj: Messages,
        holder: MessageViewHolder
    ) {

        // Bubble click - handled via the content layout
        holder.contentLayout.setOnClickListener {
            if (messageObj.isImageType) {
                listener?.onImageClicked(position)
            } else {
                listener?.onMessageClicked(position)
            }
        }

        // A new seek listener is bound to this message on each bind, so drags seek using this
        // message's duration.
        holder.audioSeekBar.setOnSeekBarChangeListener(AudioSeekListener(messageObj,this))

        // Audio Layout Click - Play/Pause
        holder.playPauseLayout.setOnClickListener {
            // Tapping an idle row first resets whichever other row is PLAYING or PAUSED to IDLE
            // and rebinds it, so only one row holds an active state.
            if (messageObj.audioState == AudioState.IDLE.ordinal) {
                playbackCallback.onPlaybackStopped()
            }
            // The flag picks the folder for the other party's audio, the same one downloadAudio
            // uses.
            val file = getAudioFile(position, !isOwnMessage(messageObj))
            // Play the local file if it exists, otherwise download it
            if (file != null && file.exists()) {
                // Play Audio
                togglePlayback(file.absolutePath, position, holder.playPauseIcon)

            } else {
                // Stop Currently Playing Audio
                AudioFocusManager.stop()
                // download Audio File
                downloadAudio(position, !isOwnMessage(messageObj))
            }

        }

        // Complaint message click
        if (messageObj.isSystem && messageObj.isComplaintType) {
            // A complaint message only logs an info event, with this adapter and the host class
            // name as source plus the orderId. The listener is not called.
            holder.cardRoot.setOnClickListener {
                val sentryErrorReporter = SentryErrorReporter()
                sentryErrorReporter.logInfo(
                    "Complaint Message Clicked",
                    mapOf(
                        Pair("source", "MessagesAdapter, " + context.javaClass.simpleName)
                    ),
                    mapOf(
                        Pair("orderId", messageObj.orderId)
                    )
                )

            }

        }
        // Reports the bind-time position to the listener, which then handles the resend.
        holder.tryAgainLayout.setOnClickListener { listener?.onRetryClicked(position) }


    }

    /**
     * Rounds the image's top corners only when there is no title and no description, so the image
     * is at the top of the bubble. The sender-side bottom corner is rounded only when isMsgContent
     * is true and there is no feedback and no action; otherwise every bottom corner is square.
     * Example: an own message with isMsgContent, no feedback, no actions and Arabic off gets a
     * rounded bottom-right corner only.
     */
    private fun applyImageShape(messageObj: Messages, imageView: ShapeableImageView) {
        val topStart =
            if (messageObj.isTitleEmpty && messageObj.isDescEmpty) bubbleRadius else 0f
        val topEnd = if (messageObj.isMsgContent && (messageObj.isSystemFeedbackEmpty && messageObj.isActionEmpty))
            bubbleRadius
        else
            0f

        val isOddMessage = isOwnMessage(messageObj)
        val leftTop = if (isOddMessage) 0f else topEnd
        val rightTop = if (isOwnMessage(messageObj)) topEnd else 0f

        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topStart)
            .setTopRightCorner(CornerFamily.ROUNDED, topStart)
            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) rightTop else leftTop)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) leftTop else rightTop)
            .build()
    }

    /**
     * This runs after bindSystemFeedbackCard. Actions take priority: the actions block gets a
     * white shaped background. Otherwise the feedback block's flat colour is replaced by a shaped
     * one in the same colour.
     */
    private fun bindSystemFeedback(holder: MessageViewHolder, messageObj: Messages) {
        if (messageObj.actions.size > 0) {
            applyBubbleBackground(holder.actionsLayout, "#FFFFFF", messageObj)
        } else if (!messageObj.isSystemFeedbackEmpty) {
            applyBubbleBackground(
                holder.additionalInfoLayout,
                messageObj.systemFeedback!!.bgColor!!,
                messageObj
            )
        }

    }

    /**
     * Hides every media block and shows contentLayout, then reveals the one block that matches the
     * type. contentLayout stays visible only for image, location, audio and bill messages.
     */
    private fun bindContent(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {

        ViewUtils.setVisibilityFlag(
            false,
            holder.imageLocationLayout,
            holder.audioLayout,
            holder.billLayout,
            holder.loadProgress
        )
        ViewUtils.setVisibilityFlag(true, holder.contentLayout)

        if (messageObj.isImageType) {
            holder.imageLocationLayout.visibility = View.VISIBLE
            // The spinner stays until GlideImageListener hides it, on success or on failure.
            if (!messageObj.isImageLoaded) {
                holder.loadProgress.visibility = View.VISIBLE
            }
            applyImageShape(messageObj, holder.imageView)
            if (!TextUtils.isEmpty(messageObj.mediaInfo.mediaUrl)) {
                // The load waits for the laid-out size, so the request matches the view and not
                // the image's full size.
                imageLoader.waitForPreDrawSize(
                    holder.imageView,
                    object : ViewSizeHelper.SizeCallback {
                        override fun onSizeReady(size: ViewSizeHelper.Size) {
                            loadImage(
                                holder.builderImage,
                                messageObj.mediaInfo.mediaUrl,
                                holder.loadProgress,
                                size.height,
                                size.width
                            )

                        }
                    }
                )
            }


        } else if (messageObj.isLocationType) {
            applyImageShape(messageObj, holder.imageView)

            holder.imageLocationLayout.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            // A location message shows a local drawable through the same sized load path. No URL
            // is needed.
            imageLoader.waitForPreDrawSize(
                holder.imageView,
                object : ViewSizeHelper.SizeCallback {
                    override fun onSizeReady(size: ViewSizeHelper.Size) {
                        loadImage(
                            holder.builderImage,
                            R.drawable.bg_bot_location,
                            holder.loadProgress,
                            size.height,
                            size.width
                        )
                    }
                })
        } else if (messageObj.isAudioType) {
            // The full length is shown first; bindAudioState then overwrites it for PLAYING and
            // PAUSED rows.
            holder.audioLayout.visibility = View.VISIBLE
            holder.durationView.text =
                FormatUtils.formatDuration((messageObj.totalDuration * 1000).toDouble())
            bindAudioState(holder, messageObj)
        } else if (!messageObj.isBillType) {
            // Hide content if not a bill
            holder.contentLayout.visibility = View.GONE
        }
    }

    /**
     * Message text goes through the currency spannable with HTML support on.
     */
    private fun bindMessageText(messageObj: Messages, holder: MessageViewHolder) {
        if (!TextUtils.isEmpty(messageObj.msgContent)) {
            holder.contentView.text =
                CurrencyFormatter.buildCurrencySpannable(context, messageObj.msgContent, supportHtml = true)
            holder.contentView.visibility = View.VISIBLE
        } else {
            holder.contentView.visibility = View.GONE
        }
        // The description copies the text even when the view is hidden, so it may hold the
        // previous message's text.
        holder.contentView.contentDescription = holder.contentView.text
    }

    /**
     * This runs near the end of binding, so for an order status message it hides the bubble and
     * both time blocks that earlier steps showed, and shows a compact status row. Otherwise only
     * the status row is hidden and the card shown; the time blocks stay as earlier steps set them.
     */
    private fun bindOrderStatus(messageObj: Messages, holder: MessageViewHolder) {
        if (messageObj.isOrderStatusIndicator) {
            ViewUtils.setVisibilityFlag(
                false,
                holder.cardRoot,
                holder.leftInfo,
                holder.rightInfo
            )
            ViewUtils.setVisibilityFlag(true, holder.orderStatusLayout)

            holder.statusView.text = CurrencyFormatter.buildCurrencySpannable(
                context,
                messageObj.msgContent,
                )
            holder.statusTimeView.text = messageObj.messageTime
        } else {
            ViewUtils.setVisibilityFlag(false, holder.orderStatusLayout)
            ViewUtils.setVisibilityFlag(true, holder.cardRoot)
        }
    }

    /**
     * audioFileExist = 1 is cached on the message, so later binds skip the file check. The row
     * then gets the blue, playable look.
     */
    private fun setAudioReady(holder: MessageViewHolder) {
        messages.get(holder.bindingAdapterPosition).audioFileExist = 1
        holder.audioSeekBar.thumb =
            ContextCompat.getDrawable(
                context,
                R.drawable.custom_thumb_seekbar_blue
            )
        holder.audioSeekBar.thumbOffset = 0
        holder.playPauseLayout.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.circle_sky_blue
            )
        holder.durationView.setTextColor(
            ContextCompat.getColor(context, R.color.sky_blue_color)
        )
    }

    /**
     * Shows a double tick for read messages and a single tick otherwise.
     */
    private fun bindReadTick(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        Utils.runSafely {
            holder.tickIconView.setImageResource(
                if (messageObj.read)
                    R.drawable.ic_chat_double_tick
                else
                    R.drawable.ic_chat_single_tick
            )
        }
    }

    /**
     * One callback instance serves every play. It does not know which row started, so each event
     * finds the row by scanning messages.
     */
    private val playbackCallback: AudioFocusManager.PlaybackCallback =
        object : AudioFocusManager.PlaybackCallback {
            override fun onPlaybackProgress(currentPosition: Int) {
                // Updates are skipped while no PLAYING or PAUSED row is laid out on screen.
                val lastPlayIndex: Int = updatePlayedAudioProgress()
                // findViewByPosition returns null when the row is off screen or the index is -1,
                // and the tick is then skipped.
                val itemView = layoutManager.findViewByPosition(lastPlayIndex) ?: return
                val isFromAudioSender = getUpdateProgressForResume(lastPlayIndex)
                val seekBar = findChildViewById(itemView, R.id.sbAudioPlay)
                seekBar.isEnabled = true
                (seekBar as SeekBar).progress =
                    currentPosition * 100 / (messages.get(lastPlayIndex).totalDuration * 1000).toInt()
                updateDurationText(lastPlayIndex, isFromAudioSender, currentPosition.toDouble())
            }

            override fun onPlaybackStopped() {
                // updateStopedValue has already reset the row's position and state; this sets IDLE
                // again and rebinds only when a row was found.
                val lastPlayIndex: Int = updateStopedValue()

                if (lastPlayIndex > -1) {
                    messages.get(lastPlayIndex).setAudioState(AudioState.IDLE.ordinal)
                    notifyItemChanged(lastPlayIndex)
                }
            }
        }

    /**
     * Returns the first PLAYING or PAUSED index, or -1. It relies on at most one row being in
     * either state, which the play and stop paths keep true.
     */
    private fun updatePlayedAudioProgress(): Int {
        // Get Playing or Paused Audio Index
        var lastPlayIndex = -1
        for (loop in 0 until messages.size) {
            //Play-Pause Updates
            if (messages.get(loop).getAudioState() == AudioState.PLAYING.ordinal
                || messages.get(loop).getAudioState() == AudioState.PAUSED.ordinal
            ) {
                lastPlayIndex = loop
                break
            }
        }

        return lastPlayIndex
    }

    /**
     * True when the message at the index was sent by someone other than the current user; -1 gives
     * false.
     */
    private fun getUpdateProgressForResume(lastPlayIndex: Int): Boolean {
        var isFromAudioSender = false
        // Get Playing or Paused Audio Index
        if (lastPlayIndex != -1) {
            isFromAudioSender =
                !messages.get(lastPlayIndex).fromUserId.equals(
                    AppPrefs.userId,
                    ignoreCase = true
                )
        }
        return isFromAudioSender
    }

    /**
     * Unlike updatePlayedAudioProgress, this changes the first PLAYING or PAUSED row: its saved
     * position goes to 0 and its state to IDLE. It returns that index, or -1.
     */
    private fun updateStopedValue(): Int {
        var lastPlayIndex = -1
        for (loop in 0 until messages.size) {
            if (messages.get(loop).getAudioState() == AudioState.PLAYING.ordinal
                || messages.get(loop).getAudioState() == AudioState.PAUSED.ordinal
            ) {
                messages.get(loop).currentValue = 0
                messages.get(loop).setAudioState(AudioState.IDLE.ordinal)
                val isToSetIdle: Boolean =
                    !messages.get(loop).fromUserId.equals(
                        AppPrefs.userId, ignoreCase = true
                    )

                lastPlayIndex = loop
                break
            }
        }

        return lastPlayIndex
    }

    /**
     * audioFileExist is -1 when unchecked, 0 when the file is missing and 1 when present. The disk
     * is checked only while the value is -1. If getAudioFile returns null because there is no base
     * folder, the value stays -1 and the colouring is left as it was. A cached 0 changes only when
     * downloadAudio sets 1.
     */
    private fun prepareAudioFile(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        if (messages.get(holder.bindingAdapterPosition).audioFileExist == -1) {
            val file = getAudioFile(holder.bindingAdapterPosition, !isOwnMessage(messageObj))
            if (file != null) {
                if (!file.exists()) {
                    messages.get(holder.bindingAdapterPosition).audioFileExist = 0
                    setAudioDisabled(holder)
                } else {
                    setAudioReady(holder)
                }
            }
        } else if (messages.get(holder.bindingAdapterPosition).audioFileExist == 0) {
            messages.get(holder.bindingAdapterPosition).audioFileExist = 0
            setAudioDisabled(holder)
        } else if (messages.get(holder.bindingAdapterPosition).audioFileExist == 1) {
            setAudioReady(holder)
        }
    }

    @SuppressLint("Range")
    private fun bindSystemFeedbackCard(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        // Messages the app builds itself (a sent text) carry no systemFeedback; they show as content.
        if (!TextUtils.isEmpty(messageObj.systemFeedback?.title)) {
            holder.contentLayout.visibility = View.GONE
            holder.additionalInfoLayout.visibility = View.VISIBLE

            // For system messages the title, description, text and their spacers are hidden, so
            // only the feedback card shows.
            if (messageObj.isSystem) {
                ViewUtils.setVisibilityFlag(
                    false,
                    holder.titleSpace,
                    holder.descriptionSpace,
                    holder.baseSpace,
                    holder.titleView,
                    holder.contentView,
                    holder.descriptionView
                )

            }

            // Shows the instruction line only when the feedback has an instruction.
            holder.infoIconView.setImageResource(messageObj.systemFeedbackIcon)
            holder.infoTitleView.text =
                Utils.toDisplayText(messageObj.systemFeedback!!.title)
            if (TextUtils.isEmpty(messageObj.systemFeedback!!.instruction)) {
                holder.infoDescView.visibility = View.GONE
            } else {
                holder.infoDescView.visibility = View.VISIBLE
            }
            holder.infoDescView.text =
                Utils.toDisplayText(messageObj.systemFeedback!!.instruction)
            // textColor and bgColor must be colour strings that Color.parseColor accepts, or it
            // throws IllegalArgumentException.
            holder.infoTitleView.setTextColor(Color.parseColor(messageObj.systemFeedback!!.textColor))
            holder.infoDescView.setTextColor(Color.parseColor(messageObj.systemFeedback!!.textColor))

            holder.additionalInfoLayout.setBackgroundColor(
                Color.parseColor(messageObj.systemFeedback!!.bgColor)

            )

        } else {
            holder.additionalInfoLayout.visibility = View.GONE

        }
    }

    /**
     * Sets every audio widget in one call, so each state branch in bindAudioState leaves none from
     * a recycled row.
     */
    private fun setAudioControls(
        holder: MessageViewHolder, formatedDuration: String, progress: Int,
        seekbarEnabled: Boolean, playButtonVisibility: Int, loaderVisibility: Int, button: Int
    ) {
        holder.durationView.text = formatedDuration
        holder.audioSeekBar.progress = progress
        holder.audioSeekBar.isEnabled = seekbarEnabled
        holder.playPauseLayout.visibility = playButtonVisibility
        holder.audioLoader.visibility = loaderVisibility
        holder.playPauseIcon.setImageResource(button)
    }

    /**
     * When no profile picture is shown, the info block on the sender's side is hidden. The
     * container's bottom margin is set from the message; the cast needs mainContainer's
     * layoutParams to be RecyclerView.LayoutParams.
     */
    private fun bindProfile(
        messageObj: Messages, holder: MessageViewHolder,
    ) {
        val params = holder.mainContainer.layoutParams
        if (!messageObj.isShowProfilePic) {
            if (isOwnMessage(messageObj)) ViewUtils.setVisibilityFlag(
                false,
                holder.rightInfo
            ) else ViewUtils.setVisibilityFlag(false, holder.leftInfo)
        }

        (params as RecyclerView.LayoutParams).bottomMargin = messageObj.getBottomMargin()
        holder.mainContainer.layoutParams = params

        val picImageView =
            if (isOwnMessage(messageObj))
                holder.profilePicRight
            else
                holder.profilePicLeft

        val profileUrl = getProfileUrl(messageObj)

        // An empty URL covers the "prilaria" type and missing pictures. Only the "prilaria" type then
        // gets the logo; other types get the placeholder picture.
        if (!TextUtils.isEmpty(profileUrl)) {
            // The builder is rebuilt for each bind, because the picture view it targets depends on
            // the sender's side.
            holder.builderProfile = ImageLoader.with(picImageView)
                .placeholder(R.drawable.hint_userpic)

            imageLoader.waitForPreDrawSize(
                picImageView,
                object : ViewSizeHelper.SizeCallback {
                    override fun onSizeReady(size: ViewSizeHelper.Size) {
                        loadProfileImage(
                            holder.builderProfile,
                            profileUrl,
                            size.height,
                            size.width
                        )
                    }
                })


        } else if (appName.equals(messageObj.thumbImgType, ignoreCase = true)) {
            picImageView.setImageResource(R.drawable.ic_prilaria_chat_logo_new)
        } else {
            picImageView.setImageResource(R.drawable.hint_userpic)
        }


    }

    /**
     * Four state specs all mapped to the same colour, so the list resolves to that colour in every
     * state.
     */
    private fun createTintList(color: Int): ColorStateList {

        val colors = intArrayOf(color, color, color, color)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )
        return ColorStateList(states, colors)
    }


    private fun bindTitle(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {

        if (!TextUtils.isEmpty(messageObj.title)) {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = Utils.toDisplayText(messageObj.title)
        } else {
            holder.titleView.visibility = View.GONE
        }
    }

    /**
     * Error and retry states show a warning icon. An unsent message gets a grey-tinted waiting
     * icon. A sent message has its tint cleared and then gets the read tick.
     */
    private fun bindSentStatus(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {

        when (messageObj.errorState) {

            MessageErrorState.ERROR,
            MessageErrorState.RETRYING -> {
                holder.tickIconView.setImageResource(R.drawable.ic_chat_error_warning)
            }

            else -> {

                if (!messageObj.isSent2Server) {
                    Utils.runSafely {
                        if (messageObj.type.equals(
                                "audio",
                                ignoreCase = true
                            )
                        ) {
                            // Audio messages have their tick opacity set to full while waiting.
                            holder.tickIconView.alpha = 1f
                        }

                        // change icon
                        holder.tickIconView.setColorFilter(
                            ContextCompat.getColor(holder.tickIconView.context, R.color.gray_33)
                        )
                        holder.tickIconView.setImageResource(R.drawable.ic_waiting_grey)
                    }

                } else {
                    clearTick(holder.tickIconView)

                    bindReadTick(messageObj, holder)
                }

            }
        }
    }

    /**
     * Joins the read or sent label with the formatted time, for the own-side content description.
     */
    private fun buildReadDescription(messageObj: Messages): String {
        val sb = StringBuilder()
        if (messageObj.read)
            sb.append(context.getString(R.string.lbl_message_read))
        else
            sb.append(context.getString(R.string.lbl_message_sent))
        sb.append(formatMessageTime(messageObj))
        return sb.toString()
    }

    /**
     * Puts the message time into the time format resource string.
     */
    private fun formatMessageTime(messageObj: Messages): String {
        return String.format(
            context.getString(R.string.lbl_message_time_format),
            messageObj.messageTime
        )
    }


    /**
     * Throws NullPointerException when the view has no child with that id.
     */
    private fun findChildViewById(view: View, id: Int): View {
        return view.findViewById<View>(id)!!
    }

    /**
     * Throws NullPointerException when the row is not laid out or the index is -1. Its callers
     * need the row to be on screen.
     */
    private fun getItemViewAt(index: Int): View {
        return layoutManager.findViewByPosition(index)!!
    }

    /**
     * Every message uses the same row layout; the helpers show and hide its parts per message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_chat_universal, parent, false)

        return MessageViewHolder(v)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Skips the load when the Activity is finishing or destroyed, since Glide cannot start loads
     * for a destroyed Activity. The request uses the measured size and no transition, and its
     * listener hides pb when the load ends.
     */
    fun loadImage(
        builder: ImageLoader.Builder,
        url: Any,
        pb: ProgressBar,
        height: Int,
        width: Int
    ) {
        if (!(this.context as Activity).isFinishing && !(this.context as Activity).isDestroyed) {
            builder.dataToLoad(url)
                .transition(false)
                .requestSize(
                    ViewSizeHelper.Size(
                        height,
                        width
                    )
                )
                .addRequestListener(GlideImageListener(pb))
                .build()
                .loadWithoutAnimation()
        }
    }

    /**
     * Works like loadImage, but with no progress listener, and inside Utils.runSafely.
     */
    fun loadProfileImage(
        builder: ImageLoader.Builder,
        url: String,
        height: Int,
        width: Int
    ) {
        Utils.runSafely {
            if (!(this.context as Activity).isFinishing && !(this.context as Activity).isDestroyed) {
                builder.dataToLoad(url)
                    .transition(false)
                    .requestSize(
                        ViewSizeHelper.Size(
                            height,
                            width
                        )
                    )
                    .build()
                    .loadWithoutAnimation()
            }
        }
    }


    /**
     * A message is our own when its sender id matches the stored user id, ignoring case.
     */
    private fun isOwnMessage(messageObj: Messages) : Boolean =
        messageObj.fromUserId.equals(AppPrefs.userId, ignoreCase = true)



    /**
     * Restores the inflated padding first, because only one branch changes it. The spacers, reset
     * to visible in onBindViewHolder, are then hidden according to which of title and description
     * are empty. Example: a text message with a title but no description loses its description
     * spacer and gets 12dp padding left, right and bottom, with 0 at the top.
     */
    private fun bindDescriptionVisibility(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        holder.contentView.setPadding(
            holder.contentPadding[0],
            holder.contentPadding[1],
            holder.contentPadding[2],
            holder.contentPadding[3]
        )
        if (messageObj.isTitleEmpty && messageObj.isDescEmpty) {
            ViewUtils.setVisibilityFlag(
                false,
                holder.baseSpace,
                holder.titleSpace,
                holder.descriptionSpace
            )
        } else if (!messageObj.isTitleEmpty && messageObj.isDescEmpty && messageObj.isTextType) {
            ViewUtils.setVisibilityFlag(false, holder.descriptionSpace)
            holder.contentView.setPadding(
                12.dpToPx(),
                0,
                12.dpToPx(),
                12.dpToPx()
            )
        } else if (messageObj.isDescEmpty && messageObj.isTextType) {
            ViewUtils.setVisibilityFlag(false, holder.descriptionSpace)
        } else if (messageObj.isDescEmpty) {
            ViewUtils.setVisibilityFlag(false, holder.titleSpace)
        }


    }

    /**
     * The order matters. Spacers are reset before the helpers that hide them, media visibility is
     * set after the text parts, and bindSystemFeedback, bindOrderStatus and bindStatusCard come
     * last so they can override what earlier steps showed.
     */
    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {

        val messageObj = messages.get(holder.bindingAdapterPosition)
        holder.baseSpace.visibility = View.VISIBLE
        holder.titleSpace.visibility = View.VISIBLE
        holder.descriptionSpace.visibility = View.VISIBLE
        applyBubbleLayoutGravity(messageObj, holder)
        applyBubbleStyle(messageObj, holder)
        bindTitle(messageObj, holder)
        bindDescription(messageObj,holder)
        bindMessageText(messageObj, holder)
        bindSystemFeedbackCard(messageObj, holder)
        setupActions(messageObj, holder)
        bindTimeAndStatus(messageObj, holder)
        bindSentStatus(messageObj, holder)
        bindProfile(messageObj, holder)
        bindContent(
            messageObj, holder
        )
        // position is captured by the click listeners; the bind reads messages through
        // bindingAdapterPosition.
        setupClickListeners(position, messageObj, holder)
        bindDescriptionVisibility(messageObj, holder)
        bindSystemFeedback(holder, messageObj)
        bindOrderStatus(messageObj, holder)
        bindStatusCard(messageObj, holder)


    }

    /**
     * The type is compared exactly, with case mattering. A MENU_ITEM_UPDATE message gets 8dp
     * vertical padding, its own colours, an optional time line and an optional warning icon. Every
     * other message gets 4dp padding, a white card and the success icon.
     */
    private fun bindStatusCard(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (messageObj.type == "MENU_ITEM_UPDATE") {
            holder.orderStatusCard.setContentPadding(
                12f.dpToPx(),
                8f.dpToPx(),
                12f.dpToPx(),
                8f.dpToPx()
            )
            holder.orderStatusCard.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.ronchi_4)
            )
            holder.statusView.setTextColor(
                ContextCompat.getColor(context, R.color.primary_color)
            )
            if (messageObj.showTimeBelow) {
                holder.statusTimeView.setVisible()
            } else {
                holder.statusTimeView.setGone()
            }

            if (messageObj.showLeftIcon) {
                holder.itemIconView.setVisible()
                holder.itemIconView.setImageResource(R.drawable.ic_round_warning_black)
            } else {
                holder.itemIconView.setGone()
            }
        } else {
            holder.orderStatusCard.setContentPadding(
                12f.dpToPx(),
                4f.dpToPx(),
                12f.dpToPx(),
                4f.dpToPx()
            )
            holder.itemIconView.setVisible()
            holder.orderStatusCard.setCardBackgroundColor(
                holder.orderStatusCard.context.resources.getColor(R.color.white)
            )
            holder.statusView.setTextColor(
                ContextCompat.getColor(context, R.color.primary_action)
            )
            holder.itemIconView.setImageResource(R.drawable.ic_success_new)
        }
    }

    /**
     * Called from AudioSeekListener while audio plays. It finds the active row, enables its seek
     * bar and shows currentPosition as the elapsed time. That row must be laid out, because
     * getItemViewAt throws otherwise.
     */
    internal fun updateAudioProgressAt(currentPosition: Int) {
        val lastPlayIndex: Int = updatePlayedAudioProgress()
        val isFromAudioSender = getUpdateProgressForResume(lastPlayIndex)
        findChildViewById(getItemViewAt(lastPlayIndex), R.id.sbAudioPlay).isEnabled = true
        updateDurationText(lastPlayIndex, isFromAudioSender, currentPosition.toDouble())
    }

    private fun updateDurationText(
        lastPlayingIndex: Int,
        buyerUser: Boolean,
        currentValue: Double
    ) {
        // Only the index is used to find the view; currentValue is formatted as the shown time.
        val durationTextView: TextView = findChildViewById(getItemViewAt(lastPlayingIndex), R.id.tvDuration) as TextView
        durationTextView.text = FormatUtils.formatDuration(currentValue)
    }

    /**
     * Grey thumb, button and text mark a note whose file is not on disk yet.
     */
    private fun setAudioDisabled(holder: MessageViewHolder) {
        holder.audioSeekBar.thumb =
            ContextCompat.getDrawable(
                context,
                R.drawable.custom_thumb_seekbar_grey
            )
        holder.audioSeekBar.thumbOffset = 0
        holder.playPauseLayout.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.circle_grey
            )
        holder.durationView.setTextColor(ContextCompat.getColor(context, R.color.text_color_5b))
    }

    /** Gives the adapter the order its audio paths and profile pictures come from. */
    fun setViewModel(orderDetail: BuyerOrderDetailQuery.Data) {
        audioSession = orderDetail
    }

    /** Stops any voice note and gives audio focus back; the playing row returns to idle. */
    fun releasePlayer() {
        AudioFocusManager.abandonFocus()
        stopPlayback()
    }

    /**
     * Replaces any earlier listener.
     */
    fun setListener(mOnItemClickListener: OnMessageActionListener) {
        listener = mOnItemClickListener
    }

    /**
     * Downloads to "<messageId>_temp.wav" under the sender folder for this order. On success the
     * file is copied to "<messageId>.wav", the temp file is deleted, and playback starts. The row
     * must be on screen when this starts.
     */
    private fun downloadAudio(index: Int, isAudioOpposite: Boolean) {
        // The play button is swapped for a spinner on the visible row, and the state becomes
        // DOWNLOADING. The row must be laid out at this point, or getItemViewAt throws.
        setAudioUiState(index = index, started = true)
        AudioDownloader.with(context)
            .load(
                messages.get(index).mediaInfo.mediaUrl,
                false,
                messages.get(index).messageId + "_temp.wav"
            )
            .setDestination(
                AudioFileUtils.getSubFolder(isAudioOpposite) + audioSession?.order?.id,
                2
            )
            .enqueue(object : DownloadCallback<File> {
                override fun onSuccess(
                    request: DownloadRequestInfo?,
                    response: DownloadResponse<File>?
                ) {
                    // On success the row returns to IDLE, the file is marked present, and the row
                    // is rebound.
                    messages.get(index).setAudioState(AudioState.IDLE.ordinal)
                    messages.get(index).audioFileExist = 1
                    notifyItemChanged(index)
                    // The copy, the temp-file cleanup and playback happen only if the row is still
                    // laid out when the download ends.
                    val llAudioPlay: View? =
                        layoutManager.findViewByPosition(index)?.findViewById<View>(R.id.ivAudioPlayPause)
                    //play audio and make UI changes
                    if (llAudioPlay != null) {
                        setAudioUiState(index, false)
                        // The state was set to IDLE just above, so this always runs and resets any
                        // other PLAYING or PAUSED row before this one starts.
                        if (messages.get(index).audioState == AudioState.IDLE.ordinal) {
                            playbackCallback.onPlaybackStopped()
                        }
                        //move audio to exact storage using copy
                        val dirPath = AudioFileUtils.getAudioDirectory(context10, isAudioOpposite, "" + audioSession?.order?.id) + File.separator + messages.get(index).messageId + ".wav"
                        AudioFileUtils.copyFile(
                            File(response!!.body()!!.absolutePath),
                            File(dirPath)
                        )
                        // delete temp file
                        AudioFileUtils.deleteFile(response.body()!!.absolutePath)
                        //play audio
                        val file = this@MessagesAdapter.getAudioFile(index, isAudioOpposite)
                        if (file != null && file.exists()) {
                            this@MessagesAdapter.togglePlayback(
                                file.absolutePath,
                                index,
                                llAudioPlay as ImageView
                            )
                        }
                    }
                }

                override fun onFailure(request: DownloadRequestInfo, t: Throwable) {
                    // On failure the row returns to IDLE; audioFileExist is unchanged, so the row
                    // stays grey.
                    messages.get(index).setAudioState(AudioState.IDLE.ordinal)
                    notifyItemChanged(index)
                }
            })
    }


    /**
     * Returns null when the audio folder is null or blank. Otherwise it returns the path of
     * "<messageId>.wav" joined straight onto the folder, and that file may not exist yet.
     */
    private fun getAudioFile(parentPosition: Int, isBotAudio: Boolean): File? {
        var file: File? = null
        val basePath: String? =
            AudioFileUtils.getAudioDirectory(context, isBotAudio, "" + audioSession?.order?.id)
        if (basePath != null && !basePath.isBlank()) {
            val fileName: String = messages.get(parentPosition).messageId + ".wav"
            file = File(basePath + fileName)
        }

        return file
    }

    /**
     * True when the bubble has no title, description, feedback or actions; applyBubbleStyle then
     * gives it a stroke in its fill colour.
     */
    private fun isBubbleEmpty(messageObj: Messages) =
        messageObj.isTitleEmpty && messageObj.isDescEmpty && messageObj.isSystemFeedbackEmpty && messageObj.isActionEmpty


    /**
     * Picks the picture by thumb type, ignoring case. The app's own type gets "", buyer and
     * courier get the matching profilePic from the order, and any other type gets "". The result
     * is wrapped in tryOrDefault with "" as the default.
     */
    private fun getProfileUrl(messageObj: Messages): String {
        return tryOrDefault({
            if ("prilaria".equals(
                    messageObj.thumbImgType,
                    ignoreCase = true
                )
            ) {
                return@tryOrDefault ""
            }

            var url: String? = ""
            if ("buyer".equals(
                    messageObj.thumbImgType,
                    ignoreCase = true
                )
            ) {
                url = audioSession?.order?.details?.buyer?.profilePic
            } else if ("courier".equals(
                    messageObj.thumbImgType,
                    ignoreCase = true
                )
            ) {
                url = audioSession?.order?.details?.courier?.profilePic
            }
            url!!
        }, "")
    }

    /**
     * Shows either the spinner or the play button on the laid-out row, and sets the state to
     * DOWNLOADING or IDLE to match.
     */
    private fun setAudioUiState(index: Int, started: Boolean) {
        findChildViewById(getItemViewAt(index), R.id.flPlayPause).visibility =
            if (started) View.INVISIBLE else View.VISIBLE
        findChildViewById(getItemViewAt(index), R.id.pbAudioPlayer).visibility =
            if (started) View.VISIBLE else View.INVISIBLE
        messages.get(index)
            .setAudioState((if (started) AudioState.DOWNLOADING else AudioState.IDLE).ordinal)
    }

    /**
     * Resets the first PLAYING or PAUSED row to IDLE and rebinds it. It does not call the player,
     * and unlike updateStopedValue it keeps currentValue. releasePlayer pairs it with
     * abandonFocus.
     */
    fun stopPlayback() {
        for (i in 0 until messages.size) {
            if (messages.get(i).audioState == AudioState.PLAYING.ordinal
                || messages.get(i).audioState == AudioState.PAUSED.ordinal
            ) {
                messages.get(i).setAudioState(AudioState.IDLE.ordinal)
                notifyItemChanged(i)
                break
            }
        }
    }
    companion object {
        /**
         * Converted to pixels once, when the class loads: an 8dp corner radius and a 2dp stroke.
         */
        private val bubbleRadius: Float = 8.dpToPx().toFloat()
        private val strokeWidth: Int = 2.dpToPx()
        private val appName: String = "prilaria"
    }
    /**
     * Pauses the first PLAYING row and saves the player position, so the rebind shows the paused
     * time and seek position.
     */
    fun pauseAudio() {
        for (loop in 0 until messages.size) {
            if (messages.get(loop).audioState == AudioState.PLAYING.ordinal
            ) {
                messages.get(loop).audioState = AudioState.PAUSED.ordinal
                AudioFocusManager.pause()
                // Save Current Playing Progress
                messages.get(loop).setCurrentValue(AudioFocusManager.getPlayer().currentPosition)
                notifyItemChanged(loop)
                break
            }
        }
    }
}
