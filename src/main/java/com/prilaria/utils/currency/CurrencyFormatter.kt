package com.prilaria.utils.currency

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilaria.R
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.webservice.CustomTypefaceSpan
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter

object CurrencyFormatter {
    private fun String.containsHtmlTags(): Boolean {
        // Strong check: Look for common HTML patterns
        val strongHtmlPattern = Regex("<[^>]+>")
        return strongHtmlPattern.containsMatchIn(this)
    }


    private val currencyAliases: Map<String, List<String>> = mapOf(
        "SAR" to listOf("SAR", "SR", "ريال", "ر.س", "Riyal", "Riyals"),
        "EGP" to listOf("EGP", "جنيه", "ج.م")
    )

    @JvmStatic
    fun saveCurrencies(currency : List<CurrencyInfo>?){
        // Null or empty lists are ignored so an existing saved list is never overwritten with
        // nothing.
        if (currency?.isNotEmpty() == true) {
            // Persisted as JSON under "currency", the same key loadCurrencyList reads back with a
            // TypeToken.
            val currencyJson = Gson().toJson(currency)
            PrilariaApp.let {
                it.getInstance().getPreferences().saveUniString("currency", currencyJson)
                it.getInstance().setCurrencyList(currency)
            }
        }
    }
    
    /*
    Function to apply typeface to specific spans in the text
     */
    private fun applySymbolSpans(
        context: Context,
        spannable: SpannableString,
        text: String,
        currency: String,
        useSymbol: Boolean,
        amountSize: Int?,
        typeface: Typeface?,
    ) {
        var index = text.indexOf(currency)
        while (index != -1) {
            val start = index
            val end = index + currency.length
            // The SAR font draws the symbol for the text "SAR", so a caller-supplied typeface is
            // not applied on top of it.
            if (useSymbol && currency == "SAR") {
                val sarFont = ResourcesCompat.getFont(context, R.font.sar_regular)
                spannable.setSpan(CustomTypefaceSpan(null, sarFont), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (amountSize != null) {
                    spannable.setSpan(
                        AbsoluteSizeSpan(amountSize, true),
                        start,
                        end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } else if (typeface != null) {
                spannable.setSpan(CustomTypefaceSpan(null, typeface), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Searching again from the end of the match keeps occurrences from overlapping and
            // ends the loop when none remain. An empty currency string would make every index
            // match and never advance.
            index = text.indexOf(currency, end)
        }
    }

    /*
    Function to apply font family to every occurrence of the currency code in the text
     */
    private fun applySymbolFontSpans(
        builder: AnnotatedString.Builder,
        text: String,
        currency: String,
        useSymbol: Boolean,
        amountSize: Int?,
        fontFamily: FontFamily?,
    ) {
        var index = text.indexOf(currency)
        while (index != -1) {
            val start = index
            val end = index + currency.length
            // Mirrors applySymbolSpans for Compose, using the SAR font family in place of a
            // Typeface.
            if (useSymbol && currency == "SAR") {
                val sarFontFamily = FontFamily(Font(R.font.sar_regular))
                builder.addStyle(SpanStyle(fontFamily = sarFontFamily), start, end)
                if (amountSize != null) {
                    builder.addStyle(SpanStyle(fontSize = amountSize.sp), start, end)
                }
            } else if (fontFamily != null) {
                builder.addStyle(SpanStyle(fontFamily = fontFamily), start, end)
            }
            // As in applySymbolSpans, the search resumes at the match end, so overlapping
            // occurrences are never styled twice.
            index = text.indexOf(currency, end)
        }
    }

    /*
    Function to apply typeface to the text outside the currency code matches
     */
    private fun applyTypefaceToCurrency(
        spannable: SpannableString,
        text: String,
        currency: String,
        typeface: Typeface,
    ) {
        // The code is put into the pattern unescaped, and the word boundaries keep "SAR" inside a
        // longer word unstyled here, although applySymbolSpans's plain indexOf still styles it.
        val pattern = Regex("\\b$currency\\b")
        // Apply typeface only to the text between currency code matches
        var lastIndex = 0
        pattern.findAll(text).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            // Only the gaps between matches get the typeface, so the currency keeps the font set
            // by applySymbolSpans. Adjacent matches leave no gap and get no span.
            if (start > lastIndex) {
                // Apply typeface to text before this match
                spannable.setSpan(
                    CustomTypefaceSpan(null, typeface),
                    lastIndex,
                    start,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            lastIndex = end
        }
        // Apply typeface to remaining text after last match
        if (lastIndex < text.length) {
            spannable.setSpan(
                CustomTypefaceSpan(null, typeface),
                lastIndex,
                text.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /*
    Function to apply font family to the text outside the currency code matches
     */
    private fun applyFontFamilyToCurrency(
        builder: AnnotatedString.Builder,
        text: String,
        currency: String,
        fontFamily: FontFamily,
    ) {
        val pattern = Regex("\\b$currency\\b")
        // Apply font family only to the text between currency code matches
        var lastIndex = 0
        pattern.findAll(text).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            // Gaps between code matches get the family; the matches themselves are left for
            // applySymbolFontSpans.
            if (start > lastIndex) {
                // Apply font family to text before this match
                builder.addStyle(
                    SpanStyle(fontFamily = fontFamily),
                    lastIndex,
                    start,
                )
            }
            lastIndex = end
        }
        // Apply font family to remaining text after last match
        if (lastIndex < text.length) {
            builder.addStyle(
                SpanStyle(fontFamily = fontFamily),
                lastIndex,
                text.length,
            )
        }
    }

    /*
        Finds the first currency whose alias appears in the text.
        first: The standard currency code (e.g., "SAR", "EGP")
        second: The alias found in the text (e.g., "ريال", "SR", "جنيه")
     */
     private fun findCurrencyPair(text: String): Pair<String, String>? {
        // Map order decides ties: SAR aliases are checked before EGP. Matching is a
        // case-insensitive substring test, so "SR" is found inside any word containing those
        // letters.
        currencyAliases.forEach { (standardCode, aliases) ->
            aliases.forEach { alias ->
                if (text.contains(alias, ignoreCase = true)) {
                    return Pair(standardCode, alias) // Return the standard currency code (SAR/EGP/etc.)
                }
            }
        }
        return null
    }

    /**
     * Same detection as findCurrencyPair, used by the Compose path.
     */
    private fun findCurrencyMatch(text: String): Pair<String, String>? = findCurrencyPair(text)

    private fun loadCurrencyList(): List<CurrencyInfo> {
        PrilariaApp.let {
            // The in-memory list wins; preferences are only read when it is empty, and the parsed
            // result is not cached back.
            return if (it.getInstance().getCurrencyList().isNotEmpty())
                it.getInstance().getCurrencyList()
            else {
                val gson = Gson()
                val json = it.getInstance().getPreferences().getUniStringOrDefault("currency", "")
                if (json.isNotEmpty()) {
                    val type = object : TypeToken<List<CurrencyInfo>>() {}.type
                    // Gson may return null for a JSON "null" string, which is mapped to an empty
                    // list.
                    gson.fromJson(json, type) ?: emptyList()
                } else emptyList()
            }
        }
    }

    /**
     * Any code other than "SAR" falls back to an EGP rule, and neither default enables the symbol.
     */
    private fun defaultCurrencyFor(currencyCode: String): CurrencyInfo {
        return if (currencyCode == "SAR") {
            CurrencyInfo(
                code = "SAR",
                direction = "suffix",
                value = "SAR",
                useSymbol = false
            )
        } else {
            CurrencyInfo(
                code = "EGP",
                direction = "suffix",
                value = "EGP",
                useSymbol = false
            )
        }
    }

    fun replaceCurrencySymbols(text: String, shouldApplyInEng: Boolean? = false): String {
        var modifiedText = text
        
        // Without the English override, replacement only happens for the Arabic locale.
        if(AppPrefs.isArabic() || shouldApplyInEng == true) {
            // 1) Detect currency from the text
            val currencyMatch = findCurrencyPair(text)
            if (currencyMatch != null) {
                val (standardCode, _) = currencyMatch
                // The rule is looked up only for the detected currency, but once it allows
                // symbols, aliases of every currency are rewritten to their standard codes.
                val currencyRule = findCurrencyRule(standardCode)

                // 2) Only do replacements when useSymbol flag is true
                if (currencyRule.useSymbol == true) {
                    // Replace each alias for this currency with its standard code (works for SAR, EGP, etc.)
                    currencyAliases.forEach { (stdCode, aliases) ->
                        aliases.forEach { alias ->
                            modifiedText = modifiedText.replace(Regex("\\b${Regex.escape(alias)}\\b", RegexOption.IGNORE_CASE), stdCode)
                        }
                    }

                }
            }
        }
        return modifiedText
    }

    /*
    Function to style price by detecting dot format (common prefix/suffix structure)
     */
    fun styleCurrencyPrice(
        context: Context,
        price: Spannable,
        currency: String,
        currencySize: Int,
        textSizeBig: Int,
        textSizeSmall: Int,
        typefaceAmount: Typeface,
        typefaceCurrency: Typeface,
    ): Spannable {
        val spannable = SpannableString(price)
        val text = spannable.toString()

        // Trim surrounding whitespace
        val normalized = text.trim()

        // Detect dot separator format: prefix? amount.cents suffix?
        // Capture: (letters before digits) (digits) (.) (digits) (letters after digits)
        val dotFormatMatch = Regex("([\\p{L}]+)?\\s*(\\d+)\\.(\\d+)\\s*([\\p{L}]+)?").find(normalized)

        // Only amounts with a dot and decimals are styled; any other text is returned as an
        // unstyled copy.
        if (dotFormatMatch != null) {
            val textBeforeDigits = dotFormatMatch.groups[1]?.value  // Letters before the digits (prefix)
            val wholeNumber = dotFormatMatch.groups[2]?.value       // e.g., "50"
            val decimal = dotFormatMatch.groups[3]?.value           // e.g., "00"
            val textAfterDigits = dotFormatMatch.groups[4]?.value    // Letters after the digits (suffix)

            // An unknown code yields null from findCurrencySymbolForCode, and findCurrencyRule
            // then returns the SAR default with useSymbol false, so unrecognized currency text is
            // never styled as the SAR symbol.
            val currencyRule = findCurrencyRule(findCurrencySymbolForCode(currency.trim()))
            val isSar = currencyRule.code == "SAR" && currencyRule.useSymbol == true
            val isArabic = currency.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.ARABIC }
            var currencySize = currencySize
            var typefaceCurrency: Typeface? = typefaceCurrency
            // SAR with symbol enabled takes the big size and the SAR font, overriding the bold
            // Arabic typeface set above it.
            if (isSar) {
                currencySize = textSizeBig // if sar currency then big size
            }
            if (isArabic) {
                typefaceCurrency = Typeface.create("sans-serif", Typeface.BOLD) // if using arabic then make it bold
            }
            if (isSar) {
                typefaceCurrency = ResourcesCompat.getFont(context, R.font.sar_regular) // if sar currency then use symbol
            }

            var currentPos = 0

            // Apply spans to the prefix text before the digits
            if (!textBeforeDigits.isNullOrEmpty()) {
                val start = currentPos
                val end = currentPos + textBeforeDigits.length
                spannable.setSpan(AbsoluteSizeSpan(currencySize, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan(null, typefaceCurrency), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The digits start after the prefix and whatever spaces the match holds before
                // them, none or several. Offsets are counted from index 0 of the untrimmed text,
                // so they line up only when the match starts at the text's first character.
                currentPos = dotFormatMatch.groups[2]!!.range.first - dotFormatMatch.range.first
            }
            // Apply span to whole number (visual separation)
            if (!wholeNumber.isNullOrEmpty()) {
                val start = currentPos
                val end = currentPos + wholeNumber.length
                spannable.setSpan(AbsoluteSizeSpan(textSizeBig, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan(null, typefaceAmount), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                currentPos += wholeNumber.length
            }

            // Apply span to the dot and cents/decimal (visual separation)
            if (!decimal.isNullOrEmpty()) {
                val start = currentPos
                // The dot sits between the whole number and the decimals, so the small size covers
                // ".00" in "50.00": 2 decimal characters plus 1.
                val end = currentPos + decimal.length + 1 // +1 for dot
                spannable.setSpan(AbsoluteSizeSpan(textSizeSmall, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan(null, typefaceAmount), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                currentPos += decimal.length + 1
            }

            if (!textAfterDigits.isNullOrEmpty() ) {
                // Apply currency size and typeface to the suffix text after the digits
                var textBetweenStart = currentPos
                // Skip spaces to find the actual start of suffix text
                while (textBetweenStart < spannable.length && spannable[textBetweenStart] == ' ') {
                    textBetweenStart++
                }
                val start = textBetweenStart
                val end = textBetweenStart + textAfterDigits.length
                spannable.setSpan(AbsoluteSizeSpan(currencySize, true), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(CustomTypefaceSpan(null, typefaceCurrency), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
        return spannable
    }

    /**
     * Build a Spannable from a plain text string containing currency text and numeric amounts.
     * This method:
     *  - Detects currency using aliases (e.g. EGP/SR/جنيه)
     *  - Places the alias before or after each amount according to the currency direction
     *  - Applies AbsoluteSizeSpan(s) to numeric amounts (if amountSize non-null)
     *  - Applies CustomTypefaceSpan to the whole text when no currency is found, otherwise to the text outside the currency code
     *  - If currencyCode == "SAR" and useSymbol=true, applies R.font.sar_regular AND applies amountSize to the symbol

     * amountSize: optional size to apply to numeric values in the final text (in dp)
     */
    @JvmStatic
    fun buildCurrencySpannable(
        context: Context,
        text: String?,
        typeface: Typeface? = null,
        amountSize: Int? = null,
        supportHtml: Boolean? = false
    ): Spannable {
        val safeText = text.orEmpty()
        // HTML is parsed only when requested and a tag-like "<...>" is present, so plain text
        // containing "<" without a closing ">" is kept literal.
        val isHtml = supportHtml == true && safeText.containsHtmlTags()

        // Parse HTML when supportHtml is true and the text contains tags
        val processedText: Spanned = when {
            isHtml -> {
                Html.fromHtml(safeText, Html.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                SpannableString(safeText)
            }
        }

        try {

            // Basic plain string
            val plainText = processedText.toString()

            // Find currency (alias detection)
            val found = findCurrencyPair(plainText)
            if (found == null) {
                // No currency found — just apply amountSize to any numeric tokens first
                val spannable = SpannableString(processedText)
                if (amountSize != null) {
                    // The lookarounds keep digits inside words, such as "A12", from being resized.
                    val pattern = """(?<!\w)(\d+(\.\d{1,2})?)(?!\w)""".toRegex()
                    pattern.findAll(plainText).forEach { match ->
                        val start = match.range.first
                        val end = match.range.last + 1
                        spannable.setSpan(
                            AbsoluteSizeSpan(amountSize, true),
                            start,
                            end,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // If typeface is provided, apply it to the entire text
                if (plainText.isNotEmpty() && typeface != null) {
                    spannable.setSpan(
                        CustomTypefaceSpan(null, typeface),
                        0,
                        plainText.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                return spannable
            }

            val currencyCode = found.first
            val currencyRule = findCurrencyRule(currencyCode)
            // Direction is compared case-insensitively; any value other than "prefix" places the
            // alias after the amount.
            val isPrefix = currencyRule.direction.equals("prefix", ignoreCase = true)
            val useSymbolFlag = currencyRule.useSymbol

            // Build alternation of all aliases to also match aliases used directly next to numbers
            val aliasAlternation = currencyAliases.values.flatten().joinToString("|") { Regex.escape(it) }

            // Regex to match numbers optionally followed by a currency alias
            val combinedRegex = Regex("""\b(\d+(\.\d{1,2})?)\s*($aliasAlternation)?\b""")

            // Reorder amount and alias according to the currency direction
            val combinedText = combinedRegex.replace(plainText) { m ->
                val number = m.groupValues[1]
                val alias = m.groupValues[3]
                // Only aliases of the detected currency are reordered; an alias of another
                // currency next to a number is left as matched. The non-null assertion holds
                // because the detected code always comes from the alias map keys.
                if (alias.isNotEmpty() && (currencyAliases[currencyCode]!!.contains(alias))) {
                    // With the SAR symbol enabled, any SAR alias is replaced by "SAR",
                    // which the SAR font renders as the symbol
                    val aliasToAppend: String = if (currencyCode == "SAR" && useSymbolFlag && alias != "SAR") {
                        "SAR"
                    } else {
                        alias
                    }

                    if (isPrefix)
                        "$aliasToAppend $number"
                    else "$number $aliasToAppend"
                } else {
                    m.value
                }
            }

            val spannable = SpannableString(combinedText)

            // Preserve HTML markup spans from original text if HTML was processed
            if (isHtml) {
                // The combined text is rebuilt from the plain string and can differ in length
                // where an amount and alias were reordered or "SAR" was substituted, so copied
                // HTML spans keep their original offsets and may land on shifted characters.
                TextUtils.copySpansFrom(processedText, 0, processedText.length, Any::class.java, spannable, 0)
            }

            // Apply amountSize first to numeric tokens in the combined text
            if (amountSize != null) {
                // Match standalone numbers with up to two decimals
                val numericOnlyRegex = """\b\d+(\.\d{1,2})?\b""".toRegex()
                numericOnlyRegex.findAll(combinedText).forEach { m2 ->
                    val s = m2.range.first
                    val e2 = m2.range.last + 1
                    spannable.setSpan(
                        AbsoluteSizeSpan(amountSize, true),
                        s,
                        e2,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Apply currency-specific span(s) - these can override size for the symbol if requested
            applySymbolSpans(context, spannable, combinedText, currencyCode, useSymbolFlag, amountSize, typeface)

            // Apply typeface to everything except the currency code
            // This keeps the currency code styled by the symbol spans above
            if (typeface != null) {
                // Applied last, and only outside code matches, so it does not cover the SAR font
                // span.
                applyTypefaceToCurrency(spannable, combinedText, currencyCode, typeface)
            }

            return spannable
        }catch (e: Exception){
            // Report the failure to Sentry
            val sentryErrorReporter = SentryErrorReporter()
            sentryErrorReporter.logCaughtError(
                "Currency Symbol Conversion Issue",
                null, listOf(
                    android.util.Pair("exception", e.message),
                    android.util.Pair("source_text", safeText),
                    android.util.Pair("support_ttml", supportHtml.toString()),
                    android.util.Pair("amountSize", amountSize.toString()),
                    android.util.Pair("is_typeface_available", (typeface != null).toString())
                )
            )
        }
        // Reached only after an exception: the parsed text is returned without currency styling.
        return SpannableString(processedText)
    }

    /**
     * Build a Spannable for an amount range followed by a currency (e.g. "10 - 20 SAR").
     * Falls back to [buildCurrencySpannable] when no range is found.
     */
    @JvmStatic
    fun buildCurrencyRangeSpannable(context: Context, text: String, typeface: Typeface?): Spannable {
        if (text.isEmpty()) {
            return SpannableString("")
        }
        // Text with no known alias is returned unstyled, without falling back to
        // buildCurrencySpannable.
        val found = findCurrencyPair(text) ?: return SpannableString(text)
        val currencyCode = found.first
        val currencyRule = findCurrencyRule(currencyCode)
        val isPrefix = currencyRule.direction.equals("prefix", ignoreCase = true)
        val useSymbolFlag = currencyRule.useSymbol

        // The code is placed unescaped into the pattern, and only the standard code matches here,
        // so a range written with an alias such as "SR" falls through to buildCurrencySpannable.
        val rangeMatch = Regex("([\\d.,]+\\s*[~\\-]\\s*[\\d.,]+)\\s*($currencyCode)\\b").find(text)
        if (rangeMatch != null) {
            val range = rangeMatch.groupValues[1].trim()
            val currencyText = rangeMatch.groupValues[2].trim()
            val combinedText = if (isPrefix) "$currencyText $range" else "$range $currencyText"
            val spannable = SpannableString(combinedText)
            if (useSymbolFlag && currencyCode == "SAR") {
                val sarFont = ResourcesCompat.getFont(context, R.font.sar_regular)
                // indexOf finds the first occurrence; with the prefix order the code comes first,
                // and with the suffix order it follows the range's digits.
                val start = combinedText.indexOf(currencyText)
                spannable.setSpan(
                    CustomTypefaceSpan(null, sarFont),
                    start,
                    currencyText.length + start,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (typeface != null) {
                val start = combinedText.indexOf(range)
                val end = range.length + start
                spannable.setSpan(
                    CustomTypefaceSpan(null, typeface),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }
        return buildCurrencySpannable(context, text, typeface)
    }

    /**
     * Find the standard currency code for a given alias (e.g., "SR" -> "SAR")
     */
    fun findCurrencySymbolForCode(value: String) = currencyAliases.entries
        .firstOrNull { it.value.contains(value) }
        ?.key // return standard code for value


    /**
     * Find a full CurrencyInfo rule for a given currency code (e.g. "EGP")
     */
    fun findCurrencyRule(currencyCode: String?): CurrencyInfo {
        // A null code gets the SAR default without reading the stored list.
        if (currencyCode == null)
            return  CurrencyInfo(
                code = "SAR", direction = "suffix", value = "SAR", useSymbol = false
            )
        return loadCurrencyList().firstOrNull { it.code == currencyCode } ?: defaultCurrencyFor(currencyCode)
    }

    /**
     * Parse a numeric amount from a string like "5000 EGP" or "ج.م 5000".
     * Returns null if no numeric token is present.
     */
    fun parseAmount(currencyString: String): Double? {
        // Takes the first numeric token only and ignores thousands separators: "1,500 EGP" parses
        // as 1.0. The optional minus keeps "-20" negative.
        val number = Regex("""-?\d+\.?\d*""")
            .find(currencyString)
            ?.value
            ?.toDoubleOrNull()

        return number
    }

    @Composable
    fun buildCurrencyAnnotatedString(
        text: String?,
        fontFamily: FontFamily? = null,
        amountSize: Int? = null,
        supportHtml: Boolean = false
    ): AnnotatedString {
        val safeText = text.orEmpty()

        // Convert HTML to plain text if supportHtml is true
        val plainText = when {
            // Compose text drops HTML styling; only the tag-stripped string is used.
            supportHtml && safeText.containsHtmlTags() -> {
                HtmlCompat.fromHtml(safeText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }
            else -> {
                safeText
            }
        }

        // Find currency (alias detection)
        val found = findCurrencyMatch(plainText)
        val builder = AnnotatedString.Builder()

        if (found == null) {
            // No currency found — just append plain text and apply styles
            builder.append(plainText)

            // Apply amountSize to any numeric tokens
            if (amountSize != null) {
                val pattern = """(?<!\w)(\d+(\.\d{1,2})?)(?!\w)""".toRegex()
                pattern.findAll(plainText).forEach { match ->
                    val start = match.range.first
                    val end = match.range.last + 1
                    builder.addStyle(
                        SpanStyle(fontSize = amountSize.sp),
                        start,
                        end
                    )
                }
            }

            // Apply font family to entire text
            if (fontFamily != null) {
                builder.addStyle(
                    SpanStyle(fontFamily = fontFamily),
                    0,
                    plainText.length
                )
            }

            return builder.toAnnotatedString()
        }

        val currencyCode = found.first
        val currencyRule = findCurrencyRule(currencyCode)
        val isPrefix = currencyRule.direction.equals("prefix", ignoreCase = true)
        val useSymbolFlag = currencyRule.useSymbol

        // Build alternation of all aliases to also match aliases used directly next to numbers
        val aliasAlternation = currencyAliases.values.flatten().joinToString("|") { Regex.escape(it) }

        // Regex to match numbers optionally followed by a currency alias
        val combinedRegex = Regex("""\b(\d+(\.\d{1,2})?)\s*($aliasAlternation)?\b""")

        // Reorder amount and alias according to the currency direction
        val combinedText = combinedRegex.replace(plainText) { m ->
            val number = m.groupValues[1]
            val alias = m.groupValues[3]
            if (alias.isNotEmpty() && (currencyAliases[currencyCode]!!.contains(alias))) {
                // With the SAR symbol enabled, any SAR alias is replaced by "SAR",
                // which the SAR font renders as the symbol
                val aliasToAppend: String = if (currencyCode == "SAR" && useSymbolFlag == true && alias != "SAR") {
                    "SAR"
                } else {
                    alias
                }

                if (isPrefix)
                    "$aliasToAppend $number"
                else "$number $aliasToAppend"
            } else {
                m.value
            }
        }

        builder.append(combinedText)

        // Apply amountSize to numeric tokens in the combined text
        if (amountSize != null) {
            // Match standalone numbers with up to two decimals
            val numericOnlyRegex = """\b\d+(\.\d{1,2})?\b""".toRegex()
            numericOnlyRegex.findAll(combinedText).forEach { m2 ->
                val s = m2.range.first
                val e2 = m2.range.last + 1
                builder.addStyle(
                    SpanStyle(fontSize = amountSize.sp),
                    s,
                    e2
                )
            }
        }

        // Apply font family to everything except the currency code
        // This keeps the currency code styled by the symbol font below
        if (fontFamily != null) {
            // Here the family is applied before the symbol spans, which is the reverse of the
            // Spannable path; the later SAR family span sits over the code.
            applyFontFamilyToCurrency(builder, combinedText, currencyCode, fontFamily)
        }

        // Apply currency-specific font - these can override size for the symbol if requested
        applySymbolFontSpans(builder, combinedText, currencyCode, useSymbolFlag, amountSize, fontFamily)

        return builder.toAnnotatedString()
    }

}
