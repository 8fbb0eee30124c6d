/*
 * Shows a list of shifts in a RecyclerView. Each row has its time, duration, a status badge or a
 * book button, and an optional location header that can also stick to the top of the list. Rows
 * come from a ListAdapter diffed by id. Book, cancel and pending results arrive through
 * updateShiftState, onShiftCancelled and clearPendingFlag, which mostly change the matching
 * ShiftItem in place and then ask for that row to be rebound. ShiftViewHolder.bind reads the item
 * flags (status, isProcessing, apiMessage, showRetryLabel, needAnimation) and picks colours
 * through applyStatusColors. The sticky header methods walk back from a row to the nearest item
 * whose showHeader is true and bind that item's location into a separate header view.
 */
package app.shifts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowShiftScheduleInfoHeaderBinding
import app.binding.ShiftScheduleInfoBinding
import app.common.Utils
import app.common.ViewUtils
import app.common.dpToPx
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show
import app.graphql.DradeLinBookShiftMutation
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.input.ShiftStatus
import app.grid.StickyHeaderHandler
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import utils.graphql.ApiErrorHelper

/**
 * availableTab picks one of two row modes for the whole adapter. True shows status badges, booking
 * progress, result banners and the book button. False only shows an ACTIVE or NOT_AT_START badge
 * together with the arrow icon. User taps leave the adapter only through listener.
 */
class ShiftAdapter(
    private val utils: Utils,
    private val availableTab: Boolean,
    private val listener: ShiftActionListener
) : ListAdapter<ShiftItem, ShiftAdapter.ShiftViewHolder>(ShiftDiffCallback()), StickyHeaderHandler {

    /**
     * Callbacks for user taps. onShiftClicked comes from both navigate icons, the one inside a row
     * and the one in the sticky header. onBookClicked comes from the row itself and onRetryClicked
     * from the book button card.
     */
    interface ShiftActionListener {
        fun onShiftClicked(shift: ShiftItem)
        fun onBookClicked(shift: ShiftItem)
        fun onRetryClicked(shift: ShiftItem)
    }

    /**
     * Only clicks on the sticky header's navigate icon are handled. position is the header's item
     * position, so the reported shift is the row that owns that header.
     */
    override fun onHeaderClick(viewId: Int, position: Int) {
        when (viewId) {
            R.id.ivNavigate -> listener.onShiftClicked(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShiftViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ShiftScheduleInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ShiftViewHolder(binding)
    }


    /**
     * Applies a book result to the row with the same id. Example: errors with messages "A" and "B"
     * plus a CLOSED shift give apiMessage "A\nB", needAnimation true and showRetryLabel false. The
     * same errors with any other status also set showRetryLabel to true.
     */
    fun updateShiftState(
        shift: DradeLinBookShiftMutation.Shift?,
        errors: List<DradeLinBookShiftMutation.Error>?
    ) {
        val index = currentList.indexOfFirst { it.id == shift?.id.orEmpty() }
        if (index != -1) {
            // The item is changed in place inside currentList instead of being replaced by a new
            // list, so no diff runs and the notifyItemChanged call below is what makes the row
            // rebind.
            currentList[index].apply {
                // Clears the pending state, so bind shows the book icon again instead of the
                // progress bar.
                isProcessing = false

                shift?.let {
                    status = it.status
                }
                // A null errors list leaves the previous message, retry label and animation flag
                // unchanged. An empty list clears all three.
                errors?.let {
                    showRetryLabel = it.isNotEmpty() && shift?.status != ShiftStatus.CLOSED
                    apiMessage = it.joinToString("\n") { error -> error.message }
                    needAnimation = it.isNotEmpty() && apiMessage.isNotEmpty()
                }
                // status here is the item's status after the update above, so when shift is null
                // the existing status decides. A booked, not-started or active status overwrites
                // any joined error text with the success message and always asks for the banner
                // animation.
                if (status == ShiftStatus.BOOKED ||
                    status == ShiftStatus.NOT_AT_START ||
                    status == ShiftStatus.ACTIVE
                ) {
                    apiMessage = utils.context.getString(R.string.msg_booked_shift_successfully)
                    needAnimation = true
                }
            }
            // Without a payload this rebinds the whole row through bind, which reads the updated
            // flags.
            notifyItemChanged(index)
        }
    }

    /**
     * On the available tab the row stays and only takes the new status; nothing happens when the
     * returned status is null. On the other tab the row is removed by submitting a copy of the
     * list without it, which lets ListAdapter diff and animate the removal. Nothing happens if no
     * row has the cancelled shift's id.
     */
    fun onShiftCancelled(cancelledShiftDetails: DradeLinCancelShiftMutation.CancelShift) {
        val index = currentList.indexOfFirst { it.id == cancelledShiftDetails.shift?.id }
        if (index != -1) {
            if (availableTab) {
                cancelledShiftDetails.shift?.status?.let { newStatus ->
                    currentList[index].status = newStatus
                    notifyItemChanged(index)
                }
            } else {
                // currentList is read-only, so a mutable copy is needed to drop the row.
                val updatedList = currentList.toMutableList()
                updatedList.removeAt(index)
                // submitList replaces currentList only after its diff finishes, so until then
                // currentList still holds the removed row.
                submitList(updatedList)
            }
        }
    }

    /**
     * Ends the pending state for one row. An id that matches no row returns without any change.
     */
    fun clearPendingFlag(shiftId: String) {
        val index = currentList.indexOfFirst { it.id == shiftId }.takeIf { it != -1 } ?: return
        currentList[index].isProcessing = false
        notifyItemChanged(index)
    }

    /**
     * Holds the binding for one row. View state is set on each bind because rows are recycled
     * between items.
     */
    inner class ShiftViewHolder(private val binding: ShiftScheduleInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Branches set the views they rely on, since a recycled row can still carry the colours,
         * visibility or text of a previous item.
         */
        fun bind(item: ShiftItem) = with(binding) {
            slotTimingText.text = item.slotTiming
            slotDurationText.text = item.slotDuration
            // Resets the row background on each bind. Only CLOSED and ENDED replace it with the
            // dimmed background below.
            shiftRootLayout.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    itemView.context,
                    R.color.foreground_color_1
                )
            )
            // Tapping the whole row reports onBookClicked. The bookShiftContainer card reports
            // onRetryClicked.
            root.setOnClickListener {
                listener.onBookClicked(item)
            }
            bookShiftContainer.setOnClickListener {
                listener.onRetryClicked(item)
            }

            // The header built into the row layout is shown only for items with showHeader. The
            // sticky header is bound separately in bindHeaderView.
            bindLocationInfo(item.showHeader, item, this)

            arrowRightIcon.setVisible(!availableTab)

            if (availableTab) {
                // statusTone starts at NONE, becomes WARNING when a retry label is due, and is
                // then overwritten by the status branches. So a retry on a CLOSED row ends up
                // ERROR, while a retry on a status handled by the else branch keeps WARNING.
                var statusTone = StatusTone.NONE
                bookShiftContainer.hide()
                shiftStatusLayout.show()

                val hasErrorMessage = item.apiMessage.isNotEmpty()
                val showRetry = item.showRetryLabel

                // The banner text is set only when a message exists.
                if (hasErrorMessage) statusMessageText.text = item.apiMessage
                if (showRetry) {
                    statusTone = StatusTone.WARNING
                    retryStatusText.show()
                } else {
                    retryStatusText.hide()
                }

                // applyStatusColors sets this visibility again from the final tone, so that later
                // call decides what is shown.
                statusIndicatorView.setVisible(item.status == ShiftStatus.CLOSED || item.status == ShiftStatus.BOOKED || showRetry)

                // Each listed status shows the badge with its own text and colours. CLOSED, ENDED
                // and BOOKED hide the badge icon. ACTIVE shows a tick on a white card, and
                // NOT_AT_START shows an exclamation mark on an error-coloured card.
                when (item.status) {
                    ShiftStatus.CLOSED -> {
                        updateStatusIcon(false ,this )
                        statusTone = StatusTone.ERROR
                        statusText.text = itemView.context.getString(R.string.lbl_closed)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.error_color
                            )
                        )
                        shiftStatusCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.foreground_color_3
                            )
                        shiftRootLayout.setBackgroundColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.background_color_2_alpha_75
                            )
                        )
                    }

                    ShiftStatus.ENDED -> {
                        updateStatusIcon(false ,this )
                        statusTone = StatusTone.ERROR
                        statusText.text = itemView.context.getString(R.string.lbl_ended)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.error_color
                            )
                        )
                        shiftStatusCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.foreground_color_3
                            )
                        shiftRootLayout.setBackgroundColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.background_color_2_alpha_75
                            )
                        )
                    }

                    ShiftStatus.BOOKED -> {
                        updateStatusIcon(false ,this )
                        statusTone = StatusTone.SUCCESS
                        statusText.text = itemView.context.getString(R.string.lbl_shift_status_booked)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.primary_color
                            )
                        )
                        shiftStatusCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.foreground_color_3
                            )

                    }

                    ShiftStatus.ACTIVE -> {
                        updateStatusIcon(true ,this )
                        statusText.text = itemView.context.getString(R.string.lbl_shift_status_active)
                        statusTone = StatusTone.SUCCESS
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.primary_action
                            )
                        )
                        statusIconCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.white
                            )
                        statusIcon.setImageResource(R.drawable.ic_mark_right)
                        statusIcon.imageTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.primary_action
                            )
                    }

                    ShiftStatus.NOT_AT_START -> {
                        updateStatusIcon(true ,this )
                        statusTone = StatusTone.SUCCESS
                        statusText.text =
                            itemView.context.getString(R.string.lbl_shift_status_not_at_start)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.error_color
                            )
                        )
                        statusIconCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.error_color
                            )
                        statusIcon.setImageResource(R.drawable.ic_exclamation_mark)
                        statusIcon.imageTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.white
                            )
                    }

                    else -> {
                        // Any status not listed above hides the badge and offers the book button
                        // instead.
                        shiftStatusLayout.hide()
                        bookShiftContainer.show()
                    }
                }

                // Only the else branch above shows bookShiftContainer. The spinner and the icon alternate
                // on isProcessing only while the button is on screen.
                if (bookShiftContainer.visibility == View.VISIBLE) {
                    bookShiftIcon.setVisible(!item.isProcessing)
                    bookShiftProgressBar.setVisible(item.isProcessing)
                }

                // Runs after the status branch, so the indicator, banner background and message
                // colour follow the final tone.
                applyStatusColors(this, statusTone)

                // The flag lives on the item, not the view, and is cleared before the animation
                // starts. Later rebinds from scrolling or other notifyItemChanged calls therefore
                // do not replay it.
                if (item.needAnimation) {
                    item.needAnimation = false
                    animateView(statusAnimationContainer)
                }

            } else {
                // Outside the available tab there is no booking, indicator or banner. Only ACTIVE
                // and NOT_AT_START rows show a badge, and any other status hides it.
                bookShiftContainer.hide()
                statusIndicatorView.hide()
                shiftStatusLayout.show()
                when (item.status) {
                    ShiftStatus.ACTIVE -> {
                        updateStatusIcon(true ,this )
                        statusText.text = itemView.context.getString(R.string.lbl_shift_status_active)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.primary_action
                            )
                        )
                        statusIconCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.white
                            )
                        statusIcon.setImageResource(R.drawable.ic_mark_right)
                        statusIcon.imageTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.primary_action
                            )
                    }

                    ShiftStatus.NOT_AT_START -> {
                        updateStatusIcon(true ,this )
                        statusText.text = itemView.context.getString(R.string.lbl_shift_status_not_at_start)
                        statusText.setTextColor(
                            androidx.core.content.ContextCompat.getColor(
                                itemView.context,
                                R.color.error_color
                            )
                        )
                        statusIconCard.backgroundTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.error_color
                            )
                        statusIcon.setImageResource(R.drawable.ic_exclamation_mark)
                        statusIcon.imageTintList =
                            androidx.core.content.ContextCompat.getColorStateList(
                                itemView.context,
                                R.color.white
                            )
                    }

                    else -> {
                        shiftStatusLayout.hide()
                    }
                }
            }
        }

        /**
         * Shows or hides the badge icon and moves the status text to match. With the icon shown
         * the text gets no start margin; without it the text gets an 8 dp start margin. The end
         * margin is 8 dp either way. The cast requires statusText to sit directly in a
         * LinearLayout.
         */
        private fun updateStatusIcon(isVisible: Boolean, binding: ShiftScheduleInfoBinding) {
            binding.statusIconCard.setVisible(isVisible)
            val layoutParams = binding.statusText.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = (if (isVisible) 0 else 8f.dpToPx())
            layoutParams.marginEnd = 8f.dpToPx()
            binding.statusText.layoutParams = layoutParams
        }

        // Fades the banner in, then slides it out towards the start edge
        private fun animateView(view: View) {
            // Resets alpha and offset first, so a banner left off screen by an earlier run starts
            // again from its place. The run is a 300 ms fade, a 2000 ms wait, then a 1000 ms
            // slide, 3300 ms in all.
            view.alpha = 0f
            view.translationX = 0f
            view.visibility = View.VISIBLE

            val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300
            }

            // The end offset is one banner width: positive for Arabic and negative otherwise, so
            // the banner leaves through the start edge in both directions. If the view has not
            // been laid out yet its width is 0 and the banner does not move.
            val slideOut = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                0f,
                if (AppPrefs.isArabic) view.width.toFloat() else -view.width.toFloat()
            ).apply {
                duration = 1000
                startDelay = 2000
            }

            AnimatorSet().apply {
                playSequentially(fadeIn, slideOut)
                start()
            }
        }
    }


    /**
     * Maps a tone to colours. ERROR uses the error colour with white text and a warning icon.
     * SUCCESS uses the success colour with white text and a check icon. WARNING and NONE both fall
     * to the else branch with the warning colour and thunder_1 text, and NONE also hides the side
     * indicator.
     */
    private fun applyStatusColors(binding: ShiftScheduleInfoBinding, type: StatusTone) =
        with(binding) {
            statusIndicatorView.setVisible(type != StatusTone.NONE)
            when (type) {
                StatusTone.ERROR -> {
                    statusIndicatorView.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.error_color
                        )
                    )
                    statusAnimationContainer.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.error_color
                        )
                    )
                    statusMessageText.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.pure_white
                        )
                    )

                    ViewUtils.setIconByDirection(statusMessageText, R.drawable.ic_shift_warning)
                    statusMessageText.setTextColor(
                        ColorStateList.valueOf(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.pure_white
                            )
                        )
                    )
                }

                StatusTone.SUCCESS -> {
                    statusIndicatorView.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.success_color
                        )
                    )
                    statusAnimationContainer.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.success_color
                        )
                    )
                    statusMessageText.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.pure_white
                        )
                    )

                    ViewUtils.setIconByDirection(statusMessageText, R.drawable.ic_check)
                    statusMessageText.setTextColor(
                        ColorStateList.valueOf(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.pure_white
                            )
                        )
                    )
                }

                else -> {
                    statusIndicatorView.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.warring_color
                        )
                    )
                    statusAnimationContainer.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.warring_color
                        )
                    )
                    statusMessageText.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            root.context,
                            R.color.thunder_1
                        )
                    )
                    ViewUtils.setIconByDirection(statusMessageText, R.drawable.ic_shift_warning)
                    statusMessageText.setTextColor(
                        ColorStateList.valueOf(
                            androidx.core.content.ContextCompat.getColor(
                                root.context,
                                R.color.thunder_1
                            )
                        )
                    )

                }
            }
        }

    // ---------- Sticky/Header bind

    override fun createHeaderView(parent: ViewGroup): View {
        // Builds a header layout for the sticky header; bindHeaderView fills it for each position.
        val inflater = LayoutInflater.from(parent.context)
        return RowShiftScheduleInfoHeaderBinding.inflate(inflater, parent, false).root
    }

    override fun getHeaderViews(headerView: View): List<View> {
        // The navigate icon is the only header view returned for click handling. Its clicks arrive
        // in onHeaderClick as R.id.ivNavigate.
        val binding = RowShiftScheduleInfoHeaderBinding.bind(headerView)
        return listOf(binding.ivNavigate)
    }

    override fun bindHeaderView(view: View, position: Int) {
        val binding = RowShiftScheduleInfoHeaderBinding.bind(view)
        // position is expected to come from getHeaderPositionForItem, which is a row with showHeader.
        val shift = currentList[position]
        // The direction is set from AppPrefs, so the sticky header follows the app language.
        binding.rootLayout.layoutDirection =
            if (AppPrefs.isArabic) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        shift?.startingPoint?.let { location ->
            binding.tvShiftLocation.text = location.name
        }
    }

    /**
     * Rows match by id, and contents are compared with ShiftItem's equals. In-place changes made
     * by this adapter are pushed with notifyItemChanged instead of through a new list.
     */
    private class ShiftDiffCallback : DiffUtil.ItemCallback<ShiftItem>() {

        override fun areItemsTheSame(oldItem: ShiftItem, newItem: ShiftItem): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ShiftItem, newItem: ShiftItem): Boolean =
            oldItem == newItem

    }

    /**
     * The colour set chosen in bind and applied by applyStatusColors.
     */
    enum class StatusTone { ERROR, SUCCESS, WARNING, NONE }

    // Walks back to the nearest item that carries a header
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Example: with showHeader true at positions 0 and 3, item 5 returns 3, item 2 returns 0
        // and item 3 returns itself. If no earlier item has a header, the result is -1.
        var pos = itemPosition
        while (pos >= 0 && !isHeaderPosition(pos)) pos--
        return if (pos < 0) -1 else pos
    }

    override fun isHeaderPosition(position: Int): Boolean {
        // Negative positions are answered false without reading the list.
        return position >= 0 && getItem(position).showHeader
    }

    /**
     * Fills the header that is part of each row layout, distinct from the sticky header view. Its
     * visibility follows shouldShowHeader in all cases. Its text and click listener are set only
     * when the header is shown and the item has a startingPoint.
     */
    private fun bindLocationInfo(
        shouldShowHeader: Boolean, item: ShiftItem,
        binding: ShiftScheduleInfoBinding,
    ) = with(binding) {
        headerBinding.rootLayout.setVisible(shouldShowHeader)
        item.startingPoint?.let { location ->
            if (shouldShowHeader) {
                headerBinding.tvShiftLocation.text = location.name
                // Uses the same callback as the sticky header's navigate icon, so both icons
                // report onShiftClicked for this item.
                headerBinding.ivNavigate.setOnClickListener { listener.onShiftClicked(item) }
            }
        }
    }
}
