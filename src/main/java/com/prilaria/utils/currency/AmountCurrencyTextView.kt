/*
 * Shows an amount and a currency code side by side in one TextView, giving each part its own
 * color, size and typeface through spans. init takes the defaults from the XML attributes and
 * resolves each part's typeface once. Each fluent setter updates state and then calls updateText,
 * which rebuilds the whole spannable. updateText asks CurrencyFormatter for the currency's order
 * and symbol rule, so the XML currencyPosition is replaced on every rebuild. For SAR with
 * useSymbol set, the code text is drawn in a bundled font at the amount's size.
 */
package com.prilaria.utils.currency

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.prilaria.R
import com.prilaria.utils.webservice.CustomTypefaceSpan
import app.common.spToPx

class AmountCurrencyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    // Attributes
    private var amountText: String = ""
    private var currencyText: String = ""
    private var currencyPosition: String = ""
    private var amountColor = 0
    private var currencyColor = 0
    /**
     * Sizes are in pixels: init stores attribute dimensions, and setSizes stores sp values
     * converted with spToPx.
     */
    private var amountSize = 0f
    private var currencySize = 0f
    /**
     * -1 means no style attribute was given; other numbers go through FontWeight, where unknown
     * ones fall back to REGULAR.
     */
    private var amountFontStyle = -1 // -1: not set
    private var currencyFontStyle = -1 // -1: not set
    private var strikethrough = false
    /**
     * Resolved once in init, with a font-family attribute winning over a font-style number; null
     * leaves that part in the view's default typeface.
     */
    private var amountTypeface: Typeface? = null
    private var currencyTypeface: Typeface? = null

    /**
     * Maps a style number to a system sans-serif family: 2 gives sans-serif-medium at normal
     * style, and 7 falls back to REGULAR, plain sans-serif.
     */
    private fun createTypeface(textStyle: Int): Typeface {
        return when (FontWeight.Companion.fromWeight(textStyle)) {
            FontWeight.REGULAR -> Typeface.create("sans-serif", Typeface.NORMAL)
            FontWeight.BOLD -> Typeface.create("sans-serif", Typeface.BOLD)
            FontWeight.MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            FontWeight.BLACK -> Typeface.create("sans-serif-black", Typeface.NORMAL)
            FontWeight.LIGHT -> Typeface.create("sans-serif-light", Typeface.NORMAL)
            FontWeight.THIN -> Typeface.create("sans-serif-thin", Typeface.NORMAL)
        }
    }

    private fun updateText() {
        if (amountText.isEmpty() && currencyText.isEmpty()) {
            text = ""
            return
        }
        // The code is trimmed because it serves as a lookup key and is later searched for inside
        // the joined text.
        currencyText = currencyText.trim()
        // The rule found through CurrencyFormatter supplies the code, the direction and useSymbol
        // used below.
        val findCurrencySymbolForCode = CurrencyFormatter.findCurrencySymbolForCode(currencyText)
        val currencyInfo = CurrencyFormatter.findCurrencyRule(findCurrencySymbolForCode)
        // The symbol path applies only to SAR, even if a rule for another currency sets useSymbol.
        val useSymbol = currencyInfo.useSymbol && currencyInfo.code == "SAR"
        // Position comes from the currency rule on every rebuild, overriding the value read in
        // init.
        currencyPosition = currencyInfo.direction
        if (useSymbol) {
            currencyText = currencyInfo.code
        }
        // Example: amount "10.00", currency "SAR", direction "suffix" gives "10.00 SAR"; any other
        // direction puts the currency first, "SAR 10.00".
        val joinedText = if (currencyPosition.equals("suffix", ignoreCase = true)) amountText.plus(" ").plus(currencyText) else currencyText.plus(" ").plus(amountText)

        val spannableString = SpannableString(joinedText)

        // Ranges
        val amountStart = joinedText.indexOf(amountText)
        val amountEnd = amountStart + amountText.length
        // Ranges come from the first occurrence of each part; an empty part gives an empty range
        // at index 0.
        val currencyStart = joinedText.indexOf(currencyText)
        val currencyEnd = currencyStart + currencyText.length
        val length = joinedText.length
        // Set styles
        spannableString.setSpan(
            ForegroundColorSpan(amountColor),
            amountStart,
            amountEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // AbsoluteSizeSpan(int) takes pixels, which matches the stored sizes.
        spannableString.setSpan(
            AbsoluteSizeSpan(amountSize.toInt()),
            amountStart,
            amountEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // An explicit font style or font family applies whenever a typeface was resolved from
        // either attribute.
        if (amountTypeface != null) {
            spannableString.setSpan(
                CustomTypefaceSpan(null, amountTypeface),
                amountStart,
                amountEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Strikes through the whole joined text, the separating space included.
        if (strikethrough) {
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(
            ForegroundColorSpan(currencyColor),
            currencyStart,
            currencyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // On the symbol path the currency takes the amount's size, so both parts line up.
        spannableString.setSpan(
            AbsoluteSizeSpan((if (useSymbol) amountSize else currencySize).toInt()),
            currencyStart,
            currencyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The symbol path replaces any configured currency typeface with the bundled sar_regular
        // font.
        if (useSymbol) {
            val typeface = ResourcesCompat.getFont(
                context,
                R.font.sar_regular
            )
            spannableString.setSpan(
                CustomTypefaceSpan(null, typeface),
                currencyStart,
                currencyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (currencyTypeface != null) {
            spannableString.setSpan(
                CustomTypefaceSpan(null, currencyTypeface),
                currencyStart,
                currencyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (strikethrough) {
            spannableString.setSpan(
                StrikethroughSpan(),
                currencyStart,
                currencyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // This replaces the entire displayed text, so chained setters rebuild it once per call.
        setText(spannableString)
    }

    /**
     * Set amount and currency colors.
     * @param amountColor Color int
     * @param currencyColor Color int
     */
    fun setColors(amountColor: Int, currencyColor: Int): AmountCurrencyTextView {
        this.amountColor = amountColor
        this.currencyColor = currencyColor
        updateText()
        return this
    }

    /**
     * Set amount and currency text sizes in SP.
     * @param amountSize Size in sp (optional)
     * @param currencySize Size in sp (optional)
     */
    @JvmOverloads
    fun setSizes(amountSize: Float? = null, currencySize: Float? = null): AmountCurrencyTextView {
        // Only non-null arguments change anything; setSizes(currencySize = 12f) keeps the current
        // amountSize.
        amountSize?.let { this.amountSize = it.spToPx().toFloat() }
        currencySize?.let { this.currencySize = it.spToPx().toFloat() }
        updateText()
        return this
    }

    /**
     * Set amount and currency text.
     * @param amount String value of amount
     * @param currency String value of currency
     */
    fun setAmountAndCurrency(amount: String, currency: String): AmountCurrencyTextView {
        amountText = amount
        currencyText = currency
        updateText()
        return this
    }

    /**
     * Both part colors follow a plain setTextColor, because the color spans would otherwise hide
     * the new color.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        amountColor = color
        currencyColor = color
        updateText()
    }

    /**
     * Numbers match the integer values of the amountFontStyle and currencyFontStyle attributes.
     */
    enum class FontWeight(val weight: Int) {
        REGULAR(0),
        BOLD(1),
        MEDIUM(2),
        BLACK(3),
        LIGHT(4),
        THIN(5);

        companion object {
            fun fromWeight(value: Int): FontWeight {
                for (fontWeight in entries) {
                    if (fontWeight.weight == value) {
                        return fontWeight
                    }
                }
                return REGULAR // default fallback
            }
        }
    }

    /**
     * Runs after the property initializers; currentTextColor and textSize come from the
     * already-built TextView and act as fallbacks when an attribute is missing.
     */
    init {
        // init defaults
        amountText = ""
        currencyText = ""
        currencyPosition = "suffix"
        amountColor = currentTextColor
        currencyColor = currentTextColor
        amountSize = textSize
        currencySize = textSize
        amountFontStyle = -1
        currencyFontStyle = -1
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.AmountCurrencyView, defStyleAttr, 0
        )
        amountText = attributes.getString(R.styleable.AmountCurrencyView_amountText) ?: ""
        currencyText = attributes.getString(R.styleable.AmountCurrencyView_currencyText) ?: ""
        amountColor =
            attributes.getColor(R.styleable.AmountCurrencyView_amountColor, currentTextColor)
        currencyColor =
            attributes.getColor(R.styleable.AmountCurrencyView_currencyColor, currentTextColor)
        amountSize = attributes.getDimension(R.styleable.AmountCurrencyView_amountSize, textSize)
        currencySize =
            attributes.getDimension(R.styleable.AmountCurrencyView_currencySize, textSize)
        amountFontStyle = attributes.getInt(R.styleable.AmountCurrencyView_amountFontStyle, -1)
        currencyFontStyle = attributes.getInt(R.styleable.AmountCurrencyView_currencyFontStyle, -1)
        // Attribute value 0 means prefix; a missing attribute or any other value means suffix.
        currencyPosition = if (attributes.getInt(R.styleable.AmountCurrencyView_currencyPosition, 1) == 0) "prefix" else "suffix"
        strikethrough = attributes.getBoolean(R.styleable.AmountCurrencyView_strikethrough, false)
        val amountTypefaceId =
            attributes.getResourceId(
                R.styleable.AmountCurrencyView_amountFontFamily,
                0
            )
        val currencyTypefaceId =
            attributes.getResourceId(
                R.styleable.AmountCurrencyView_currencyFontFamily,
                0
            )
        // A font-family resource wins over a font-style number; with neither, the typeface stays
        // null.
        if (amountTypefaceId != 0) {
            amountTypeface = ResourcesCompat.getFont(
                context,
                amountTypefaceId
            )
        } else if (amountFontStyle != -1) {
            amountTypeface = createTypeface(amountFontStyle)
        }
        if (currencyTypefaceId != 0) {
            currencyTypeface =
                ResourcesCompat.getFont(
                    context,
                    currencyTypefaceId
                )
        } else if (currencyFontStyle != -1) {
            currencyTypeface = createTypeface(currencyFontStyle)
        }
        // Recycled after the last read, because the TypedArray must not be used afterwards.
        attributes.recycle()
        // Spans are built only when the XML supplied some text; otherwise the view keeps whatever
        // plain text it already had.
        if (amountText.isNotEmpty() || currencyText.isNotEmpty()) {
            updateText()
        }
    }
}
