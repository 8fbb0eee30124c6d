package util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Formats [value] with a DecimalFormat [pattern] such as "#.##", with Western digits. */
fun formatNumber(value: Float, pattern: String): String =
    DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(value)
