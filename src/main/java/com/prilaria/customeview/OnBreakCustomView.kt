package com.prilaria.customeview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.OnBreakBinding
import com.prilaria.R
import com.prilaria.ResultInfo
import com.prilaria.appmodel.TimeModel
import com.prilaria.auth.setButtonState
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.webservice.CustomTypefaceSpan

/**
 * Shows the remaining break time with a button to end the break
 */
class OnBreakCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The lazy holder is kept separately so its initialization state stays reachable from this
     * property.
     */
    private val bindingLazy =
        lazy { OnBreakBinding.inflate(LayoutInflater.from(context)) }
    private val binding by bindingLazy

    //region Public writable properties
    /**
     * End break callback
     */
    var endBreakCallback: (() -> Unit)? = null
    //endregion

    //region init
    init {
        //setup default handler
        binding.resumeShift.setOnClickListener { endBreakCallback?.invoke() }

        // The binding is inflated without a parent, so it must be attached here.
        addView(binding.root)

        if (isInEditMode) {
            // Layout-editor preview: 29 min 33 s left out of a 30-minute (1800 s) limit.
            setTimerState(TimeModel(0, 29, 33), 1800)
        }
    }
    //endregion

    //region public methods

    fun showResult(result: ResultInfo<*>) {
        binding.resumeShift.setButtonState(result)
    }

    fun setTimerState(remainTimerTime: TimeModel, maxTimeInSeconds: Int) {
        // The max is set first so the progress from setRemainTime is clamped against the new
        // limit.
        setMaxPausingTimeLimitBeforeConsequences(maxTimeInSeconds)
        setRemainTime(remainTimerTime)
    }

    /**
     * Sets the progress maximum and the consequences subtitle with the minutes part in bold
     */
    fun setMaxPausingTimeLimitBeforeConsequences(timeInSeconds: Int) {
        binding.progress.max = timeInSeconds
        // Integer division drops seconds, e.g. 150 s gives 2 minutes; under 60 s gives an empty
        // minutes part.
        val timeInMinutes = timeInSeconds / 60
        val minutes = if (timeInMinutes > 0) {
            context.resources.getQuantityString(
                R.plurals.minutes_plurals, timeInMinutes, timeInMinutes.toString()
            ).replace(" ", "")
        } else {
            ""
        }
        val text =
            context.getString(R.string.pausing_for_more_that_x_minutes_will_have_consequences,
                minutes)
        // An empty minutes string is found at index 0, which yields an empty-length bold span.
        text.indexOf(minutes, ignoreCase = false).let { caredIndex ->
            val spannable = if (caredIndex == -1) null else {
                SpannableString.valueOf(text).apply {
                    setSpan(
                        CustomTypefaceSpan(
                            "sans-serif", Typeface.DEFAULT_BOLD
                        ), caredIndex, caredIndex + minutes.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // When the minutes text is not found, the subtitle is set to null and left blank.
            binding.subTitle.text = spannable
        }
    }

    fun setRemainTime(remainTime: TimeModel) {
        val minutesAsString = if (remainTime.getTotalMinutes() > 0) {
            context.resources.getQuantityString(
                R.plurals.mins_plurals,
                remainTime.getTotalMinutes(),
                remainTime.getTotalMinutes().toString()
            ).replace(" ", "")
        } else {
            ""
        }
        val secondsAsString = context.resources.getQuantityString(
            R.plurals.seconds_plurals,
            remainTime.seconds,
            remainTime.seconds.toString()
        ).replace(" ", "")
        val text = minutesAsString + " "+ secondsAsString

        val spannableText = SpannableString.valueOf(text)
        // In Arabic, counts of 1 or 2 have no leading digits, so no bold span is applied.
        if (minutesAsString.isNotEmpty() && (!AppPrefs.isArabic() || remainTime.getTotalMinutes() > 2)) {
            // The bold length comes from the total minutes, the same value the text was built from.
            spannableText.setSpan(
                CustomTypefaceSpan(
                    "sans-serif", Typeface.DEFAULT_BOLD
                ), 0, remainTime.getTotalMinutes().toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        //Arabic RTL for 1 of 2 no need to add spanable
        if (!AppPrefs.isArabic() || remainTime.seconds > 2) {
            // The seconds start after the minutes text and its one-space separator, e.g. "29min "
            // puts them at index 6.
            spannableText.setSpan(
                CustomTypefaceSpan(
                    "sans-serif", Typeface.DEFAULT_BOLD
                ), minutesAsString.length + 1, minutesAsString.length + 1 +
                        remainTime.seconds.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.remainingValue.text = spannableText
        // Progress uses the total seconds, which must be in seconds to match the max set from maxTimeInSeconds.
        binding.progress.progress = remainTime.getTotalSeconds()
    }
    //endregion

}
