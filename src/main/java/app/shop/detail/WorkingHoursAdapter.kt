/*
 * Shows one row per day through a ListAdapter, where DiffUtil matches rows by day and compares
 * their contents as strings. Each holder inflates its own row and, on bind, reads its item by
 * bindingAdapterPosition. The day's comma-separated slots are rejoined two per line, then every
 * dash is coloured and every comma is covered by a bullet image.
 */
package app.shop.detail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkingHoursNewBinding
import app.util.time.BulletPointSpan
import com.prilaria.R
import com.prilaria.bean.WorkingHoursBean

/**
 * Adapter for displaying the working hours of each day.
 */
class WorkingHoursAdapter : ListAdapter<WorkingHoursBean, WorkingHoursAdapter.WorkingHoursViewHolder>(
    WorkingHoursDiffCallback()
) {

    /**
     * DiffUtil callback for working hours items
     */
    private class WorkingHoursDiffCallback : DiffUtil.ItemCallback<WorkingHoursBean>() {
        /**
         * Rows sharing a day label count as the same item, so moves and changes are tracked per
         * day.
         */
        override fun areItemsTheSame(oldItem: WorkingHoursBean, newItem: WorkingHoursBean): Boolean {
            return oldItem.day == newItem.day
        }

        override fun areContentsTheSame(oldItem: WorkingHoursBean, newItem: WorkingHoursBean): Boolean {
            // Contents are compared by their toString output, so a change only triggers a rebind
            // if it shows up in that string.
            return oldItem.toString() == newItem.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkingHoursViewHolder {
        // The row is inflated against a throwaway FrameLayout so its layout params are resolved
        // without attaching it to anything.
        return WorkingHoursViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: WorkingHoursViewHolder, position: Int) {
        // The position argument goes unused; the holder looks up its own item from
        // bindingAdapterPosition.
        holder.bind()
    }

    /**
     * ViewHolder for a single day's working hours
     */
    inner class WorkingHoursViewHolder(context: Context) : RecyclerView.ViewHolder(
        WorkingHoursNewBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false).root
    ) {
        private val binding = WorkingHoursNewBinding.bind(itemView)

        fun bind() {
            val item = getItem(bindingAdapterPosition)
            
            // Set day label
            binding.tvDay.text = item.day

            // Format and display time slots
            val timeText = item.time
            val formattedTime = formatTime(timeText)
            val spannableTime = buildTimeSpans(formattedTime)
            binding.tvTime.text = spannableTime
        }

        /**
         * Joins the time slots, breaking the line after every second slot
         */
        private fun formatTime(timeText: String): String {
            // The text is split on comma plus space. A single slot, or text without that
            // separator, is returned unchanged.
            val times = timeText.split(", ")
            if (times.isNotEmpty() && times.size > 1) {
                val size = times.size
                var start = ""
                for (i in 0 until size) {
                    val time = if (i == times.size - 1) {
                        start + times[i]
                    } else {
                        // After even-indexed slots the separator stays on the same line; after
                        // odd-indexed slots it breaks the line first. Example: "9-12, 13-15,
                        // 16-18" becomes "9-12  ,  13-15\n,  16-18", so the next line starts with
                        // its comma.
                        val separator = if (i % 2 == 0) "  ,  " else "\n,  "
                        start + times[i] + separator
                    }
                    start = time
                }
                // trim removes only the outer whitespace; the separators inside are kept.
                return start.trim()
            }
            return timeText
        }

        /**
         * Build spannable with color-coded dashes and bullet points
         */
        private fun buildTimeSpans(timeSlot: String): SpannableString {
            val spannableString = SpannableString(timeSlot)
            
            // Color code dashes
            var pos = 0
            // Each dash gets a one-character colour span. Incrementing pos inside the span end
            // makes the next search start after that dash, so "9-12" colours only the range from 1
            // to 2.
            while (timeSlot.indexOf("-", pos).also { pos = it } != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.ternary_color)),
                    pos,
                    ++pos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Put bullet points on commas; the last line gets no extra spacing
            pos = 0
            val spannableSplit = timeSlot.split(",")
            // total is the number of commas. offset is the number of trailing bullets that get no
            // line spacing: 1 when the count is even, 2 when it is odd.
            val total = spannableSplit.size - 1
            val offset = if (total % 2 == 0) 1 else 2
            var i = 1
            var startIdx = 0
            while (timeSlot.indexOf(",", startIdx).also { pos = it } != -1) {
                // Worked example: with 2 commas, total=2 and offset=1, so bullet 1 gets the
                // spacing and bullet 2 gets 0. With 3 commas, total=3 and offset=2, so bullets 2
                // and 3 get 0. In both cases these are exactly the commas on the last line.
                spannableString.setSpan(
                    BulletPointSpan(
                        binding.root.context,
                        R.drawable.ic_bullets_point,
                        if (i++ > total - offset) 0 else binding.tvTime.lineSpacingExtra.toInt()
                    ),
                    pos,
                    ++pos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Starting past the comma just covered keeps the loop from finding the same comma
                // again.
                startIdx = pos
            }
            
            return spannableString
        }
    }
}
