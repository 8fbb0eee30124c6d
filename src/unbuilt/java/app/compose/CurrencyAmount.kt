package app.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import com.prilaria.R
import com.prilaria.utils.currency.CurrencyFormatter

/**
 * Render amount and currency, ordered by the currency's configured position.
 * - If the position is "suffix", value is rendered before currency, otherwise currency first.
 * - If the currency uses the "SAR" symbol with its own font, apply SAR resource font; otherwise use default.
 */
@Composable
fun CurrencyAmount(
    amount: String,
    currency: String,
    modifier: Modifier = Modifier,
    amountStyle: TextStyle? = null,
    currencyStyle: TextStyle? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE
) {
    // Recomputed only when the currency string changes; normalization runs before the lookup so
    // variant spellings resolve to one entry.
    val normalized = remember(currency) {
        CurrencyFormatter.getCurrencyInfo(CurrencyFormatter.normalizeCurrency(currency))
    }
    val isSuffixLayout = normalized.position.equals("suffix", ignoreCase = true)
    // Only this case swaps the caller's currency text for the symbol; every other currency is
    // shown exactly as passed in.
    val applySarResource = normalized.useSymbolFont && normalized.symbol == "SAR"
    val displayCurrency = if (applySarResource) normalized.symbol else currency
    // Keyed on applySarResource, so a later currency change that flips it picks the matching
    // font family.
    val sarFontFamily = remember(applySarResource) {
        if (applySarResource) {
            FontFamily(
                Font(R.font.sar_regular)
            )
        } else null
    }

    val annotated = buildAnnotatedString {
        // Left-to-right isolate around the whole amount
        append("\u2066")
        if (isSuffixLayout) {
            withStyle((amountStyle ?: textStyle).toSpanStyle()) { append(amount) }
            // A no-break space keeps amount and currency on the same line when wrapping.
            append("\u00A0")
            withStyle(
                (currencyStyle ?: textStyle).copy(fontFamily = sarFontFamily ?: textStyle.fontFamily).toSpanStyle()
            ) { append(displayCurrency) }
        } else {
            withStyle(
                (currencyStyle ?: textStyle).copy(fontFamily = sarFontFamily ?: textStyle.fontFamily).toSpanStyle()
            ) { append(displayCurrency) }
            append("\u00A0")
            withStyle((amountStyle ?: textStyle).toSpanStyle()) { append(amount) }
        }
        append("\u2069")
    }

    Text(
        text = annotated,
        modifier = modifier,
        style = textStyle,
        maxLines = maxLines
    )
}
