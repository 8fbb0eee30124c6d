package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** An amount followed by its currency; the currency takes the amount's style unless given its own. */
@Composable
fun PriceText(
    price: String,
    currency: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    currencyStyle: TextStyle = style,
    maxLines: Int = Int.MAX_VALUE,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = price, style = style, maxLines = maxLines)
        Text(text = currency, style = currencyStyle, maxLines = maxLines)
    }
}
