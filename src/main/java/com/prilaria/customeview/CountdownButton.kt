/*
 * Wraps an inflated button layout in a FrameLayout that runs a timed progress fill, shows a
 * loading spinner and forwards clicks to a CountdownListener. XML attributes set the label,
 * background, progress drawable and duration once, at construction, and the setters below can
 * change them later. runCountdown owns the one CountDownTimer. It cancels any earlier timer,
 * disables the countdown layout, and reports each tick and the finish to the listener, but only
 * while the spinner is gone. setLoading swaps the label's text color and icons for the spinner and
 * back, using the stored text color and icon settings.
 */
package com.prilaria.customeview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.prilaria.R
import app.common.Utils
import app.common.ViewUtils
import app.extensions.tintCompoundDrawables
import app.binding.CountdownButtonBinding
import app.extensions.notNull
import app.graphql.ResourceIds

class CountdownButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created only on the first runCountdown, so cancelCountdown and stopCountdown check
     * isInitialized before touching it.
     */
    lateinit var mOfferCountDown: CountDownTimer

    var listener: CountdownListener? = null

    /**
     * Whole seconds left. Each tick refreshes it by truncation, and startCountdownFor and
     * setMaxProgress reset it.
     */
    var remainingDuration = 0

    /**
     * Countdown length in seconds for startCountdown, and also the divisor that scales the
     * milliseconds left to a progress value.
     */
    var progressDuration = 3

    /**
     * Holds a resource id, not a color, so setLoading(false) can resolve it again after the text
     * was made transparent.
     */
    @ColorRes
    private var buttonTextColor = 0

    @DrawableRes
    private var iconRes: Int? = null

    @ColorInt
    private var iconTintColor: Int? = null

    @Dimension
    private var iconPadding: Int? = null

    /**
     * Only setText updates this; the label read from XML is not stored here.
     */
    var buttonText = ""

    private var progressDrawable: Drawable? = null

    lateinit var binding: CountdownButtonBinding

    val objUtils: Utils = Utils(context)

    init {
        initAttributes(attrs)
    }

    private fun resolveDrawable(resId: Int): Drawable? =
        if (resId != 0) AppCompatResources.getDrawable(context, resId) else null

    private fun initAttributes(attrs: AttributeSet?) {
        binding = CountdownButtonBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
        val arr = context.obtainStyledAttributes(attrs, ResourceIds.CountdownButton)
        try {
            // Styleable indices: 0 progress drawable, 1 text, 2 button background, 3 progress duration
            progressDuration = arr.getInt(
                3,
                progressDuration
            )
            val label = arr.getString(
                1
            )
            val buttonBackgroundDrawable = resolveDrawable(
                arr.getResourceId(
                    2, 0
                )
            )
            progressDrawable = resolveDrawable(
                arr.getResourceId(
                    0, 0
                )
            )
            buttonTextColor = R.color.pure_white
            binding.tvSubmit.text = label

            buttonBackgroundDrawable.notNull {
                binding.btnSubmit.background = this
            }
            progressDrawable.notNull {
                binding.pbProgress.progressDrawable = this
            }
            // A click reaches the listener only when the Utils gate allows it and the loading
            // spinner is fully gone.
            binding.btnSubmit.setOnClickListener { view ->
                if (objUtils.isClickAllowed() && binding.pgLoading.visibility == GONE) {
                    listener?.onClick()
                }
            }
        } finally {
            // Returns the typed array whether or not the reads above throw.
            arr.recycle()
        }
    }

    /**
     * A null icon clears every compound drawable. Tint and padding are applied only when set, so
     * earlier values stay on the TextView.
     */
    private fun applyIconStyle() {
        iconRes?.let {
            ViewUtils.setIconByDirection(binding.tvSubmit, it)
        } ?: binding.tvSubmit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        iconTintColor?.let {
            binding.tvSubmit.tintCompoundDrawables(it)
        }
        iconPadding?.let {
            binding.tvSubmit.compoundDrawablePadding = it
        }
    }

    private fun runCountdown(mRemainingDuration: Int) {
        // Cancelling first keeps a single timer, so an earlier one cannot keep ticking into the
        // same progress bar.
        cancelCountdown()
        binding.layoutCountDown.isEnabled = false
        binding.pbProgress.isVisible = true
        // Runs 100 ms longer than the given seconds and ticks every 25 ms; for 3 seconds the timer
        // lasts 3100 ms.
        mOfferCountDown = object : CountDownTimer(
            (mRemainingDuration * 1000 + 100).toLong(),
            25
        ) {
            // Re-enables the layout and hides the bar even when the spinner held back the listener
            // call.
            override fun onFinish() {
                if (binding.pgLoading.isGone) listener?.onFinish2()
                binding.layoutCountDown.isEnabled = true
                binding.pbProgress.isGone = true
            }

            override fun onTick(leftTimeInMilliSeconds: Long) {
                if (binding.pgLoading.isGone) listener?.onTick2(leftTimeInMilliSeconds)
                // Progress is 1000 minus the milliseconds left divided by progressDuration. With
                // progressDuration 3 and 1500 ms left it is 500, and it reaches 1000 as time runs
                // out. A shorter run from startCountdownFor starts part-filled: 2 seconds leaves
                // about 2100 ms, which gives 300.
                binding.pbProgress.progress =
                    (1000 - leftTimeInMilliSeconds / progressDuration).toInt()
                // Integer division truncates, so 2999 ms left gives 2.
                remainingDuration = (leftTimeInMilliSeconds / 1000).toInt()
            }
        }.also { it.start() }
    }

    fun cancelCountdown() {
        if (::mOfferCountDown.isInitialized) {
            mOfferCountDown.cancel()
        }
    }

    fun isLoading(): Boolean = binding.pgLoading.isVisible

    /**
     * pbProgress becomes invisible rather than gone, so it keeps its layout space while the
     * spinner shows.
     */
    fun setLoading(mLoading: Boolean) {
        binding.pgLoading.isVisible = mLoading
        binding.pbProgress.isInvisible = mLoading

        val textColor = if (mLoading) android.R.color.transparent
        else buttonTextColor
        binding.tvSubmit.setTextColor(ContextCompat.getColor(binding.tvSubmit.context, textColor))
        // Icons are cleared while loading and rebuilt from the stored icon settings afterwards.
        if (mLoading) binding.tvSubmit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        else applyIconStyle()
    }

    fun startCountdown() = runCountdown(progressDuration)

    fun startCountdownFor(mRemainingDuration: Int) {
        // Seeds the value before the first tick, so it already holds the requested seconds.
        remainingDuration = mRemainingDuration
        runCountdown(mRemainingDuration)
    }

    fun stopCountdown() {
        if (::mOfferCountDown.isInitialized) {
            mOfferCountDown.cancel()
        }
    }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) =
        binding.btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes))

    fun setButtonBackgroundColor(@ColorInt colorRes: Int) =
        binding.btnSubmit.setBackgroundColor(colorRes)

    fun setButtonTextColor(@ColorRes colorRes: Int) {
        buttonTextColor = colorRes
        binding.tvSubmit.setTextColor(ContextCompat.getColorStateList(context, colorRes))
    }

    fun setIconStyle(
        @DrawableRes iconRes: Int?,
        @ColorInt iconTintColor: Int?,
        @Dimension iconPadding: Int?,
    ) {
        this.iconRes = iconRes
        this.iconTintColor = iconTintColor
        this.iconPadding = iconPadding
        applyIconStyle()
    }

    /**
     * Only stores the values; no timer starts until startCountdown is called.
     */
    fun setMaxProgress(mProgressDuration: Int) {
        progressDuration = mProgressDuration
        remainingDuration = mProgressDuration
    }

    fun setText(text: String) {
        buttonText = text
        binding.tvSubmit.text = text
    }

    fun setProgressDrawable(progressDrawable: Drawable?) {
        this.progressDrawable = progressDrawable
        progressDrawable.notNull {
            binding.pbProgress.progressDrawable = this
        }
    }

    fun setTextTranslationZ(translationZ: Float) {
        ViewCompat.setTranslationZ(binding.tvSubmit, translationZ)
    }

    interface CountdownListener {
        fun onTick2(timeLeft: Long)

        fun onFinish2()

        fun onClick()
    }
}
