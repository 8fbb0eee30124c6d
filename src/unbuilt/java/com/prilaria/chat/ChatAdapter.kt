/*
 * Renders every chat message in one shared row layout and runs inline playback for voice messages.
 * onBindViewHolder calls a fixed chain of bind steps on that layout. Each step first resets, then
 * sets, its part of the card: side and shape by sender, title, description and text, system
 * feedback and action rows, time and send status, avatar, and one media block (image, location,
 * audio or bill). Audio state is stored on the Messages objects themselves (audioState ordinal,
 * currentValue, file-exists flag). The shared audioCallback, the click handlers and the download
 * callback scan or index that list, then either edit on-screen row views found through the
 * activity's layout manager or call notifyItemChanged. The context must be a ChatActivity, and
 * bill rows need chatInitModel set before they bind.
 */
package com.prilaria.chat

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Pair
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
import app.common.AppConstants
import app.common.ImageLoader
import app.common.Utils
import app.common.ViewSizeHelper
import app.common.ViewUtils
import app.common.dpToPx
import app.common.tryOrDefault
import audio.AudioFiles
import audio.AudioFocusManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.prilaria.R
import com.prilaria.bean.BillRowBean
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.OrderDetailedBillBean
import com.prilaria.bean.chatMessages.AudioState
import com.prilaria.bean.chatMessages.MessageErrorState
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import com.prilaria.utils.currency.CurrencyFormatter
import downloadcallback.DownloadCallback
import downloader.AudioDownloader
import downloadrequest.DownloadRequestInfo
import downloadresponse.DownloadResponse
import java.io.File
import java.util.ArrayList

/**
 * The list is kept by reference, so the adapter and its owner edit the same ArrayList. Inserts and
 * removals made by the owner still need the matching notify call before the next bind.
 */
class ChatAdapter(
    dataList: ArrayList<Messages>,
    context: Context
) :
    RecyclerView.Adapter<ChatAdapter.MessageViewHolder>() {

    private val messages: ArrayList<Messages> = dataList
    val context: Context = context
    private val textHelper = Utils(context)
    /**
     * Casting here makes construction throw if the context is not a ChatActivity. The layout
     * manager is used to reach a row's views by adapter position, and findViewByPosition returns
     * null for rows that are not laid out.
     */
    private val layoutManager: LinearLayoutManager = (context as ChatActivity).mLinearLayoutManager
    /**
     * Used only for waitForPreDrawSize, whose callback supplies the size passed into each image
     * request.
     */
    private val imageLoader = ViewSizeHelper()

    private var itemClickListener: ChatItemListener? = null
    private var hideLocation: Boolean = false
    /**
     * The 8dp corner radius shared by the card, the image, the action/feedback bubble and the
     * sender tail corners.
     */
    private val avatarRadius = dpToPx(8).toFloat()
    /**
     * Used as a 2dp stroke width for bordered cards and as the inset around images that have
     * action rows below.
     */
    private val smallPadding = dpToPx(2)
    /**
     * Messages whose thumbImgType equals this get the bundled logo as avatar, and profileImageUrl
     * returns an empty URL for the same value.
     */
    private val defaultThumbType = "prilaria"
    /**
     * Read for the order id in audio paths, the message image groups in profileImageUrl and the
     * bill data in bindBill, which dereferences it with !!.
     */
    var chatInitModel: ChatInitModel? = null
    /**
     * Rows are recycled, so every bind step must set each view it touches. The three spacers are
     * reset to visible here because updateSpacers and bindFeedbackTitle only ever hide them. Order
     * matters: bindProfilePic runs after bindTime so it can hide the info layout that bindTime
     * just showed, and bindSystemFeedback runs last so its bubble background is the final one on
     * the action or feedback layout. bindClicks gets the bind-time position, while the other steps
     * read the message through bindingAdapterPosition.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val messageObj: Messages = messages[holder.bindingAdapterPosition]
        holder.baseSpace.visibility = View.VISIBLE
        holder.titleSpace.visibility = View.VISIBLE
        holder.descriptionSpace.visibility = View.VISIBLE
        bindGravity(messageObj, holder)
        bindCardStyle(messageObj, holder)
        bindTitle(messageObj, holder)
        bindDescription(messageObj, holder)
        bindMessageText(messageObj, holder)
        bindFeedbackTitle(messageObj, holder)
        bindActions(messageObj, holder)
        bindTime(messageObj, holder)
        bindStatus(messageObj, holder)
        bindProfilePic(messageObj, holder)
        bindMedia(messageObj, holder)
        bindClicks(position, messageObj, holder)
        updateSpacers(messageObj, holder)
        bindSystemFeedback(holder, messageObj)
    }

    /**
     * Loads a remote image at the measured size and hides the row's progress bar on both success
     * and failure. Both listener methods return false, so the request target still receives the
     * result or the error as usual.
     */
    fun loadImageWithProgress(
        builder: ImageLoader.ImageRequest,
        url: String, pb: ProgressBar, height: Int, width: Int
    ) {
        // A finishing or destroyed activity gets no load at all, and the progress bar is left as
        // it was.
        if ((context as Activity).isFinishing || context.isDestroyed) return

        builder.setLoadData(url)
            .setNeedTransition(false)
            .setRequestSize(ViewSizeHelper.Size(height, width))
            .setRequestListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    pb.visibility = View.GONE
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    pb.visibility = View.GONE
                    return false
                }
            })
            .build()
            .load()
    }

    /**
     * Same request chain as loadImageWithProgress, but for a bundled drawable id and without a
     * progress listener. It runs inside Utils.runSafely, and return@runSafely leaves only that
     * lambda.
     */
    private fun loadBuilderImage(
        builder: ImageLoader.ImageRequest,
        drawableUrl: Int, height: Int, width: Int
    ) {
        Utils.runSafely {
            if ((context as Activity).isFinishing || context.isDestroyed) return@runSafely

            builder
                .setLoadData(drawableUrl)
                .setNeedTransition(false)
                .setRequestSize(ViewSizeHelper.Size(height, width))
                .build()
                .load()
        }
    }

    /**
     * Loads the avatar URL into a builder that bindProfilePic already pointed at the avatar view
     * with a placeholder. Like loadBuilderImage, it skips the load for a finishing or destroyed
     * activity.
     */
    fun loadProfileImage(
        builder: ImageLoader.ImageRequest,
        url: String, height: Int, width: Int
    ) {
        Utils.runSafely {
            if ((context as Activity).isFinishing || context.isDestroyed) return@runSafely

            builder.setLoadData(url)
                .setNeedTransition(false)
                .setRequestSize(ViewSizeHelper.Size(height, width))
                .build()
                .load()
        }
    }

    /**
     * Every message type inflates the same universal layout, and there is no getItemViewType, so
     * all switching between text, image, audio and bill happens through visibility at bind time.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_chat_universal, parent, false)
        return MessageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Shared by every audio row and handed to AudioFocusManager.play. It does not store which
     * message is playing. Instead, both methods scan messages for the first one in PLAYING or
     * PAUSED, which relies on at most one message being in those states at once.
     */
    private val audioCallback = object : AudioFocusManager.AudioCallback() {
        // currentPosition is in milliseconds and getTotalDuration_2 is scaled by 1000 to match, so
        // the seek bar shows a percentage. Example: 15000 ms into a 60 s clip gives
        // 15000*100/60000 = 25.
        override fun onProgress(currentPosition: Int) {
            var i = 0
            var incomming = false
            for (element in messages) {
                if (element.audioState == AudioState.PLAYING.ordinal ||
                    element.audioState == AudioState.PAUSED.ordinal
                ) {
                    // True when the active message was sent by someone other than the stored user.
                    incomming = !element.fromUserId.toString().equals(AppPrefs.userId, true)
                    break
                }
                i++
            }
            // The loop ran to the end without a match, so no message is active.
            if (i == messages.size) {
                i = -1
            }
            // Off-screen rows have no view, so progress is drawn only for visible rows, and
            // nothing else is updated when the row is not on screen.
            if (i == -1 || layoutManager.findViewByPosition(i) == null) return
            val seekbar = findChildView(findItemView(i), R.id.sbAudioPlay)
            seekbar.isEnabled = true
            (seekbar as SeekBar).progress =
                currentPosition * 100 / (messages[i].getTotalDuration_2() * 1000).toInt()
            setDurationText(i, incomming, currentPosition.toDouble())
        }

        // Resets the first PLAYING or PAUSED message to IDLE with its position at 0, then rebinds
        // that row so bindAudio shows the full duration and a play icon. The play button and a
        // finished download also call this to clear any other active message before a new one
        // starts.
        override fun onComplete() {
            var i = 0
            for (element in messages) {
                if (element.audioState == AudioState.PLAYING.ordinal ||
                    element.audioState == AudioState.PAUSED.ordinal
                ) {
                    element.currentValue = 0
                    element.audioState = AudioState.IDLE.ordinal
                    element.fromUserId.equals(AppPrefs.userId, true)
                    break
                }
                i++
            }
            if (i == messages.size) {
                i = -1
            }
            // Only a found message is rebound.
            if (i > -1) {
                messages[i].audioState = AudioState.IDLE.ordinal
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Looks up every view once per inflated row. imageBuilder is bound to the content image view
     * for the holder's lifetime. builderProfile is assigned only in bindProfilePic, and only on
     * the branches that start an avatar load.
     */
    inner class MessageViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        val cardMain = itemView.findViewById<MaterialCardView>(R.id.mcvMain)
        val leftInfoLayout = itemView.findViewById<LinearLayout>(R.id.llMsgInfoLeft)
        val rightInfoLayout = itemView.findViewById<LinearLayout>(R.id.llMsgInfoRight)
        val timeLeftView = itemView.findViewById<TextView>(R.id.tvTime)
        val tryAgainLayout = itemView.findViewById<LinearLayout>(R.id.llTryAgain)
        val timeRightView = itemView.findViewById<TextView>(R.id.tvTimeRight)
        val profilePicRight = itemView.findViewById<ShapeableImageView>(R.id.ivProfilePicRight)
        val profilePicLeft = itemView.findViewById<ShapeableImageView>(R.id.ivProfilePic)
        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val descriptionView = itemView.findViewById<TextView>(R.id.tvDescription)
        val contentView = itemView.findViewById<TextView>(R.id.tvContent)
        val contentLayout = itemView.findViewById<LinearLayout>(R.id.llContent)
        val additionalInfoLayout = itemView.findViewById<LinearLayout>(R.id.llAdditionalInfo)
        val infoTitleView = itemView.findViewById<TextView>(R.id.tvInfoTitle)
        val infoIconView = itemView.findViewById<ImageView>(R.id.ivInfoIcon)
        val infoDescView = itemView.findViewById<TextView>(R.id.tvInfoDesc)
        val tickView = itemView.findViewById<ImageView>(R.id.ivTick)
        val dateView = itemView.findViewById<TextView>(R.id.tvDate)

        // image_location
        val imageLocationLayout = itemView.findViewById<FrameLayout>(R.id.llImageLocationMain)
        val audioLayout = itemView.findViewById<ConstraintLayout>(R.id.llAudioMain)
        val imageView = itemView.findViewById<ShapeableImageView>(R.id.ivImage)
        val loadProgress = itemView.findViewById<ProgressBar>(R.id.pbLoad)

        val playPauseLayout = itemView.findViewById<FrameLayout>(R.id.flPlayPause)
        val audioPlayPauseButton = itemView.findViewById<ImageView>(R.id.ivAudioPlayPause)
        val audioSeekBar = itemView.findViewById<SeekBar>(R.id.sbAudioPlay)
        val durationView = itemView.findViewById<TextView>(R.id.tvDuration)
        val audioLoader = itemView.findViewById<ProgressBar>(R.id.pbAudioPlayer)
        val baseSpace = itemView.findViewById<Space>(R.id.spBase)
        val titleSpace = itemView.findViewById<Space>(R.id.spTitle)
        val descriptionSpace = itemView.findViewById<Space>(R.id.spDescription)

        // Bill
        val billLayout = itemView.findViewById<LinearLayout>(R.id.llBill)
        val billTitleView = itemView.findViewById<TextView>(R.id.tvBillTitle)
        val billDetailLayout = itemView.findViewById<LinearLayout>(R.id.llBillDetail)
        val vatDetailsView = itemView.findViewById<TextView>(R.id.tvVatDetails)
        val actionsLayout = itemView.findViewById<LinearLayout>(R.id.llActions)
        val tryAgainProgress = itemView.findViewById<ProgressBar>(R.id.pbTrayAgain)
        val mainContainer = itemView.findViewById<LinearLayout>(R.id.llMainContainer)

        val imageBuilder = ImageLoader.with(imageView)
        lateinit var builderProfile: ImageLoader.ImageRequest
    }

    /**
     * Case-insensitive match against the stored user id. It decides bubble side, colours, tail
     * corners, which info layout and avatar are used, and whether the audio file is looked up as
     * incoming.
     */
    private fun isOwnMessage(messageObj: Messages): Boolean =
        messageObj.fromUserId.equals(AppPrefs.userId, true)

    /**
     * START and END follow layout direction, so own messages sit on the trailing side in both
     * left-to-right and right-to-left layouts. Setting layoutParams back applies the change.
     */
    private fun bindGravity(messageObj: Messages, holder: MessageViewHolder) {
        val lp = holder.cardMain.layoutParams as LinearLayout.LayoutParams

        if (isOwnMessage(messageObj)) {
            lp.gravity = Gravity.END
        } else {
            lp.gravity = Gravity.START
        }

        holder.cardMain.layoutParams = lp
    }

    /**
     * Stroke, shape and padding are reset first because the card may carry the previous message's
     * style. A system message without feedback returns right after that reset. Otherwise the
     * feedback borderColor and bgColor strings must be valid for Color.parseColor, which throws
     * IllegalArgumentException on an unknown format.
     */
    private fun bindCardStyle(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        holder.cardMain.strokeColor = ContextCompat.getColor(context, R.color.transparent)
        holder.cardMain.strokeWidth = 0
        applyCardShape(holder.cardMain, messageObj)
        holder.cardMain.setContentPadding(0, 0, 0, 0)
        if (messageObj.isSystem()) {
            if (messageObj.isSystemFeedbackEmpty) {
                return
            }
            // The system border uses smallPadding as its width, the same 2dp as admin and plain
            // bubbles.
            holder.cardMain.strokeColor = Color.parseColor(messageObj.systemFeedback.borderColor)
            holder.cardMain.strokeWidth = smallPadding
            holder.cardMain.setCardBackgroundColor(Color.parseColor(messageObj.systemFeedback.bgColor))
        } else if (messageObj.isAdmin()) {
            holder.cardMain.strokeColor = ContextCompat.getColor(context, R.color.sky_blue_color)
            holder.cardMain.strokeWidth = smallPadding
            holder.cardMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Only bubbles without title, description, feedback or actions get a 2dp border,
            // coloured to blend with the bubble fill.
            if (isPlainMessage(messageObj)) {
                holder.cardMain.strokeWidth = smallPadding
                holder.cardMain.strokeColor =
                    if (isOwnMessage(messageObj)) ContextCompat.getColor(context, R.color.bg_chat_own_msg)
                    else ContextCompat.getColor(context, R.color.white)
            }
            if (isOwnMessage(messageObj)) {
                holder.cardMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bg_chat_own_msg))
            } else {
                holder.cardMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Both top corners are always 8dp. Only the sender's tail corner is rounded at the bottom: for
     * an own message bottomStart is 0 and bottomEnd is 8dp. The corner setters are physical
     * left/right, so under AppPrefs.isArabic the two bottom values are swapped. Example: own
     * message, not Arabic, gives bottom-left 0 and bottom-right 8dp; in Arabic it gives
     * bottom-left 8dp and bottom-right 0.
     */
    private fun applyCardShape(
        cardView: MaterialCardView,
        messageObj: Messages
    ) {
        val radius = avatarRadius
        val bottomStart: Float = if (isOwnMessage(messageObj)) 0f else radius
        val bottomEnd: Float = if (isOwnMessage(messageObj)) radius else 0f

        cardView.shapeAppearanceModel = cardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) bottomEnd else bottomStart)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) bottomStart else bottomEnd)
            .build()
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either hides the title view.
     */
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
     * All four media blocks and the image loader are hidden, and contentLayout is shown. Then at
     * most one block is turned on, checked in the order image, location, audio, bill. A message
     * matching none of them hides contentLayout entirely.
     */
    private fun bindMedia(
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
        when {
            messageObj.isImageType() -> {
                holder.imageLocationLayout.visibility = View.VISIBLE
                // The spinner shows only while the message is not marked as loaded, and the load
                // listener hides it when the request ends.
                if (!messageObj.isImageLoaded)
                    holder.loadProgress.visibility = View.VISIBLE
                applyImageRadius(messageObj, holder.imageView)
                if (!TextUtils.isEmpty(messageObj.mediaInfo.mediaUrl)) {
                    // The load is deferred to the helper's callback so the request uses the size
                    // reported for the image view. An empty media URL leaves the view without a
                    // new load.
                    imageLoader.waitForPreDrawSize(holder.imageView)
                    { size ->
                        loadImageWithProgress(
                            holder.imageBuilder,
                            messageObj.mediaInfo.mediaUrl,
                            holder.loadProgress,
                            size.height,
                            size.width
                        )
                    }
                }
            }

            // Location messages show a bundled location drawable rather than a remote image.
            messageObj.isLocationType() -> {
                holder.imageLocationLayout.visibility = View.VISIBLE
                imageLoader.waitForPreDrawSize(holder.imageView)
                { size ->
                    loadBuilderImage(
                        holder.imageBuilder,
                        R.drawable.bg_bot_location,
                        size.height,
                        size.width
                    )
                }
                holder.imageView.visibility = View.VISIBLE
                applyImageRadius(messageObj, holder.imageView)
            }

            // The total duration is multiplied by 1000 wherever a millisecond value is needed,
            // because the formatter and the player position work in milliseconds.
            messageObj.isAudioType() -> {
                holder.audioLayout.visibility = View.VISIBLE
                holder.durationView.text = FormatUtils.formatDuration(messageObj.getTotalDuration_2() * 1000)
                bindAudio(holder, messageObj)
            }

            messageObj.isBillType() -> {
                holder.billLayout.visibility = View.VISIBLE
                bindBill(holder, messageObj)
            }

            else -> holder.contentLayout.visibility = View.GONE
        }
    }

    /**
     * Listeners are set again on every bind, replacing the ones from the row's previous message.
     * The content click uses the position captured at bind time, while try-again, VAT and action
     * clicks read bindingAdapterPosition when the click happens.
     */
    private fun bindClicks(
        position: Int,
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        holder.contentLayout.setOnClickListener {
            if (messageObj.isImageType()) itemClickListener?.onImageClick(position)
            else itemClickListener?.onContentClick(position)
        }

        holder.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags seek. The percentage is turned into milliseconds. Example: a 60 s
            // clip dragged to 25 seeks to 60*25/100*1000 = 15000 ms.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    AudioFocusManager.seekTo(
                        (messageObj.getTotalDuration_2() * progress / 100 * 1000).toInt()
                    )
                    // While playing, the duration label follows the drag right away instead of
                    // waiting for the next progress callback.
                    if (AudioFocusManager.isPlaying()) {
                        updateAudioTime(
                            (1000 * (messageObj.getTotalDuration_2() * progress) / 100).toInt()
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Tapping an idle message first runs onComplete to reset whichever other message is
        // playing or paused. If the .wav already exists on disk, playback toggles. Otherwise the
        // player is stopped and a download begins, and a successful download starts playback
        // itself.
        holder.playPauseLayout.setOnClickListener {
            if (messageObj.audioState == AudioState.IDLE.ordinal) {
                audioCallback.onComplete()
            }
            val file: File? = getAudioFileFor(position, !isOwnMessage(messageObj))
            if (file != null && file.exists()) {
                toggleAudio(file.absolutePath, position, holder.audioPlayPauseButton)
            } else {
                AudioFocusManager.stop()
                downloadAudio(position, !isOwnMessage(messageObj))
            }
        }

        // Only system complaint messages get a card click, and all it does is log an info event
        // carrying the order id.
        if (messageObj.isSystem() && messageObj.isComplaintType()) {
            holder.cardMain.setOnClickListener {
                SentryErrorReporter().logInfo(
                    "Complaint Message Clicked",
                    listOf(Pair("source", "ChatAdapter")),
                    listOf(Pair("orderId", messageObj.orderId))
                )
            }
        }

        // The index is read at click time, so the row reports its current position even after
        // items above it have moved.
        holder.tryAgainLayout.setOnClickListener {
            itemClickListener?.onTryAgainClick(holder.bindingAdapterPosition)
        }
    }

    // ---------- MEDIA HELPERS ----------

    private fun toggleAudio(
        audioPath: String,
        index: Int,
        iv: ImageView
    ) {
        // While the activity blocks playback, a tap changes neither the icon nor the message
        // state.
        if ((context as ChatActivity).isAudioPlaybackBlocked()) {
            return
        }

        // This local shadows the list field, so the list itself is reached as this.messages in the
        // branches below.
        val messages = messages[index]

        when (messages.audioState) {
            // Pausing stores the player position in currentValue, so bindAudio can redraw the
            // paused time and seek bar, and then rebinds the row.
            AudioState.PLAYING.ordinal -> {
                iv.setImageResource(R.drawable.icon_chat_audio_play_white)
                AudioFocusManager.pause()
                messages.currentValue = AudioFocusManager.getPlayer().currentPosition
                messages.audioState = AudioState.PAUSED.ordinal
                notifyItemChanged(index)
                this.messages[index] = messages
            }

            // Resuming changes the icon directly and does not rebind. The next onProgress call
            // moves the seek bar on.
            AudioState.PAUSED.ordinal -> {
                iv.setImageResource(R.drawable.ic_chat_audio_pause)
                iv.contentDescription = iv.context.getString(R.string.lbl_pause_recording)
                AudioFocusManager.resume()
                messages.audioState = AudioState.PLAYING.ordinal
                this.messages[index] = messages
            }

            // The state becomes PLAYING before play is called so that the callback's scan finds
            // this message. If prepare or play throws, the state goes back to IDLE and the row is
            // rebound to its idle look.
            AudioState.IDLE.ordinal -> {
                iv.setImageResource(R.drawable.ic_chat_audio_pause)
                iv.contentDescription = iv.context.getString(R.string.lbl_pause_recording)
                messages.audioState = AudioState.PLAYING.ordinal
                this.messages[index] = messages
                try {
                    (context as ChatActivity).prepareAudioPlayback()
                    AudioFocusManager.play(
                        audioPath,
                        audioCallback
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    messages.audioState = AudioState.IDLE.ordinal
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun downloadAudio(
        index: Int,
        isincoming: Boolean
    ) {
        // Swaps the play button for the loader and marks the message DOWNLOADING. The views are
        // only updated while the row is on screen.
        setAudioDownloading(index, true)
        // The file downloads under a per-message temporary name into a key made from the
        // incoming/outgoing folder name and the order id. On success it is copied to its final
        // name.
        AudioDownloader.with(context).request(
            messages[index].mediaInfo.mediaUrl,
            false,
            messages[index].messageId + "_temp.wav"
        ).setKey(
            AudioFiles.getFolderName(isincoming) + chatInitModel?.order?.iOrderId,
            2
        ).start(object : DownloadCallback<File> {
            override fun onSuccess(
                info: DownloadRequestInfo?,
                response: DownloadResponse<File>?
            ) {
                // The message returns to IDLE with its file flag set to 1, so the rebind shows the
                // ready colours and the play button.
                messages[index].audioState = AudioState.IDLE.ordinal
                messages[index].setAudioFileExist(1)
                notifyItemChanged(index)
                setAudioDownloading(index, false)
                // When the row is off screen, a fresh ImageView stands in, so toggleAudio still
                // has a view to set its icon on.
                val playPauseView = layoutManager.findViewByPosition(index)
                    ?.findViewById<ImageView>(R.id.ivAudioPlayPause) ?: ImageView(context)
                // The state was just set to IDLE, so this always resets any other playing or
                // paused message before the new playback starts.
                if (messages[index].audioState == AudioState.IDLE.ordinal) {
                    audioCallback.onComplete()
                }
                // Move the downloaded temp file to its final location
                val targetPath = AudioFiles.getAudioPath(
                    context,
                    isincoming,
                    "" + chatInitModel?.order?.iOrderId
                ) + File.separator + messages[index].messageId + ".wav"
                // The temporary file is copied to the final messageId.wav path and then deleted.
                // The !! calls throw if the response carries no file.
                AudioFiles.copyFile(File(response!!.data!!.absolutePath), File(targetPath))
                AudioFiles.deleteFile(response.data!!.absolutePath)
                // Playback starts straight away only if the file now resolves through
                // getAudioFileFor.
                val file = getAudioFileFor(index, isincoming)
                if (file != null && file.exists()) {
                    toggleAudio(file.absolutePath, index, playPauseView as ImageView)
                }
            }

            // On failure the message goes back to IDLE with the loader hidden and the row rebound.
            // The file flag is left as it was, so the next tap tries the download again.
            override fun onFailure(request: DownloadRequestInfo, t: Throwable) {
                setAudioDownloading(index, false)
                notifyItemChanged(index)
            }

        })

    }

    /**
     * Builds the expected local .wav path from the audio folder for the order and the message id.
     * It returns null when AudioFiles gives no usable folder, and callers treat null as "not
     * downloaded".
     */
    private fun getAudioFileFor(
        index: Int,
        isIncomming: Boolean
    ): File? {
        val appPath = AudioFiles.getAudioPath(context, isIncomming, "" + chatInitModel?.order?.iOrderId)
        if (appPath != null && appPath.isNotBlank()) {
            return File(appPath + messages[index].messageId + ".wav")
        }
        return null
    }

    /**
     * Redraws the audio block from the stored state only. Playing and paused rows show
     * currentValue as time and as a percentage. Example: 30000 ms into a 120 s clip shows
     * 30000*100/120000 = 25. Idle and downloading rows show the full length with an empty,
     * disabled seek bar, and a downloading row swaps the play button for the loader.
     */
    private fun bindAudio(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        refreshAudioState(holder, messageObj)
        if (messageObj.audioState == AudioState.PLAYING.ordinal) {
            setAudioViews(
                holder,
                FormatUtils.formatDuration(messageObj.currentValue.toDouble()),
                ((messageObj.currentValue * 100) / (messageObj.getTotalDuration_2() * 1000)).toInt(),
                true, View.VISIBLE, View.INVISIBLE, R.drawable.ic_chat_audio_pause
            )
            holder.durationView.contentDescription = FormatUtils.formatDurationVerbose(
                messageObj.currentValue.toDouble()
            )
            holder.audioPlayPauseButton.contentDescription =
                context.getString(R.string.lbl_pause_recording)
        } else if (messageObj.audioState == AudioState.PAUSED.ordinal) {
            setAudioViews(
                holder,
                FormatUtils.formatDuration(messageObj.currentValue.toDouble()),
                ((messageObj.currentValue * 100) / (messageObj.getTotalDuration_2() * 1000)).toInt(),
                true, View.VISIBLE, View.INVISIBLE, R.drawable.icon_chat_audio_play_white
            )
            holder.durationView.contentDescription = FormatUtils.formatDurationVerbose(
                messageObj.currentValue.toDouble()
            )
            holder.audioPlayPauseButton.contentDescription =
                context.getString(R.string.lbl_play_recording)
        } else if (messageObj.audioState == AudioState.IDLE.ordinal) {
            setAudioViews(
                holder,
                FormatUtils.formatDuration(messageObj.getTotalDuration_2() * 1000.0),
                0,
                false, View.VISIBLE, View.INVISIBLE, R.drawable.icon_chat_audio_play_white
            )
            holder.durationView.contentDescription =
                FormatUtils.formatDurationVerbose(messageObj.getTotalDuration_2() * 1000.0)
        } else if (messageObj.audioState == AudioState.DOWNLOADING.ordinal) {
            // Own messages are greyed out while downloading. Incoming ones keep the colours
            // refreshAudioState just applied.
            if (isOwnMessage(messageObj)) setAudioNotReady(holder)
            setAudioViews(
                holder,
                FormatUtils.formatDuration(messageObj.getTotalDuration_2() * 1000.0),
                0,
                false, View.INVISIBLE, View.VISIBLE, R.drawable.icon_chat_audio_play_white
            )
            holder.durationView.contentDescription =
                FormatUtils.formatDurationVerbose(messageObj.getTotalDuration_2() * 1000.0)
        }
    }

    /**
     * Grey thumb, grey button circle and grey duration text mark audio whose file is not on the
     * device.
     */
    private fun setAudioNotReady(holder: MessageViewHolder) {
        holder.audioSeekBar.thumb = ContextCompat.getDrawable(
            context,
            R.drawable.custom_thumb_seekbar_grey
        )
        holder.audioSeekBar.thumbOffset = 0
        holder.playPauseLayout.background =
            ContextCompat.getDrawable(context, R.drawable.circle_grey)
        holder.durationView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_5b
            )
        )
    }

    /**
     * Also records that the file exists on the message at the holder's position, so later binds
     * skip the disk check.
     */
    private fun setAudioReady(holder: MessageViewHolder) {
        messages[holder.adapterPosition].setAudioFileExist(1)
        holder.audioSeekBar.thumb =
            ContextCompat.getDrawable(context, R.drawable.custom_thumb_seekbar_blue)
        holder.audioSeekBar.thumbOffset = 0
        holder.playPauseLayout.background =
            ContextCompat.getDrawable(context, R.drawable.circle_sky_blue)
        holder.durationView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.sky_blue_color
            )
        )
    }

    /**
     * isAudioFileExist is a three-state cache: -1 means not yet checked, 0 missing, 1 present.
     * Only -1 touches the disk, and the result is stored (0 here, 1 inside setAudioReady). If
     * getAudioFileFor returns null, the flag stays -1 and no colours are set. A stored 0 is not
     * checked again; only a successful download sets it to 1.
     */
    private fun refreshAudioState(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        if (messages[holder.adapterPosition].isAudioFileExist() == -1) {
            val file = getAudioFileFor(
                holder.adapterPosition,
                !isOwnMessage(messageObj)
            )
            if (file != null) {
                if (!file.exists()) {
                    messages[holder.adapterPosition].setAudioFileExist(0)
                    setAudioNotReady(holder)
                } else {
                    setAudioReady(holder)
                }
            }
        } else if (messages[holder.adapterPosition].isAudioFileExist() == 0) {
            messages[holder.adapterPosition].setAudioFileExist(0)
            setAudioNotReady(holder)
        } else if (messages[holder.adapterPosition].isAudioFileExist() == 1) {
            setAudioReady(holder)
        }
    }

    /**
     * The play button and loader are swapped only on a visible row, but the state is written
     * whether or not the row is visible. Hiding the loader always leaves the message IDLE.
     */
    private fun setAudioDownloading(
        findexToUpdate: Int,
        show: Boolean
    ) {
        val itemView = layoutManager.findViewByPosition(findexToUpdate)
        if (itemView != null) {
            findChildView(itemView, R.id.flPlayPause).visibility =
                if (show) View.INVISIBLE else View.VISIBLE
            findChildView(itemView, R.id.pbAudioPlayer).visibility =
                if (show) View.VISIBLE else View.INVISIBLE
        }
        messages[findexToUpdate].audioState =
            if (show) AudioState.DOWNLOADING.ordinal else AudioState.IDLE.ordinal
    }

    /**
     * Finds the active message with the same scan as onProgress, enables its seek bar and rewrites
     * its time label. findItemView requires that row to be laid out.
     */
    private fun updateAudioTime(currentPosition: Int) {
        var i = 0
        var incomming = false
        for (element in messages) {
            if (element.audioState == AudioState.PLAYING.ordinal ||
                element.audioState == AudioState.PAUSED.ordinal
            ) {
                incomming = !element.fromUserId.equals(AppPrefs.userId, true)
                break
            }
            i++
        }
        if (i == messages.size) {
            i = -1
        }

        val seekbar: View = findChildView(findItemView(i), R.id.sbAudioPlay)
        seekbar.setEnabled(true)
        setDurationText(i, incomming, currentPosition.toDouble())
    }

    /**
     * Writes the time into the row's duration label. duration is in milliseconds, the unit
     * formatDuration is given everywhere in this adapter.
     */
    private fun setDurationText(
        position: Int,
        isincoming: Boolean,
        duration: Double
    ) {
        val text = findChildView(findItemView(position), R.id.tvDuration) as TextView
        text.text = FormatUtils.formatDuration(duration)
    }

    /**
     * The !! throws NullPointerException when the position has no laid-out view, so callers must
     * pass a visible position.
     */
    private fun findItemView(index: Int): View {
        return layoutManager.findViewByPosition(index)!!
    }

    private fun findChildView(
        view: View,
        id: Int
    ): View {
        return view.findViewById(id)
    }

    /**
     * Sets everything that differs between audio states in one call. The visibility arguments
     * decide whether the play button or the loader occupies the button slot.
     */
    private fun setAudioViews(
        holder: MessageViewHolder,
        formatedDuration: String,
        progress: Int,
        seekbarEnabled: Boolean,
        playButtonVisibility: Int,
        loaderVisibility: Int,
        button: Int
    ) {
        holder.durationView.text = formatedDuration
        holder.audioSeekBar.progress = progress
        holder.audioSeekBar.isEnabled = seekbarEnabled
        holder.playPauseLayout.visibility = playButtonVisibility
        holder.audioLoader.visibility = loaderVisibility
        holder.audioPlayPauseButton.setImageResource(button)
    }

    /**
     * Trims vertical gaps by content. No title and no description hides all three spacers. A title
     * with no description on a text message hides the description spacer and pads the text 12dp
     * left, right and bottom but 0 on top. A text message with no description hides that spacer
     * only. Any other message without a description hides the title spacer.
     */
    private fun updateSpacers(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        val titleEmpty = messageObj.isTitleEmpty
        val descriptionEmpty = messageObj.isDescEmpty
        if (titleEmpty && descriptionEmpty) {
            ViewUtils.setVisibilityFlag(
                false, holder.baseSpace,
                holder.titleSpace, holder.descriptionSpace
            )
        } else if (!titleEmpty && descriptionEmpty && messageObj.isTextType) {
            ViewUtils.setVisibilityFlag(false, holder.descriptionSpace)
            holder.contentView.setPadding(dpToPx(12), 0, dpToPx(12), dpToPx(12))
        } else if (descriptionEmpty && messageObj.isTextType) {
            ViewUtils.setVisibilityFlag(false, holder.descriptionSpace)
        } else if (descriptionEmpty) ViewUtils.setVisibilityFlag(false, holder.titleSpace)
    }

    /**
     * The top corners are rounded only when the image is the first thing in the card (no title or
     * description). The bottom tail corner is rounded only when isMsgContent holds and no feedback
     * or actions follow. Example: an own image with nothing above and nothing below, not Arabic,
     * gets 8dp top corners, bottom-left 0 and bottom-right 8dp. AppPrefs.isArabic swaps the bottom
     * pair as in applyCardShape.
     */
    private fun applyImageRadius(
        messageObj: Messages,
        imageView: ShapeableImageView
    ) {
        val radius = avatarRadius
        val emptyCondition = messageObj.isTitleEmpty && messageObj.isDescEmpty
        val topStart: Float = if (emptyCondition) radius else 0f
        val additionalCondition = messageObj.isMsgContent() &&
            messageObj.isSystemFeedbackEmpty &&
            messageObj.isActionEmpty
        val bottomRadius: Float = if (additionalCondition) radius else 0f

        val bottomStart: Float = if (isOwnMessage(messageObj)) 0f else bottomRadius
        val bottomEnd: Float = if (isOwnMessage(messageObj)) bottomRadius else 0f

        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topStart)
            .setTopRightCorner(CornerFamily.ROUNDED, topStart)
            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) bottomEnd else bottomStart)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) bottomStart else bottomEnd)
            .build()
    }

    private fun bindDescription(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (!TextUtils.isEmpty(messageObj.description)) {
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = Utils.toDisplayText(messageObj.description)
        } else {
            holder.descriptionView.visibility = View.GONE
        }
    }

    /**
     * The text goes through the currency span builder, and contentDescription then mirrors
     * whatever the content view holds, for accessibility.
     */
    private fun bindMessageText(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (!TextUtils.isEmpty(messageObj.msgContent)) {
            holder.contentView.text = CurrencyFormatter.buildCurrencySpannable(
                context,
                Utils.toDisplayText(messageObj.msgContent).toString()
            )
            holder.contentView.visibility = View.VISIBLE
        } else {
            holder.contentView.visibility = View.GONE
        }
        holder.contentView.contentDescription = holder.contentView.text
    }

    /**
     * Requires chatInitModel and its orderDetailBill, and the message's extra bill map must hold a
     * "changed_bill" entry, otherwise !! throws. "false" in any case picks the normal bill title,
     * and any other value picks the changed-bill title. The plain content text is hidden so the
     * bill replaces it.
     */
    private fun bindBill(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        ViewUtils.setVisibilityFlag(false, holder.contentView)

        val currency = chatInitModel!!.order.currency
        val orderDetailBill: OrderDetailedBillBean = chatInitModel!!.orderDetailBill
        val messageExtraBillBean = messageObj.messageExtraBillBean
        if (messageExtraBillBean?.get("changed_bill")!!.equals("false", ignoreCase = true)) {
            holder.billTitleView.text = orderDetailBill.billTitle!!.value
            styleText(
                orderDetailBill.billTitle!!.isBold,
                orderDetailBill.billTitle!!.fontSize, orderDetailBill.billTitle!!.fontColor!!, holder.billTitleView
            )
        } else {
            holder.billTitleView.text = orderDetailBill.changeBillTitle!!.value
            styleText(
                orderDetailBill.changeBillTitle!!.isBold,
                orderDetailBill.changeBillTitle!!.fontSize,
                orderDetailBill.changeBillTitle!!.fontColor!!,
                holder.billTitleView
            )
        }
        // Rows are rebuilt from scratch on every bind, so rows from the previous message never
        // remain.
        holder.billDetailLayout.removeAllViews()
        val bills = messageObj.messageExtraBillBean
        for (index in 0 until orderDetailBill.invoice.size) {
            val bean: BillRowBean = orderDetailBill.invoice[index]

            val layout = (context as Activity).layoutInflater.inflate(R.layout.row_bill_element, null)
            val label: TextView = layout.findViewById(R.id.tvLabel)
            val value: TextView = layout.findViewById(R.id.tvValue)

            label.text = bean.key
            // A row without an id always shows its static value. A row whose id is a key in the
            // message's bill map shows that amount joined with the order currency through
            // lbl_two_string; for example, an entry mapping the id to "12.50" shows "12.50" and
            // the currency. An id missing from the map falls back to the static value.
            if (TextUtils.isEmpty(bean.id)) {
                value.text = CurrencyFormatter.buildCurrencySpannable(
                    context,
                    bean.value.toString(),
                    null
                )
            } else {
                // bills is the same map read for "changed_bill", so it is already non-null here.
                if (bills!!.containsKey(bean.id)) {
                    value.text = CurrencyFormatter.buildCurrencySpannable(
                        context,
                        context.getString(
                            R.string.lbl_two_string,
                            bills[bean.id],
                            currency
                        )
                    )
                } else {
                    value.text = CurrencyFormatter.buildCurrencySpannable(
                        context,
                        bean.value.toString(),
                        null
                    )
                }
            }

            // -------- Label styling --------
            styleText(
                bean.isBold,
                bean.fontSize,
                bean.fontColor!!,
                label
            )

            // -------- Value styling --------
            styleText(
                bean.isBold,
                bean.fetchValueFontSize(),
                bean.fontColor!!,
                value
            )

            // -------- Strike value styling --------
            bean.strikeValue?.let { strike ->
                val discountValue = layout.findViewById<TextView>(R.id.tvDiscountValue)
                // Each row is freshly inflated, so only rows with a strike value ever show this
                // view and nothing needs resetting.
                discountValue.visibility = View.VISIBLE
                discountValue.text = strike.value

                styleText(
                    strike.isBold,
                    strike.fontSize,
                    strike.fontColor!!,
                    discountValue
                )

                discountValue.paintFlags =
                    discountValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // -------- Divider --------
            if (bean.hasDividerBelow) {
                layout.findViewById<View>(R.id.vDivider).visibility = View.VISIBLE
            }
            holder.billDetailLayout.addView(layout)
        }
        // The VAT line is underlined to look like a link and reports the row's position at click
        // time.
        if (orderDetailBill.showVatDetails) {
            holder.vatDetailsView.visibility = View.VISIBLE
            holder.vatDetailsView.text = orderDetailBill.vatTitle.value
            styleText(
                orderDetailBill.vatTitle.isBold,
                orderDetailBill.vatTitle.fontSize,
                orderDetailBill.vatTitle.fontColor!!,
                holder.vatDetailsView
            )
            holder.vatDetailsView.paintFlags =
                holder.vatDetailsView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.vatDetailsView.setOnClickListener {
                itemClickListener?.onBillClick(holder.bindingAdapterPosition)
            }
        } else {
            holder.vatDetailsView.visibility = View.GONE
        }
    }

    /**
     * setTextSize(float) reads the number as sp. The colour string must be valid for
     * Color.parseColor.
     */
    private fun styleText(
        isBold: Boolean, textSize: Int,
        color: String,
        tv: TextView
    ) {
        tv.setTypeface(if (isBold) AppConstants.mediumTypeface else AppConstants.sansSerifTypeface)
        tv.setTextSize(textSize.toFloat())
        tv.setTextColor(Color.parseColor(color))
    }

    /**
     * A feedback title switches the message to the feedback block and hides the content layout,
     * although bindMedia, which runs later, resets that layout. For system messages the spacers
     * and the title, description and text views are hidden too, so the feedback block stands
     * alone. The instruction view is hidden when empty, and the feedback textColor and bgColor
     * must parse.
     */
    private fun bindFeedbackTitle(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (!TextUtils.isEmpty(messageObj.systemFeedback.title)) {
            holder.contentLayout.visibility = View.GONE
            holder.additionalInfoLayout.visibility = View.VISIBLE
            if (messageObj.isSystem()) {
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

            holder.infoIconView.setImageResource(messageObj.getSystemFeedbackIcon())

            holder.infoTitleView.text = Utils.toDisplayText(messageObj.systemFeedback.title)
            if (TextUtils.isEmpty(messageObj.systemFeedback.instruction)) {
                holder.infoDescView.visibility = View.GONE
            } else {
                holder.infoDescView.visibility = View.VISIBLE
            }
            holder.infoDescView.text = Utils.toDisplayText(messageObj.systemFeedback.instruction)
            holder.infoTitleView.setTextColor(Color.parseColor(messageObj.systemFeedback.textColor))
            holder.infoDescView.setTextColor(Color.parseColor(messageObj.systemFeedback.textColor))
            holder.additionalInfoLayout.setBackgroundColor(
                Color.parseColor(messageObj.systemFeedback.bgColor)
            )
        } else {
            holder.additionalInfoLayout.visibility = View.GONE
        }
    }

    /**
     * Inflates one row per action after clearing the old ones. Each row's tag holds its action
     * index, and a click reports that index with the message's position at click time. Disabled
     * actions are made unclickable and drawn at 30% alpha. Rows are new on each bind, so enabled
     * ones need no reset.
     */
    private fun bindActions(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (!messageObj.actions.isNullOrEmpty()) {
            holder.actionsLayout.visibility = View.VISIBLE

            val linear: LayoutInflater = LayoutInflater.from(context)

            holder.actionsLayout.removeAllViews()

            val count = messageObj.actions.size
            for (i in 0 until count) {
                val childView: View = linear.inflate(R.layout.row_chat_action, null)
                val actionView = childView.findViewById<TextView>(R.id.tvAction)
                val rowMain = childView.findViewById<ConstraintLayout>(R.id.llActionRowMain)
                actionView.text = messageObj.actions[i].label
                rowMain.tag = i
                rowMain.setOnClickListener { v ->
                    itemClickListener?.onActionClick(
                        v.tag as Int,
                        holder
                            .bindingAdapterPosition
                    )
                }
                if (!messageObj.actions[i].isEnable) {
                    rowMain.setEnabled(false)
                    rowMain.alpha = 0.3f
                }
                holder.actionsLayout.addView(childView)
            }
            // An image or location above action rows is inset 2dp on the top and sides, with none
            // at the bottom where the actions join it.
            if (messageObj.isLocationType() || messageObj.isImageType()) {
                holder.imageView.setPadding(smallPadding, smallPadding, smallPadding, 0)
            }
        } else {
            holder.actionsLayout.visibility = View.GONE
        }
    }

    /**
     * Own messages use the right-hand info layout, whose accessibility text includes read or sent
     * status. Other messages use the left one with only the time. The error colour is applied to
     * the right-hand time only, and ERROR and RETRYING swap between the try-again link and its
     * progress spinner.
     */
    private fun bindTime(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        if (isOwnMessage(messageObj)) {
            holder.rightInfoLayout.visibility = View.VISIBLE
            holder.leftInfoLayout.visibility = View.GONE
            holder.timeRightView.text = messageObj.messageTime
            holder.rightInfoLayout.contentDescription = buildReadStatus(messageObj)
        } else {
            holder.rightInfoLayout.visibility = View.GONE
            holder.leftInfoLayout.visibility = View.VISIBLE
            holder.timeLeftView.text = messageObj.messageTime
            holder.leftInfoLayout.contentDescription = formatTime(messageObj)
        }
        if (messageObj.isDateVisible) {
            holder.dateView.visibility = View.VISIBLE
            holder.dateView.text = messageObj.messageDate
        } else {
            holder.dateView.visibility = View.GONE
        }
        val state = messageObj.errorState
        when (state) {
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

    /**
     * Error states show a warning icon and stop there, so no tick is drawn. Unsent messages show a
     * grey waiting icon, and sent ones show a single tick, or a double tick once read.
     */
    private fun bindStatus(messageObj: Messages, holder: MessageViewHolder) {
        val state = messageObj.errorState
        when (state) {
            MessageErrorState.ERROR,
            MessageErrorState.RETRYING -> {
                // The grey tint from the pending state is removed first so the warning icon shows
                // its own colours.
                clearTick(holder.tickView)
                holder.tickView.setImageResource(R.drawable.ic_chat_error_warning)
                return
            }

            else -> {}
        }

        if (!messageObj.isSent2Server()) {
            Utils.runSafely {
                applyPendingStatus(messageObj, holder)
            }
        } else {
            clearTick(holder.tickView)
            setReadTick(holder, messageObj)
        }

    }

    /**
     * Tints are set only by applyPendingStatus, so every other status icon clears it first on a
     * recycled row.
     */
    private fun clearTick(ivTick: ImageView) {
        ivTick.colorFilter = null
        ivTick.clearColorFilter()
    }

    /**
     * Returns an empty URL for the default thumb type, which the caller handles with the bundled
     * logo. Otherwise it scans the image groups whose imgFor matches who, ignoring case, for an
     * image whose id matches s. The loop does not stop at a match, so the last match wins, and no
     * match gives an empty URL. The block runs inside tryOrDefault with "" as its default.
     */
    private fun profileImageUrl(who: String, s: String): String {
        return tryOrDefault({
            if (who.equals("prilaria")) {
                return@tryOrDefault ""
            }
            var url: String = ""
            for (o in chatInitModel?.msgImages?.indices!!) {
                if (chatInitModel?.msgImages!![o]?.imgFor.equals(who, true)) {

                    for (i in chatInitModel!!.msgImages[o].images.indices) {
                        if (chatInitModel!!.msgImages[o].images[i].id.equals(s, true)) {
                            url = chatInitModel!!.msgImages[o].images[i].url
                        }
                    }

                }
            }
            url
        }, "")

    }

    /**
     * With a profile picture shown, the row keeps a 14dp bottom margin. Without one, the
     * sender-side info layout (time and ticks) is hidden and the margin drops to 0. Hiding it here
     * depends on running after bindTime.
     */
    private fun bindProfilePic(
        messageObj: Messages,
        holder: MessageViewHolder
    ) {
        val params = holder.mainContainer.layoutParams as RecyclerView.LayoutParams
        if (messageObj.isShowProfilePic()) {
            params.bottomMargin = dpToPx(14)
        } else {
            if (isOwnMessage(messageObj)) {
                ViewUtils.setVisibilityFlag(false, holder.rightInfoLayout)
            } else {
                ViewUtils.setVisibilityFlag(false, holder.leftInfoLayout)
            }
            params.bottomMargin = 0
        }
        holder.mainContainer.layoutParams = params


        // The avatar is taken from the same side as the bubble.
        val profilePic: ShapeableImageView =
            if (isOwnMessage(messageObj)) holder.profilePicRight else holder.profilePicLeft
        val profileUrl = profileImageUrl(messageObj.thumbImgType, messageObj.fromUserId)
        // A resolved URL is loaded with a placeholder at the measured size. With no URL, only the
        // default thumb type gets the bundled logo, and this branch sizes it from the view's
        // current height and width.
        if (!TextUtils.isEmpty(profileUrl)) {
            holder.builderProfile = ImageLoader.with(profilePic)
                .setPlaceholder(R.drawable.hint_userpic)
            imageLoader.waitForPreDrawSize(profilePic)
            { size ->
                loadProfileImage(holder.builderProfile, profileUrl, size.height, size.width)
            }
        } else {
            if (messageObj.thumbImgType == defaultThumbType) {
                holder.builderProfile = ImageLoader.with(profilePic)
                imageLoader.waitForPreDrawSize(profilePic)
                { _ ->
                    loadBuilderImage(holder.builderProfile,
                        R.drawable.ic_prilaria_chat_logo_new,
                        profilePic.height,
                        profilePic.width
                    )
                }
            }
        }
    }

    /**
     * A grey tint and a waiting icon mark a message not yet sent to the server. Audio messages
     * also get full opacity.
     */
    private fun applyPendingStatus(messages: Messages, holder: MessageViewHolder) {
        if (messages.type.equals("audio", true)) {
            holder.tickView.alpha = 1f
        }
        holder.tickView.setColorFilter(ContextCompat.getColor(context, R.color.gray_33))
        holder.tickView.setImageResource(R.drawable.ic_waiting_grey)
    }

    /**
     * The accessibility text is the read or sent label followed by the formatted time phrase, with
     * no separator added between them.
     */
    private fun buildReadStatus(messageObj: Messages): String {
        return StringBuilder().apply {
            if (messageObj.read) append(context.getString(R.string.lbl_message_read))
            else append(context.getString(R.string.lbl_message_sent))
            append(formatTime(messageObj))
        }.toString()
    }

    /**
     * messageTime is placed into the resource pattern through String.format.
     */
    private fun formatTime(messageObj: Messages): String =
        context.getString(R.string.lbl_message_time_format).format(messageObj.messageTime)

    private fun setReadTick(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        Utils.runSafely {
            holder.tickView.setImageResource(
                if (messageObj.read) R.drawable.ic_chat_double_tick else R.drawable.ic_chat_single_tick
            )
        }
    }

    /**
     * Action rows take priority and get a white bubble. Only a message without actions but with
     * system feedback gets a bubble in the feedback background colour.
     */
    private fun bindSystemFeedback(
        holder: MessageViewHolder,
        messageObj: Messages
    ) {
        if (messageObj.actions.size > 0) {
            applyBubbleShape(holder.actionsLayout, "#FFFFFF", messageObj)
        } else if (!messageObj.isSystemFeedbackEmpty) {
            applyBubbleShape(holder.additionalInfoLayout, messageObj.systemFeedback.bgColor, messageObj)
        }
    }

    /**
     * Corner values in a worked case: an own message without system feedback gives topLeft 0,
     * topRight 8dp and both bottoms 0. The built shape takes its top corners from the bottom
     * values and its bottom corners from the top values, so the result is square on top,
     * bottom-left 0 and bottom-right 8dp. A system message with feedback from another sender gets
     * 8dp top corners, bottom-left 8dp and bottom-right 0. AppPrefs.isArabic swaps the two bottom
     * corners.
     */
    private fun applyBubbleShape(
        mLinear: LinearLayout,
        color: String,
        messageObj: Messages
    ) {
        var topLeft = 0f
        var topRight = 0f
        var bottomLeft = 0f
        var bottomRight = 0f
        topLeft = if (isOwnMessage(messageObj)) 0f else avatarRadius
        topRight = if (isOwnMessage(messageObj)) avatarRadius else 0f
        val isContainSystemFeedback = !messageObj.isSystemFeedbackEmpty && messageObj.isSystem()
        bottomLeft = if (isContainSystemFeedback) avatarRadius else 0f
        bottomRight = if (isContainSystemFeedback) avatarRadius else 0f

        // Build shape
        val shape = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, bottomLeft)
            .setTopRightCorner(CornerFamily.ROUNDED, bottomRight)
            .setBottomLeftCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) topRight else topLeft)
            .setBottomRightCorner(CornerFamily.ROUNDED, if (AppPrefs.isArabic) topLeft else topRight)
            .build()

        // A new drawable is built on every bind, so no shape or colour carries over between
        // recycled rows.
        val drawable = MaterialShapeDrawable(shape).apply {
            fillColor = createTintList(Color.parseColor(color))
        }

        ViewCompat.setBackground(mLinear, drawable)
    }

    /**
     * Every listed state maps to the same colour, so the fill never changes when pressed, checked
     * or disabled. A view is always either enabled or not, so one of the first two entries always
     * matches.
     */
    private fun createTintList(color: Int): ColorStateList {
        val colors =
            intArrayOf(color, color, color, color)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed)
        )
        return ColorStateList(states, colors)
    }

    // A bubble with no title, description, feedback or actions gets a border
    private fun isPlainMessage(messageObj: Messages): Boolean =
        messageObj.isTitleEmpty && messageObj.isDescEmpty && messageObj.isSystemFeedbackEmpty &&
            messageObj.isActionEmpty

    /**
     * Positions are adapter positions. onActionClick receives the action's index within the
     * message first, then the message's position.
     */
    interface ChatItemListener {
        fun onActionClick(
            childPosition: Int,
            parentPosition: Int
        )

        fun onContentClick(position: Int)

        fun onTryAgainClick(position: Int)

        fun onImageClick(position: Int)

        fun onBillClick(position: Int)
    }

    /**
     * Pauses only the first PLAYING message, stores the player position so the paused row can
     * redraw its time, and rebinds it. Paused or idle messages are left alone.
     */
    fun pauseAudio() {
        for ((i, element) in messages.withIndex()) {
            if (element.audioState == AudioState.PLAYING.ordinal) {
                element.audioState = AudioState.PAUSED.ordinal
                AudioFocusManager.pause()
                element.currentValue = AudioFocusManager.getPlayer().currentPosition
                notifyItemChanged(i)
                break
            }
        }
    }

    fun setHideLocationFlag(hideLocation: Boolean) {
        this.hideLocation = hideLocation
    }

    fun setOnItemClickListener(mOnItemClickListener: ChatItemListener?) {
        itemClickListener = mOnItemClickListener
    }

    /**
     * Returns the same "prilaria" thumb type that marks default-logo messages.
     */
    val appKey: String get() = defaultThumbType

    /**
     * Returns the same shared instance that toggleAudio passes to AudioFocusManager.play.
     */
    fun getAudioCallback(): AudioFocusManager.AudioCallback {
        return audioCallback
    }

    /**
     * Clears the first PLAYING or PAUSED message back to IDLE and rebinds it. It changes only the
     * list state and the row, not the player, and currentValue keeps its last value.
     */
    fun stopAudio() {
        for ((i, model) in messages.withIndex()) {
            if (model.audioState == AudioState.PLAYING.ordinal ||
                model.audioState == AudioState.PAUSED.ordinal
            ) {
                model.audioState = AudioState.IDLE.ordinal
                notifyItemChanged(i)
                break
            }
        }
    }
}
