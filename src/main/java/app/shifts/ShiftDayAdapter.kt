/*
 * Renders shift days as day-name and day-number cells and tracks one selected day. Lists arrive
 * through ListAdapter's submitList and are diffed by dateTime. Selection is held in selectedItem
 * and compared by equality during bind to pick the selected styling. setSelectedDay rebinds the
 * old and new rows, while setSelectedDayRaw only stores the value. Only ACTIVE days are enabled
 * and forward clicks to onDayClicked.
 */
package app.shifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowScheduleDayItemBinding
import app.common.Utils
import app.common.dpToPx
import app.graphql.ShiftDaysQuery
import app.graphql.input.ShiftDayStatus
import app.util.time.DateFormatter
import app.util.time.isSameDay
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ShiftDayAdapter(
    private val objUtils: Utils,
    private val onDayClicked: (ShiftDaysQuery.Node) -> Unit,
) : ListAdapter<ShiftDaysQuery.Node, ShiftDayAdapter.ShiftDayViewHolder>(ShiftDayDiffCallback()) {

    private var selectedItem: ShiftDaysQuery.Node? = null
    /**
     * The language is read once, when the adapter is created: Arabic uses the EEEE pattern and
     * other languages use EEEEE. A later language switch needs a new adapter.
     */
    private val dayNameFormat = SimpleDateFormat(if (AppPrefs.isArabic()) "EEEE" else "EEEEE", Locale.getDefault())
    /**
     * Locale.ENGLISH keeps day numbers in ASCII digits whatever the device locale is.
     */
    private val dayNumberFormat = SimpleDateFormat("dd", Locale.ENGLISH)

    val selectedDay: ShiftDaysQuery.Node?
        get() = selectedItem

     /**
      * Returns the first node whose isSameDay() check holds, or null; it does not look at status.
      */
     val firstActiveDay: ShiftDaysQuery.Node?
        get() = currentList.firstOrNull {  it.isSameDay() }

    override fun onBindViewHolder(
        holder: ShiftDayViewHolder,
        position: Int,
    ) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShiftDayViewHolder {
        val binding =
            RowScheduleDayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ShiftDayViewHolder(binding)
    }

    /**
     * Both rows are rebound, so the old row loses the selected styling and the new row gains it.
     * Choosing the same node again notifies that row twice.
     */
    fun setSelectedDay(shiftDay: ShiftDaysQuery.Node) {
        val previousSelected =  selectedItem
        selectedItem = shiftDay
        if (previousSelected != null) {
            notifyItemChanged(currentList.indexOf(previousSelected))
        }
        notifyItemChanged(currentList.indexOf(shiftDay))
    }

    /**
     * Stores the selection without notifying, so the highlight appears only after the affected
     * rows are rebound, for example by a later submitList or setSelectedDay.
     */
    fun setSelectedDayRaw(day: ShiftDaysQuery.Node?) {
        selectedItem = day
    }

    private class ShiftDayDiffCallback : DiffUtil.ItemCallback<ShiftDaysQuery.Node>() {
        /**
         * Items are matched by dateTime, so a day whose status changes is animated as an update
         * rather than as a removal and an insertion.
         */
        override fun areItemsTheSame(
            oldItem: ShiftDaysQuery.Node,
            newItem: ShiftDaysQuery.Node,
        ) = oldItem.dateTime == newItem.dateTime

        /**
         * Relies on Node's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(
            oldItem: ShiftDaysQuery.Node,
            newItem: ShiftDaysQuery.Node,
        ) = oldItem == newItem
    }

    inner class ShiftDayViewHolder(private val binding: RowScheduleDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shiftDay: ShiftDaysQuery.Node?) {
            val calendar = Calendar.getInstance()
            // shiftDay must be non-null with a String dateTime, otherwise this cast throws. After
            // the cast, shiftDay is known to be non-null for the rest of bind.
            val date: Date? =
                DateFormatter.parseDateTime(
                    shiftDay?.dateTime as String,
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                )
            // If parseDateTime returns null, the cell shows the current date.
            calendar.time = date ?: Date()
            binding.dayOfWeekText.text = dayNameFormat.format(calendar.time)
            binding.dateOfMonthText.text = dayNumberFormat.format(calendar.time)

            if (shiftDay.status == ShiftDayStatus.ACTIVE) {
                binding.root.isEnabled = true
                // The listener is reassigned on every bind, so a recycled holder always reports
                // the node it currently shows.
                binding.root.setOnClickListener {
                    onDayClicked(shiftDay)
                }
                // Equality with the stored selection decides the styling. Selected days get a 4dp
                // corner radius and the primary action tint, while unselected days are square.
                if (shiftDay == selectedDay) {
                    binding.container.backgroundTintList =
                        ContextCompat.getColorStateList(itemView.context, R.color.primary_action)
                    binding.container.radius = 4F.dpToPx().toFloat()
                    binding.dateOfMonthText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.foreground_color_1),
                    )
                    binding.dayOfWeekText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.foreground_color_1),
                    )
                } else {
                    binding.container.backgroundTintList =
                        ContextCompat.getColorStateList(
                            itemView.context,
                            R.color.foreground_color_1,
                        )
                    binding.container.radius = 0F.dpToPx().toFloat()
                    binding.dateOfMonthText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.primary_color),
                    )
                    binding.dayOfWeekText.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.ternary_color),
                    )
                }
            } else {
                // Inactive days keep any earlier click listener, but a disabled root does not fire
                // it. The radius is reset to the unselected value.
                binding.root.isEnabled = false
                binding.container.radius = 0F.dpToPx().toFloat()
                binding.container.backgroundTintList =
                    ContextCompat.getColorStateList(itemView.context, R.color.foreground_color_1)
                binding.dateOfMonthText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.ternary_color),
                )
                binding.dayOfWeekText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.ternary_color),
                )
            }
        }
    }
}
