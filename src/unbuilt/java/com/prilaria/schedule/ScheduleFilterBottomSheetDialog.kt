/*
 * Shows a bottom sheet where the user picks a set of IdName items plus a starting and an ending
 * TimeModel, then hands the result back through a callback. The three choices live in LiveData
 * fields: onCreateDialog seeds them from the "pre_filter" argument, onViewCreated wires the views
 * and then starts observers, and each observer refreshes its label, the time-range error state and
 * the apply button. Clicks open child pickers whose results are written back into the same
 * LiveData, so every change flows through the observers. ShiftFilterModel carries the result and
 * is parcelled by hand so it can travel in the arguments Bundle.
 */
package com.prilaria.schedule

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.prilaria.R
import com.prilaria.appmodel.IdName
import com.prilaria.appmodel.TimeModel
import com.prilaria.utils.CustomTypefaceSpan
import com.prilaria.utils.NumberFormatter

import ct.FontProvider

import app.common.dpToPx
import app.extensions.getColorCompat
import app.extensions.getDrawableCompat
import lt.makeVisible

import pp.ScheduleFilterBinding

import qp.TimePickerDialog

import st.BaseBottomSheetDialog

import java.util.Locale

/**
 * A single onClick handles clicks from every registered view and dispatches on the view id.
 */
class ScheduleFilterBottomSheetDialog : BaseBottomSheetDialog(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: ScheduleFilterBinding

    /**
     * A null list and an empty list both count as "no items" for the apply button.
     */
    private val selectedItems = MutableLiveData<List<IdName>?>()
    private val startingTime = MutableLiveData<TimeModel?>()
    private val endingTime = MutableLiveData<TimeModel?>()
    /**
     * Set through setOnFilterApplied and not kept in the arguments; when it is unset, apply and
     * clear only dismiss.
     */
    private var filterCallback: ((ShiftFilterModel?) -> Unit)? = null

    data class ShiftFilterModel(
        val selectedItems: List<IdName>? = null,
        val startingTime: TimeModel? = null,
        val endingTime: TimeModel? = null,
    ) : Parcelable {
        /**
         * An empty list counts the same as a null one.
         */
        val isCleared: Boolean get() = selectedItems.isNullOrEmpty() && startingTime == null && endingTime == null
        override fun describeContents(): Int = 0

        /**
         * Each nullable field is written as an int flag, 0 for null or 1 followed by its data, and
         * the list writes its size before its items. Example: two items, no start and an end give
         * 1, 2, item, item, 0, 1, end. createFromParcel must read back in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (selectedItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(selectedItems.size)
                selectedItems.forEach { it.writeToParcel(parcel, flags) }
            }

            if (startingTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                startingTime.writeToParcel(parcel, flags)
            }

            if (endingTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                endingTime.writeToParcel(parcel, flags)
            }
        }

        class ShiftFilterModelCreator : Parcelable.Creator<ShiftFilterModel> {
            override fun createFromParcel(parcel: Parcel): ShiftFilterModel {
                // Flag 0 gives null, but a list written with flag 1 and size 0 comes back empty,
                // not null.
                val selectedItems: ArrayList<IdName>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val mutableList = mutableListOf<IdName>()
                    for (i in 0 until size) {
                        mutableList.add(IdName.CREATOR.createFromParcel(parcel))
                    }
                    ArrayList(mutableList)
                }
                // Read starting time
                val startingTime: TimeModel? = if (parcel.readInt() == 0) null else TimeModel.CREATOR.createFromParcel(parcel)

                // Read ending time
                val endingTime: TimeModel? = if (parcel.readInt() == 0) null else TimeModel.CREATOR.createFromParcel(parcel)

                return ShiftFilterModel(
                    selectedItems = selectedItems,
                    startingTime = startingTime,
                    endingTime = endingTime
                )
            }

            /**
             * Entries start as null, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<ShiftFilterModel?> {
                return arrayOfNulls(size)
            }

        }


        companion object {
            @JvmField
            val CREATOR = ShiftFilterModelCreator()
        }
    }

    companion object {
        /**
         * A null preFilter is allowed and opens the sheet with nothing chosen.
         */
        fun newInstance(preFilter: ShiftFilterModel?): ScheduleFilterBottomSheetDialog {
            return ScheduleFilterBottomSheetDialog().apply {
                arguments = bundleOf("pre_filter" to preFilter)
            }
        }
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    fun setOnFilterApplied(block: (ShiftFilterModel?) -> Unit): ScheduleFilterBottomSheetDialog {
        filterCallback = block
        return this
    }

    /**
     * Seeds the LiveData before the dialog is built, so the observers attached in onViewCreated
     * get these values at once. A missing or foreign argument becomes null through the safe cast
     * and resets all three fields.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (arguments?.get("pre_filter") as? ShiftFilterModel).let {
            selectedItems.value = it?.selectedItems
            startingTime.value = it?.startingTime
            endingTime.value = it?.endingTime
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScheduleFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.apply {
            // Root height is the screen height minus 44dp, the same value passed to setPeekHeight
            // below.
            layoutParams = layoutParams.apply {
                height = this@ScheduleFilterBottomSheetDialog.resources.displayMetrics.heightPixels - requireContext().dpToPx(44f)
            }
        }
        setPeekHeight(requireContext().resources.displayMetrics.heightPixels - requireContext().dpToPx(44f))
        // setupViews runs first so listeners, tints and error texts exist before the observers
        // start writing into these views.
        setupViews()
        observeFilters()
    }

    private fun observeFilters() {
        // Each observer gets the current value once the lifecycle starts, then runs on every later
        // change.
        selectedItems.observe(this) {
            // A null list clears the text; otherwise names are joined with the default ", "
            // separator.
            binding.scheduleFilterSelectedArea.text = it?.joinToString { item -> item.name }
            updateApplyButton()
        }

        startingTime.observe(this) {
            // NumberFormatter is applied only when the default locale language is "ar"; otherwise
            // the plain toString text is shown.
            val startingTimeText =
                if (it?.toString() != null && Locale.getDefault().language.equals(
                        "ar",
                        ignoreCase = true
                    )
                ) {
                    NumberFormatter.format(it.toString())
                } else {
                    it?.toString()
                }
            binding.scheduleFilterFrom.text = startingTimeText
            // A new start first clears the To field's error state, then rechecks only its own.
            // Example: a start later than the end shows the From error while the To error stays
            // hidden.
            binding.scheduleFilterToErrorLabel.visibility = View.GONE
            binding.scheduleFilterTo.isSelected = false
            updateApplyButton()
            // Equal times count as invalid, the same rule updateApplyButton uses.
            val invalidTimeRange = it != null && endingTime.value != null && it >= endingTime.value!!

            // Show error label only if the starting time is not before the ending time
            binding.scheduleFilterFromErrorLabel.visibility =
                if (invalidTimeRange) View.VISIBLE else View.GONE
            // isSelected turns on the state_selected entries of the tint list and drawable set in
            // setupViews, so the field shows error_color.
            binding.scheduleFilterFrom.isSelected = invalidTimeRange
        }

        endingTime.observe(this) {
            val endingTimeText =
                if (it?.toString() != null && Locale.getDefault().language.equals(
                        "ar",
                        ignoreCase = true
                    )
                ) {
                    NumberFormatter.format(it.toString())
                } else {
                    it?.toString()
                }
            binding.scheduleFilterTo.text = endingTimeText
            binding.scheduleFilterFromErrorLabel.visibility = View.GONE
            binding.scheduleFilterFrom.isSelected = false
            updateApplyButton()
            // Mirrors the start check from the other side; an end equal to the start is also
            // invalid.
            val invalidTimeRange =
                it != null && startingTime.value != null && it <= startingTime.value!!

            // Show error label only if the ending time is not after the starting time
            binding.scheduleFilterToErrorLabel.visibility =
                if (invalidTimeRange) View.VISIBLE else View.GONE
            binding.scheduleFilterTo.isSelected = invalidTimeRange
        }
    }

    private fun setupViews() {
        binding.scheduleFilterCloseIcon.setOnClickListener(this)
        binding.scheduleFilterSelectedArea.setOnClickListener(this)
        binding.scheduleFilterFrom.setOnClickListener(this)
        binding.scheduleFilterTo.setOnClickListener(this)
        binding.scheduleFilterApplyBtn.setOnClickListener(this)
        binding.scheduleFilterClearFilterBtn.setOnClickListener(this)
        updateApplyButton()
        // ColorStateList uses the first matching state, so the selected entry must come before the
        // empty catch-all state.
        binding.scheduleFilterFrom.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            ), intArrayOf(
                requireContext().getColorCompat(R.color.error_color),
                requireContext().getColorCompat(R.color.ternary_color),
            )
        )
        binding.scheduleFilterTo.backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(),
            ), intArrayOf(
                requireContext().getColorCompat(R.color.error_color),
                requireContext().getColorCompat(R.color.ternary_color),
            )
        )

        // The third argument is the end slot, right in LTR layouts and left in RTL ones.
        // StateListDrawable also uses the first match, so the selected state is added first.
        binding.scheduleFilterTo.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            StateListDrawable().apply {
                // Only the selected drawable is tinted with error_color; the default state loads
                // the icon untinted.
                addState(intArrayOf(android.R.attr.state_selected), requireContext().getDrawableCompat(
                    R.drawable.ic_delivery_time_filled_big
                )?.apply {
                    setTint(requireContext().getColorCompat(R.color.error_color))
                })
                addState(intArrayOf(), requireContext().getDrawableCompat(
                    R.drawable.ic_delivery_time_filled_big
                ))
            },
            null
        )

        binding.scheduleFilterFrom.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), requireContext().getDrawableCompat(
                    R.drawable.ic_delivery_time_filled_big
                )?.apply {
                    setTint(requireContext().getColorCompat(R.color.error_color))
                })
                addState(intArrayOf(), requireContext().getDrawableCompat(
                    R.drawable.ic_delivery_time_filled_big
                ))
            },
            null
        )

        // Bold the trailing words of each error message
        SpannableString(getString(R.string.starting_time_must_be_before_ending_time)).apply {
            // Bolds the last 11 characters. The string must be at least that long, since setSpan
            // rejects a negative start. SPAN_EXCLUSIVE_INCLUSIVE would also bold text added at the
            // end.
            setSpan(
                CustomTypefaceSpan(
                    "",
                    FontProvider.boldTypeface
                ),
                getString(R.string.starting_time_must_be_before_ending_time).length - 11,
                getString(R.string.starting_time_must_be_before_ending_time).length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.scheduleFilterFromErrorLabel.text =
                this
        }
        SpannableString(getString(R.string.ending_time_must_be_after_starting_time)).apply {
            // The bold tail is 13 characters in LTR locales and 11 otherwise.
            setSpan(
                CustomTypefaceSpan(
                    "",
                    FontProvider.boldTypeface
                ),
                getString(R.string.ending_time_must_be_after_starting_time).length - if (TextUtils.getLayoutDirectionFromLocale(
                        Locale.getDefault()
                    ) == View.LAYOUT_DIRECTION_LTR
                ) 13 else 11,
                getString(R.string.ending_time_must_be_after_starting_time).length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.scheduleFilterToErrorLabel.text =
                this
        }
    }

    /**
     * Enabled only with at least one item, both times set and start strictly before end. A
     * disabled button is drawn at 0.3 alpha. It is called from setupViews and from each observer,
     * so it follows every change.
     */
    private fun updateApplyButton() {
        if (selectedItems.value.isNullOrEmpty() || startingTime.value == null || endingTime.value == null || startingTime.value!! >= endingTime.value!!) {
            binding.scheduleFilterApplyBtn.isEnabled = false
            binding.scheduleFilterApplyBtn.alpha = 0.3f
        } else {
            binding.scheduleFilterApplyBtn.isEnabled = true
            binding.scheduleFilterApplyBtn.alpha = 1f
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.scheduleFilterSelectedArea -> {
                // The picker opens with the current selection, and its result goes through the
                // LiveData, so the label and button update through the observer.
                ItemSelectorBottomSheet.newInstance(selectedItems.value).setOnItemsSelected {
                    selectedItems.value = it
                }
                    .show(childFragmentManager, ItemSelectorBottomSheet::class.java.simpleName)
            }

            R.id.scheduleFilterFrom -> {
                // The picker opens with the current start; the chosen time passes through the
                // observer, which rechecks the range.
                TimePickerDialog.newInstance(
                    getString(R.string.starting_time_label),
                    startingTime.value
                ).setOnTimeSelected {
                    startingTime.value = it
                }
                    .show(childFragmentManager, TimePickerDialog::class.java.simpleName)
            }

            R.id.scheduleFilterTo -> {
                TimePickerDialog.newInstance(
                    getString(R.string.ending_time_label),
                    endingTime.value
                ).setOnTimeSelected {
                    endingTime.value = it
                }
                    .show(childFragmentManager, TimePickerDialog::class.java.simpleName)
            }

            // Clears the LiveData and then reports null rather than an empty model, so the caller
            // receives "no filter".
            R.id.scheduleFilterClearFilterBtn -> {
                selectedItems.value = null
                startingTime.value = null
                endingTime.value = null

                filterCallback?.invoke(null)
                dismiss()
            }

            R.id.scheduleFilterApplyBtn -> {
                // Android does not deliver clicks to a disabled view, so this model always has
                // items and a start before the end.
                filterCallback?.invoke(
                    ShiftFilterModel(
                        selectedItems = selectedItems.value,
                        startingTime = startingTime.value,
                        endingTime = endingTime.value
                    )
                )
                dismiss()
            }

            R.id.scheduleFilterCloseIcon -> {
                // Closes without invoking the callback, so the choices are dropped.
                dismiss()
            }
        }
    }

}
