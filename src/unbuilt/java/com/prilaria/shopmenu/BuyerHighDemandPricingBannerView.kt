package com.prilaria.shopmenu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HighDemandPricingBannerBinding
import com.prilaria.R
import com.prilaria.shopmenu.bean.HighDemandPricingBannerData
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.dpToPx
import app.extensions.hide
import app.extensions.show

/**
 * Banner that stays hidden until bindData gets a title or message; corner radius and border style
 * come from XML attributes.
 */
class BuyerHighDemandPricingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HighDemandPricingBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private var cornerRadius = 0f
    private var borderStyle = 0

    init {
        val defaultCornerRadius = 8f.dpToPx()
        context.theme.obtainStyledAttributes(attrs, R.styleable.BuyerHighDemandPricingBannerView, 0, 0).apply {
            try {
                // index 0: corner radius, index 1: border style
                cornerRadius =
                    getDimension(0, defaultCornerRadius.toFloat())
                borderStyle =
                    getInt(1, 0)
            } finally {
                recycle()
            }
        }
        // Starts hidden so an unbound banner takes no visible space until bindData decides.
        hide()
    }

    /**
     * Null data, or both title and message null or empty, hides the banner; otherwise it shows.
     */
    fun bindData(data: HighDemandPricingBannerData?) {
        if (data == null) {
            hide()
            return
        }

        if (data.title.isNullOrEmpty() && data.message.isNullOrEmpty()) {
            hide()
            return
        }

        show()

        val binding = binding
        val titlePart = data.title.orEmpty()
        val messagePart = data.message.orEmpty()
        // Title and message are joined by one space, so the message starts at titlePart.length +
        // 1; e.g. title "Busy" (4) and message "Fees apply" give the message span 5 to 15.
        val fullText = "$titlePart $messagePart"

        val spannable = SpannableString(fullText)

        data.titleTextColor?.takeIf { it.isNotEmpty() }?.let {
            // Color.parseColor throws IllegalArgumentException on a malformed string; only empty
            // strings are skipped here.
            val titleColor = Color.parseColor(it)
            spannable.setSpan(
                ForegroundColorSpan(titleColor),
                0,
                titlePart.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        data.messageTextColor?.takeIf { it.isNotEmpty() }?.let {
            val messageColor = Color.parseColor(it)
            spannable.setSpan(
                ForegroundColorSpan(messageColor),
                titlePart.length + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Both parts go into one TextView, coloured by spans rather than separate views.
        binding.tvTitle.text = spannable

        val iconView = binding.ivIcon
        if (!data.iconUrl.isNullOrEmpty()) {
            iconView.show()
            ImageLoader
                .with(iconView)
                .dataToLoad(data.iconUrl)
                .placeholder(R.drawable.ic_place_holder_shop_banner)
                .disableCache()
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build()
                .load()
        } else {
            iconView.hide()
        }

        val backgroundColors = data.backgroundColors
        val borderColor = data.borderColor
        // With no background colours the existing background is kept and the border style is not
        // applied.
        if (!backgroundColors.isNullOrEmpty()) {
            // Unparseable colour strings are dropped; if all fail, the gradient keeps its default
            // colours.
            val colors = backgroundColors
                .mapNotNull { c ->
                    try {
                        Color.parseColor(c)
                    } catch (e: Exception) {
                        null
                    }
                }
                .toIntArray()
            val drawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                if (colors.isNotEmpty()) this.colors = colors
            }

            when (borderStyle) {
                0 -> {
                    drawable.cornerRadius = cornerRadius
                    if (!borderColor.isNullOrEmpty()) {
                        // Unlike the background colours, a bad border colour is not caught and
                        // throws.
                        drawable.setStroke(1.0.dpToPx(), Color.parseColor(borderColor))
                    }
                    binding.viewBottomBorder.hide()
                }
                1 -> {
                    // Radii are x,y pairs clockwise from top-left, so only the bottom two corners
                    // are rounded; the bottom line is drawn by viewBottomBorder instead of a
                    // stroke.
                    drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    if (!borderColor.isNullOrEmpty()) {
                        binding.viewBottomBorder.setBorderColor(borderColor)
                        binding.viewBottomBorder.show()
                    } else {
                        binding.viewBottomBorder.hide()
                    }
                }
                else -> {
                    drawable.cornerRadius = cornerRadius
                    binding.viewBottomBorder.hide()
                }
            }

            binding.subLayHighDemandPricing.background = drawable
        }
    }
}
