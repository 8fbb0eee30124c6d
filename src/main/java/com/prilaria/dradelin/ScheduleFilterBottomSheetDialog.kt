/*
 * Shows a bottom-sheet filter for a schedule, where the user picks a set of areas and a start and
 * end time, then applies or clears the filter. The three LiveData fields hold the filter state.
 * They are seeded from the fragment arguments in onCreateDialog, changed by the pickers and the
 * area sheet, and pushed to the views by observers attached in onViewCreated. Every view update
 * re-runs updateApplyButtonState, so the apply button follows the latest values. On apply or
 * clear, the registered callback gets a ShiftFilterModel, or null, and the sheet dismisses itself.
 */
package com.prilaria.dradelin

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.prilaria.R
import com.prilaria.appmodel.IdName
import com.prilaria.appmodel.TimeModel
import com.prilaria.utils.webservice.CustomTypefaceSpan
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.widgets.PeekHeightBottomSheet
import app.common.AppConstants
import app.binding.ScheduleFilterBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.common.ViewUtils
import java.util.Calendar
import java.util.Locale

class ScheduleFilterBottomSheetDialog @Inject constructor() : PeekHeightBottomSheet(), View.OnClickListener {
    companion object {
        /**
         * Stores the previous filter, which may be null, as a Parcelable in the fragment
         * arguments, so onCreateDialog can read it back under the same "pre_filter" key, including
         * after the fragment is recreated.
         */
        fun newInstance(preFIlter: ShiftFilterModel?): ScheduleFilterBottomSheetDialog = ScheduleFilterBottomSheetDialog()
                .apply {
                    arguments = bundleOf("pre_filter" to preFIlter)
                }
    }

    private lateinit var binding: ScheduleFilterBinding
    /**
     * Null and an empty list both mean that no area is selected; the apply-button check and
     * ShiftFilterModel.isEmpty treat them the same way.
     */
    private val selectedAreas = MutableLiveData<List<IdName>?>()
    private val startingTime = MutableLiveData<TimeModel?>()
    private val endingTime = MutableLiveData<TimeModel?>()
    /**
     * LiveData replays its current value to a new observer, so the values seeded in onCreateDialog
     * reach the views as soon as this runs; it must run after binding and setupViews.
     */
    private fun observeLiveData() {
        selectedAreas.observe(this) { updateSelectedAreasView(it) }
        startingTime.observe(this) { updateStartingTimeView(it) }
        endingTime.observe(this) { updateEndingTimeView(it) }
    }
    /**
     * Only the field that changed last shows an error: this hides the "to" error and clears its
     * selected state before it decides on its own error.
     */
    private fun updateStartingTimeView(timeModel: TimeModel?) {
        binding.run {
            // When the default locale language is Arabic, the digits of the formatted time are
            // converted; a null time leaves the field empty.
            val timeText = timeModel?.toString()?.let { text ->
                if (Locale.getDefault().language.equals("ar", true)) {
                    FormatUtils.toArabicDigits(text)
                } else text
            }
            fromText.text = timeText
            ViewUtils.hide(toErrorLabel)
            toText.isSelected = false
            updateApplyButtonState()
            // The starting time must come before the ending time
            val isInvalid = timeModel != null && endingTime.value != null && timeModel >= endingTime.value!!
            fromErrorLabel.visibility = if (isInvalid) View.VISIBLE else View.GONE
            fromText.isSelected = isInvalid
        }
    }
    /**
     * Mirror of updateStartingTimeView: it clears the "from" error and marks "to" invalid when the
     * end is at or before the start.
     */
    private fun updateEndingTimeView(timeModel: TimeModel?) {
        binding.run {
            val timeText = timeModel?.toString()?.let { text ->
                if (Locale.getDefault().language.equals("ar", true)) {
                    FormatUtils.toArabicDigits(text)
                } else text
            }
            toText.text = timeText
            ViewUtils.hide(fromErrorLabel)
            fromText.isSelected = false
            updateApplyButtonState()
            // The ending time must come after the starting time
            val isInvalid = timeModel != null && startingTime.value != null && timeModel <= startingTime.value!!
            toErrorLabel.visibility = if (isInvalid) View.VISIBLE else View.GONE
            toText.isSelected = isInvalid
        }
    }

    /**
     * Held only in this instance and not in the arguments, so after recreation it is null until
     * set again, and the invoke calls below are skipped.
     */
    private var onFilterApplied: ((ShiftFilterModel?) -> Unit)? = null
    private fun updateSelectedAreasView(areas: List<IdName>?) {
        binding.run {
            // Shows area names separated by joinToString's default ", "; a null list clears the
            // text.
            selectedAreaText.text = areas?.joinToString {
                it.name
            }
            updateApplyButtonState()
        }
    }
    private fun setupViews() {
        binding.run {
            closeIcon.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            selectedAreaText.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            fromText.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            toText.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            applyButton.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            clearFilterButton.setOnClickListener(this@ScheduleFilterBottomSheetDialog)
            updateApplyButtonState()
            // The colors and states are paired by index: the error color applies when a field is
            // selected, which updateStartingTimeView and updateEndingTimeView use to flag an
            // invalid range, and ternary_color applies otherwise.
            val colors = intArrayOf(
                    ViewUtils.getColor(requireContext(), R.color.error_color),
                    ViewUtils.getColor(requireContext(), R.color.ternary_color)
            )
            val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
            )
            fromText.backgroundTintList = ColorStateList(
                    states,
                    colors
            )
            toText.backgroundTintList = ColorStateList(
                    states,
                    colors
            )
            val toInputIcon = StateListDrawable().apply {
                // mutate() gives the tinted copy its own state, so the red tint does not carry
                // over to the plain drawable loaded for the default state.
                val checkState = ViewUtils.getDrawable(requireContext(), R.drawable.ic_delivery_time_filled_big)?.mutate()?.apply {
                    setTint(ViewUtils.getColor(requireContext(), R.color.error_color))
                }
                addState(intArrayOf(android.R.attr.state_selected), checkState)
                addState(intArrayOf(), ViewUtils.getDrawable(requireContext(), R.drawable.ic_delivery_time_filled_big))
            }
            toText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, toInputIcon, null)
            val fromInputIcon = StateListDrawable().apply {
                val checkState = ViewUtils.getDrawable(requireContext(), R.drawable.ic_delivery_time_filled_big)?.mutate()?.apply {
                    setTint(ViewUtils.getColor(requireContext(), R.color.error_color))
                }
                addState(intArrayOf(android.R.attr.state_selected), checkState)
                addState(intArrayOf(), ViewUtils.getDrawable(requireContext(), R.drawable.ic_delivery_time_filled_big))
            }
            fromText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, fromInputIcon, null)
        }
        // The trailing words of each error message are shown in bold
        val fromErrorLabelText = getString(R.string.starting_time_must_be_before_ending_time)
        binding.fromErrorLabel.text = SpannableString(fromErrorLabelText)
                .apply {
                    // The bold span covers a fixed count of trailing characters, so the string
                    // resource must be at least that long; a shorter string gives a negative
                    // start, which setSpan rejects.
                    setSpan(
                            CustomTypefaceSpan("", AppConstants.boldTypeface),
                            fromErrorLabelText.length - 11,
                            fromErrorLabelText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
        val isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        val toErrorLabelText = getString(R.string.ending_time_must_be_after_starting_time)
        binding.toErrorLabel.text = SpannableString(toErrorLabelText)
                .apply {
                    setSpan(
                            CustomTypefaceSpan("", AppConstants.boldTypeface),
                            toErrorLabelText.length - if (isRTL) 11 else 13,
                            toErrorLabelText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
    }

    /**
     * Returns this, so the caller can chain it after newInstance.
     */
    fun setOnFilterAppliedListener(block: (ShiftFilterModel?) -> Unit): ScheduleFilterBottomSheetDialog =
            apply {
                onFilterApplied = block
            }

    private fun updateApplyButtonState() {
        binding.run {
            val startTimeValid = startingTime.value
            val endTimeValid = endingTime.value
            val areas = selectedAreas.value
            val isAnyAreaSelected = areas != null && areas.isNotEmpty()
            val isAnyTimeSelected = startTimeValid != null || endTimeValid != null
            // Strict order is required only when both ends are set; a single end counts as valid.
            val isTimeRangeValid = startTimeValid == null || endTimeValid == null || startTimeValid < endTimeValid
            // Enabled only if the range is valid and at least one time or area is set. For
            // example, start 09:00 and end 08:00 disables the button with alpha 0.3, and so does
            // an empty filter.
            if (!isTimeRangeValid || !(isAnyTimeSelected || isAnyAreaSelected)) {
                applyButton.isEnabled = false
                applyButton.alpha = 0.3f
            } else {
                applyButton.isEnabled = true
                applyButton.alpha = 1.0f
            }
        }
    }

    private fun onAreasSelected(areas: List<IdName>) {
        selectedAreas.value = areas
    }
    private fun onStartingTimePicked(picker: MaterialTimePicker, it: View) {
        startingTime.value = TimeModel(picker.hour, picker.minute)
    }

    private fun onEndingTimePicked(picker: MaterialTimePicker, it: View) {
        endingTime.value = TimeModel(picker.hour, picker.minute)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.scheduleFilterApplyBtn -> {
                // Passes the current values as they are, so any of the three may be null when only
                // some are set.
                onFilterApplied?.invoke(ShiftFilterModel(
                        selectedAreas.value,
                        startingTime.value,
                        endingTime.value
                ))
                dismiss()
            }

            R.id.scheduleFilterClearFilterBtn -> {
                // The state is reset before the callback gets null, so the caller sees no filter
                // at all rather than an empty ShiftFilterModel.
                selectedAreas.value = null
                startingTime.value = null
                endingTime.value = null
                onFilterApplied?.invoke(null)
                dismiss()
            }

            R.id.scheduleFilterCloseIcon -> dismiss()
            R.id.scheduleFilterFrom -> {
                val delTime = startingTime.value
                // Opens at the current start time, or at the device's current hour and minute when
                // none is set, on a 24-hour clock.
                val picker = MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(delTime?.hours ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                        .setMinute(delTime?.minutes ?: Calendar.getInstance().get(Calendar.MINUTE))
                        .setTheme(R.style.TimePicker)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                        .setTitleText(R.string.starting_time_label)
                        .build()
                // Only the positive button writes the value; cancelling leaves startingTime
                // unchanged.
                picker.addOnPositiveButtonClickListener {
                    onStartingTimePicked(picker, it)
                }
                picker.show(childFragmentManager, "MTP_from")
            }

            // The child sheet gets the current selection and reports back through onAreasSelected,
            // which sets selectedAreas and so triggers the observer.
            R.id.scheduleFilterSelectedArea -> ScheduleFilterAreaListSelectingBottomSheet
                    .newInstance(selectedAreas.value)
                    .setOnSelectedListener(this::onAreasSelected)
                    .show(childFragmentManager, ScheduleFilterAreaListSelectingBottomSheet::class.java.simpleName)

            R.id.scheduleFilterTo -> {
                val delTime = endingTime.value
                val picker = MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(delTime?.hours ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                        .setMinute(delTime?.minutes ?: Calendar.getInstance().get(Calendar.MINUTE))
                        .setTheme(R.style.TimePicker)
                        .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                        .setTitleText(R.string.ending_time_label)
                        .build()
                picker.addOnPositiveButtonClickListener {
                    onEndingTimePicked(picker, it)
                }
                picker.show(childFragmentManager, "MTP_to")
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before onCreateView, so the LiveData already holds the previous filter when the
        // observers attach. A missing or wrongly typed argument leaves all three values null.
        val model = arguments?.get("pre_filter") as? ShiftFilterModel
        selectedAreas.setValue(model?.selectedItems)
        startingTime.setValue(model?.startingTime)
        endingTime.setValue(model?.endingTime)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduleFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content height and the peek height are both set to the screen height minus 44 dp.
        binding.root.updateLayoutParams {
            this.height = resources.displayMetrics.heightPixels -
                    ViewUtils.dpToPx(44, requireContext())
        }
        setPeekHeight(requireContext().resources.displayMetrics.heightPixels -
                ViewUtils.dpToPx(44, requireContext()))
        setupViews()
        observeLiveData()
    }

    @Parcelize
    data class ShiftFilterModel(
            val selectedItems: List<IdName>? = null,
            val startingTime: TimeModel? = null,
            val endingTime: TimeModel? = null,
    ) : Parcelable {
        /**
         * True when no area is selected (null or empty list) and both times are null.
         */
        fun isEmpty(): Boolean = (selectedItems?.isEmpty() ?: true) && startingTime == null && endingTime == null
    }
}
