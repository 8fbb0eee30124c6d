/*
 * Gathers string helpers for an Android app. They convert between Western and Arabic-Indic digits,
 * round and format numbers, split phone numbers into a looked-up code and the rest, mask names,
 * join strings, turn millisecond durations into minute:second text, and style text with spans.
 * Number parsing and phone parsing first pass input through toWesternDigits, the phone mask ends
 * in toArabicDigits, and the Safe wrappers call the private formatters through tryOrDefault with a
 * fallback value. The digit maps and separators are the only shared state, and the shown code only
 * reads them. Asset reading, color lookup and span coloring use PrilariaApp.getInstance(), so that
 * instance must exist before those calls.
 */
package com.prilaria.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Pair
import androidx.core.content.ContextCompat
import com.prilaria.utils.webservice.CustomTypefaceSpan
import app.common.tryOrDefault
import org.json.JSONObject
import util.CountryCodeHelper
import kotlin.math.roundToLong
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object FormatUtils {

    /**
     * These separators hold extra spaces, and the comma one has a space before the comma, so
     * joinWithComma("a", "b") gives "a ,  b".
     */
    private var dashSeparator = " -  "
    private var commaSeparator = " ,  "

    /**
     * Maps each Western digit to its Arabic-Indic form; arabicToWesternDigits below is its exact
     * inverse, so a round trip restores the digits.
     */
    private val westernToArabicDigits = HashMap<Char, Char>().apply {
        put('1', '١')
        put('2', '٢')
        put('3', '٣')
        put('4', '٤')
        put('5', '٥')
        put('6', '٦')
        put('7', '٧')
        put('8', '٨')
        put('9', '٩')
        put('0', '٠')
    }

    private val arabicToWesternDigits = HashMap<Char, Char>().apply {
        put('١', '1')
        put('٢', '2')
        put('٣', '3')
        put('٤', '4')
        put('٥', '5')
        put('٦', '6')
        put('٧', '7')
        put('٨', '8')
        put('٩', '9')
        put('٠', '0')
    }

    /**
     * Swaps characters one by one in a copied char array, and characters missing from the map stay
     * unchanged, so "a1b2" becomes "a١b٢". Null or empty input yields "" rather than null.
     */
    private fun translateDigits(text: String?, map: HashMap<Char, Char>): String {
        if (text.isNullOrEmpty()) return ""
        val chars = text.toCharArray()
        for (i in chars.indices) {
            if (map.containsKey(chars[i])) {
                chars[i] = map[chars[i]]!!
            }
        }
        return String(chars)
    }

    @JvmStatic
    fun toWesternDigits(value: String?): String = translateDigits(value, arabicToWesternDigits)

    @JvmStatic
    fun parseRoundedDoubleSafe(input: String): Double? =
        tryOrDefault({ parseRoundedDouble(input) }, null)

    /**
     * The "0.00" default only applies on the fallback path; normal output never has trailing
     * zeros, because formatDecimal goes back through Double.
     */
    @JvmStatic
    fun formatDecimalSafe(value: Double): String =
        tryOrDefault({ formatDecimal(value) }, "0.00")

    fun formatOneDecimalSafe(value: Double): String =
        tryOrDefault({ formatOneDecimal(value) }, "$value")

    /**
     * Null or empty input is returned as it came, so this can return null. Otherwise the JSON
     * "message" field is read, and the raw text is the fallback when parsing or the field lookup
     * throws.
     */
    fun extractErrorMessage(error: String?): String? {
        if (error.isNullOrEmpty()) return error
        return tryOrDefault({ extractMessage(error) }, error)
    }

    private fun extractMessage(data: String): String {
        val jObject = JSONObject(data)
        return jObject.getString("message")
    }

    private fun parseRoundedDouble(input: String): Double? {
        if (input.isBlank()) return null
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("#.##")
        val formattedText = df.format(toWesternDigits(input).toDouble())
        return formattedText.toDouble()
    }

    /**
     * Rounds to at most two decimals, then prints the value as a Double, so 3.14159 gives "3.14"
     * and 2.0 gives "2.0", not "2" or "2.00".
     */
    private fun formatDecimal(d: Double): String {
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("#.##")

        val formattedText = df.format(d)

        return "${formattedText.toDouble()}"
    }

    /**
     * RoundingMode.UP rounds away from zero at the first decimal: 2.01 gives "2.1", -2.01 gives
     * "-2.1", and 2.0 gives "2". The leading "0" keeps the zero in 0.3 → "0.3".
     */
    private fun formatOneDecimal(d: Double): String {
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("0.#")
        df.roundingMode = RoundingMode.UP
        val formattedText = df.format(d)

        return formattedText
    }

    private fun padTwoDigits(value: Long): String {
        return if (value < 10) "0$value" else "$value"
    }

    /**
     * Wraps String.indexOf so that "not found" is null instead of -1.
     */
    fun indexOf(text: String, string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int? {
        val index = text.indexOf(string, startIndex, ignoreCase)
        return if (index == -1) null else index
    }

    fun nullIfEmpty(mString: String?): String? = if (mString.isNullOrEmpty()) null else mString

    fun isValidLatLng(latLng: String): Boolean {
        // Accepts an optional pair of parentheses around "lat,lng", with optional whitespace after
        // the comma. Latitude runs from 0 to 89 with decimals, or 90 with only zeros after the
        // point, and longitude does the same up to 180, each with an optional sign. "(24.7, 46.6)"
        // matches and "91,10" does not.
        val regex = Regex("^[(]?[-+]?([1-8]?\\d(\\.\\d+)?|90(\\.0+)?),\\s*[-+]?(180(\\.0+)?|((1[0-7]\\d)|([1-9]?\\d))(\\.\\d+)?)[)]?$")
        return regex.matches(latLng)
    }

    /**
     * Lines are appended with no newline between them, so multi-line files come back as one line.
     * Any exception is printed and whatever was read so far is returned, possibly "".
     */
    fun readAssetFile(fileName: String): String {
        val text = StringBuilder()
        try {
            val `is` = PrilariaApp.getInstance().assets.open(fileName)
            val br = BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                text.append(line)
            }
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return text.toString()
    }

    /**
     * Keeps the first character whatever it is and deletes every later occurrence of sign: "-1-2"
     * with '-' gives "-12". Null gives "", and a single character comes back unchanged.
     */
    fun removeSignExceptFirst(text: String?, sign: Char): String {
        var text = text
        if (text.isNullOrEmpty() || text.length == 1)
            return text ?: ""

        val firstChar = text.substring(0, 1)
        var otherChars = text.substring(1)
        otherChars = otherChars.replace("$sign", "")

        text = firstChar + otherChars
        return text
    }

    fun trimString(mString: String?): String {
        return if (mString.isNullOrEmpty()) "" else mString.trim()
    }

    /**
     * Input without '+' is only handled when it starts with '0' and is longer than 10 characters.
     * Leading zeros are then stripped and a '+' is put in front for the lookup. Prefixes of three,
     * two and then one digit go to searchCode until it returns something other than "". For
     * example, "00966501234567" is tried as "+966" first.
     */
    fun parsePhoneNumber(inputText: String, pickerUtils: CountryCodeHelper): Pair<String?, String> {
        var input = toWesternDigits(inputText.trim { it <= ' ' })
        val hasPlus = input.startsWith("+")
        if (!hasPlus && (!input.startsWith("0") || input.length <= 10)) {
            return Pair(null, inputText)
        }
        if (!hasPlus) {
            // Strips leading zeros but always keeps at least one character.
            while (input.length > 1 && input.startsWith("0")) {
                input = input.substring(1)
            }
        }

        var countryIso = ""

        // With '+' the substring includes the sign, so 4, 3 and 2 characters still mean three, two
        // and one digits, matching the unsigned branch.
        if (input.length >= 4) {
            val country = if (hasPlus) "" else "+"
            val key = country + input.substring(0, if (hasPlus) 4 else 3)
            countryIso = pickerUtils.searchCode(key)
        }

        if (input.length >= 3 && countryIso == "") {
            val country = if (hasPlus) "" else "+"
            val key = country + input.substring(0, if (hasPlus) 3 else 2)
            countryIso = pickerUtils.searchCode(key)
        }

        if (input.length >= 2 && countryIso == "") {
            val country = if (hasPlus) "" else "+"
            val key = country + input.substring(0, if (hasPlus) 2 else 1)
            countryIso = pickerUtils.searchCode(key)
        }

        // On a match the second value is the digit-converted, trimmed input minus the found
        // prefix; with no match the original untrimmed inputText comes back with null.
        var phoneWithoutCountryCode = inputText

        if (countryIso != "") {
            phoneWithoutCountryCode = if (hasPlus) {
                input.removePrefix(countryIso)
            } else {
                input.removePrefix(countryIso.replace("+", ""))
            }
            return Pair(countryIso, phoneWithoutCountryCode)
        } else {
            return Pair(null, inputText)
        }
    }

    /**
     * Skips null and empty entries, and the separator goes only between two appended entries, so
     * ("a", "", "b") with a dash gives "a -  b".
     */
    fun joinNonEmpty(separator: String?, vararg strings: String?): String {
        val out = StringBuilder()
        for (i in strings.indices) {
            if (i != 0 && !TextUtils.isEmpty(strings[i]) && out.isNotEmpty()) out.append(separator)
            if (!TextUtils.isEmpty(strings[i])) out.append(strings[i])
        }
        return out.toString()
    }

    fun joinWithComma(vararg strings: String) = joinNonEmpty(commaSeparator, *strings)

    fun joinWithDash(vararg strings: String) = joinNonEmpty(dashSeparator, *strings)

    fun toArabicDigits(value: String?): String = translateDigits(value, westernToArabicDigits)

    /**
     * Arabic wins as soon as any character falls in the Arabic block, even in mixed text. Western
     * digits alone count as "en", and text with neither, such as "!?", gives "unknown".
     */
    fun detectLanguage(input: String): String {
        val arabicRegex = Regex("[\\u0600-\\u06FF\\u0660-\\u0669]")
        val englishRegex = Regex("[a-zA-Z0-9]")
        if (arabicRegex.containsMatchIn(input)) {
            return "ar"
        } else if (englishRegex.containsMatchIn(input)) {
            return "en"
        } else {
            return "unknown"
        }

    }

    /**
     * Returns a fixed string rather than reading it from package data.
     */
    val versionName: String
        get() = "4.5.0"

    /**
     * Resolves the color resource id to ARGB and prints it in lowercase hex without zero padding,
     * so opaque red gives "#ffff0000".
     */
    fun colorToHex(color: Int): String {
        return "#" + Integer.toHexString(ContextCompat.getColor(PrilariaApp.getInstance(), color))
    }


    /**
     * 125000 ms gives 125 s, 2 min and 5 s, so "02:05". Minutes are not folded into hours, so
     * 3700000 ms gives "61:40".
     */
    fun formatCountdown(millisUntilFinished: Long): String {
        var seconds = millisUntilFinished / 1000
        val minutes = seconds / 60

        if (minutes > 0) {
            seconds %= 60
        }

        return "${padTwoDigits(minutes)}:${padTwoDigits(seconds)}"
    }


    /**
     * Rounds to the nearest whole second first: 61500 ms becomes 62000, so 1 min and 62 − 60 = 2 s
     * gives "01:02". Zero and negative input give "00:00".
     */
    fun formatDuration(mDuration: Double): String {
        return if (mDuration > 0) String.format(
            Locale.US, "%02d:%02d", *arrayOf<Any>(
                TimeUnit.MILLISECONDS.toMinutes(((mDuration / 1000).roundToLong() * 1000.0).toLong()),
                TimeUnit.MILLISECONDS.toSeconds(((mDuration / 1000).roundToLong() * 1000.0).toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(((mDuration / 1000).roundToLong() * 1000.0).toLong())
                        )
            )
        ) else "00:00"
    }

    /**
     * The minute terms cancel out, so this is whole seconds truncated toward zero: 61999 ms gives
     * 61.0.
     */
    fun toTotalSeconds(duration: Double): Double {
        val totalSeconds = TimeUnit.MILLISECONDS.toMinutes(duration.toLong()) * 60 +
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
        )
        return totalSeconds.toDouble()
    }

    /**
     * Uses the same rounding as formatDuration, but the text for non-positive input differs in
     * wording from the normal format.
     */
    fun formatDurationVerbose(mDuration: Double): String {
        return if (mDuration > 0) String.format(
            java.util.Locale.US,
            "%02d minutes %02d seconds",
            *arrayOf<Any>(
                TimeUnit.MILLISECONDS.toMinutes(((mDuration / 1000).roundToLong() * 1000.0).toLong()),
                TimeUnit.MILLISECONDS.toSeconds(((mDuration / 1000).roundToLong() * 1000.0).toLong()) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                ((mDuration / 1000).roundToLong() * 1000.0).toLong()
                            )
                        )
            )
        ) else "00 minute 00 Second"
    }

    /**
     * Builds a mask of maxLength characters: a fixed first character followed by 'x'. "+973" gives
     * "3xxxxxxx", and unlisted codes fall back to 9 characters starting with "5". In the Arabic
     * form only digits change, and 'x' stays.
     */
    fun buildPhoneMask(countryCode: String, isArabic: Boolean): String {
        var maxLength = 9
        var startsWith = "5"
        when (countryCode) {
            "+966" -> maxLength = 9
            "+965" -> {
                maxLength = 8
                startsWith = "x"
            }
            "+973" -> {
                maxLength = 8
                startsWith = "3"
            }
            "+20" -> {
                maxLength = 10
                startsWith = "1"
            }
            "+91" -> {
                maxLength = 10
                startsWith = "9"
            }
            "+92" -> {
                maxLength = 10
                startsWith = "9"
            }
            "+48" -> maxLength = 9
        }

        for (i in 1 until maxLength) {
            startsWith = "${startsWith}x"
        }

        return if (isArabic) {
            toArabicDigits(startsWith)
        } else {
            startsWith
        }
    }

    /**
     * Keeps the first two characters and the last one, with a fixed "**" in between, so "abcdef"
     * gives "ab**f". Null or empty gives "-", and two characters or fewer come back unchanged.
     */
    fun maskName(fullName: String?): String? {
        var finalName: String? = "-"
        try {
            if (fullName != null && fullName.isNotEmpty()) {
                return if (fullName.length <= 2) {
                    // Don't mask too short names
                    fullName
                } else {
                    val firstChar = fullName.substring(0, 2)
                    val lastChar = fullName.substring(fullName.length - 1)
                    "$firstChar**$lastChar"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finalName = fullName
        }
        return finalName
    }

    /**
     * Colors the whole string first, then puts the font span on each occurrence of each highlight,
     * so highlighted parts keep the color. Empty highlights are skipped by the break.
     */
    fun highlightWithTypeface(string1: String, color: Int, font: Typeface, vararg highLight: String): CharSequence {
        val spannable: Spannable = SpannableString(string1)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    PrilariaApp.getInstance().applicationContext,
                    color
                )
            ),
            0,
            string1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        for (hL in highLight) {
            // The next search starts two characters after the previous match
            var lastIndex = -1
            while (true) {
                val index = string1.indexOf(hL, lastIndex + 1)
                if (index == -1 || hL.isEmpty()) break
                spannable.setSpan(CustomTypefaceSpan("", font), index, index + hL.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                lastIndex = index + 1
            }
        }
        return TextUtils.concat(spannable)
    }

    /**
     * Empty text or a null or empty list returns the text unchanged. AbsoluteSizeSpan(int) reads
     * textSize as pixels. Occurrences are found as in highlightWithTypeface, with each search
     * starting two characters after the previous match start.
     */
    fun highlightWithSize(str: String, highlight: List<String>?, textSize: Int): CharSequence {
        if (TextUtils.isEmpty(str) || highlight.isNullOrEmpty()) {
            return str
        }
        val spannable: Spannable = SpannableString(str)
        for (hL in highlight) {
            var lastIndex = -1
            while (true) {
                val index = str.indexOf(hL, lastIndex + 1)
                if (index == -1 || hL.isEmpty()) break
                spannable.setSpan(AbsoluteSizeSpan(textSize), index, index + hL.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                lastIndex = index + 1
            }
        }

        return TextUtils.concat(spannable)
    }

    /** Server label text with simple HTML markup (bold, line breaks) as styled text. */
    fun formatHtml(text: String?): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(text ?: "", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
}
