/*
 * Shows a bottom sheet that cannot be dragged, with three snapping lists for hour, minute and
 * am/pm. When the sheet is dismissed, it turns the snapped rows into a 24-hour TimeModel and
 * passes it to the callback. newInstance stores the title and start time in the arguments.
 * onCreateView inflates the binding, which setupPickers (called from onViewCreated) and onDismiss
 * both use. Hour and minute rows take their labels from their adapter position over a huge item
 * count, so those wheels seem endless. The callback must be set with setOnTimeSelected before the
 * sheet is dismissed, or nothing is reported.
 */
package com.prilaria.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf

import androidx.recyclerview.widget.LinearSnapHelper

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilaria.R
import com.prilaria.appmodel.TimeModel
import com.prilaria.utils.FormatUtils

import app.binding.TimePickerItemBinding
import app.binding.TimePickerLayoutBinding

import app.ui3.BaseViewHolder
import app.ui3.SimpleListAdapter

import java.text.SimpleDateFormat
import java.util.Locale

class TimePickerDialog : BottomSheetDialogFragment() {

    /**
     * Set by setOnTimeSelected; while it is null, onDismiss skips reading the wheels.
     */
    private var onTimeSelected: (TimeModel.() -> Unit)? = null

    private val timeArg by argsWithDefault(TIME_ARG, null as TimeModel?)
    private val titleArg by argsWithDefault(TITLE_ARG, null as String?)

    private lateinit var binding: TimePickerLayoutBinding

    /**
     * Each wheel has its own helper, which onDismiss asks for the view nearest the snap point.
     */
    private val hourSnapHelper = LinearSnapHelper()

    private val minuteSnapHelper = LinearSnapHelper()

    private val amPmSnapHelper = LinearSnapHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TimePickerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onTimeSelected == null) return
        // Reads the snapped hour row's label; a missing view or non-numeric text falls back to 0.
        val hour = hourSnapHelper.findSnapView(binding.recyclerHours.layoutManager)?.let { view ->
            (view as TextView).text.toString().toIntOrNull()
        } ?: 0
        val minute = minuteSnapHelper.findSnapView(binding.recyclerMinutes.layoutManager)?.let { view ->
            (view as TextView).text.toString().toIntOrNull()
        } ?: 0
        // Blank padding rows and any label other than "pm" or the single Arabic letter checked
        // count as am.
        val amPm = amPmSnapHelper.findSnapView(binding.recyclerAmPm.layoutManager)?.let { view ->
            val selected = (view as TextView).text.toString()
            if (selected.lowercase() == "pm" || selected == "م") "pm" else "am"
        } ?: "am"
        // Parses a 12-hour string and reformats it to get 24-hour values. For example, hour 3,
        // minute 5 and pm give "3:5 pm", which formats as "15:05" and yields TimeModel(15, 5). The
        // English locale keeps the am/pm markers matching.
        val fullDate = SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse("$hour:$minute $amPm")
        if (fullDate != null) {
            val englishFull24h = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(fullDate)
            englishFull24h.split(":").let {
                val newTime = TimeModel(it.first().toInt(), it.last().toInt())
                onTimeSelected?.invoke(newTime)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupPickers()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.apply {
            isDraggable = false
        }
        return dialog
    }

    private fun setupPickers() {
        binding.title.text = titleArg
        binding.recyclerHours.adapter = HoursAdapter { parent, _ -> HourViewHolder(parent) }
        binding.recyclerMinutes.adapter = MinutesAdapter { parent, _ -> MinuteViewHolder(parent) }
        // Blank rows sit at both ends around the two labels, and onDismiss reads either blank as
        // am.
        binding.recyclerAmPm.adapter = SimpleListAdapter { parent, _ ->
            AmPmViewHolder(parent)
        }.withItems(
            listOf(
                "", getString(R.string.am), getString(R.string.pm), ""
            )
        )

        if (timeArg == null) {
            // Int.MAX_VALUE / 2 is 1073741823, leaving about a billion rows to scroll in each
            // direction.
            binding.recyclerHours.scrollToPosition(Int.MAX_VALUE / 2)
            binding.recyclerMinutes.scrollToPosition(Int.MAX_VALUE / 2)
        } else {
            val hours = timeArg!!.hours
            val minutes = timeArg!!.minutes
            // For hours = 3, the hour target is 1073741819; 1073741819 % 12 is 11, so that row
            // shows 12. For minutes = 0, the minute target is 1073741817; 1073741817 % 60 is 57,
            // so that row shows 57.
            binding.recyclerHours.scrollToPosition(Int.MAX_VALUE / 2 - 7 + hours)
            binding.recyclerMinutes.scrollToPosition(Int.MAX_VALUE / 2 - 6 + minutes)
            // Position 3 is the trailing blank and 0 the leading one; the choice depends on
            // whether the time is am.
            binding.recyclerAmPm.scrollToPosition(if (timeArg?.isAm() == false) 3 else 0)
        }
        hourSnapHelper.attachToRecyclerView(binding.recyclerHours)
        minuteSnapHelper.attachToRecyclerView(binding.recyclerMinutes)
        amPmSnapHelper.attachToRecyclerView(binding.recyclerAmPm)
    }

    inner class HourViewHolder(parent: ViewGroup) :
        BaseViewHolder<String?>(
            TimePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {
        override fun bind(model: String?) {
            // The bound model is ignored, and labels cycle from 1 to 12 by position; for example,
            // position 14 shows 3. Arabic locales get Arabic digits.
            val hour = (bindingAdapterPosition % 12) + 1
            val text = if (Locale.getDefault().language.startsWith("ar", true)) {
                FormatUtils.toArabicDigits(hour.toString())
            } else hour.toString()
            (itemView as TextView).text = text
        }
    }

    inner class MinuteViewHolder(parent: ViewGroup) :
        BaseViewHolder<String?>(
            TimePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {
        override fun bind(model: String?) {
            // Minutes cycle from 0 to 59 by position without zero padding, so minute 5 shows as
            // "5".
            val minute = bindingAdapterPosition % 60
            val text = if (Locale.getDefault().language.startsWith("ar", true)) {
                FormatUtils.toArabicDigits(minute.toString())
            } else minute.toString()
            (itemView as TextView).text = text
        }
    }

    inner class AmPmViewHolder(parent: ViewGroup) :
        BaseViewHolder<String>(
            TimePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        ) {
        override fun bind(model: String) {
            (itemView as TextView).text = model
        }
    }

    /**
     * Returns this for chaining after newInstance; the callback lives only in this field, not in
     * the arguments.
     */
    fun setOnTimeSelected(onTimeSelected: (TimeModel) -> Unit): TimePickerDialog {
        this.onTimeSelected = onTimeSelected
        return this
    }

    companion object {
        private const val TIME_ARG = "time"

        private const val TITLE_ARG = "title"

        /**
         * Both values go into the fragment arguments under the keys that titleArg and timeArg
         * read.
         */
        fun newInstance(title: String?, time: TimeModel?) = TimePickerDialog().apply {
            arguments = bundleOf(TITLE_ARG to title, TIME_ARG to time)
        }
    }
}
