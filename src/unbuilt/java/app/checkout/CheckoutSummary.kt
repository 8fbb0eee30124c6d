/*
 * Renders a checkout summary card: a rounded header with an optional title, then an inner panel
 * with the amount to pay, a vertical list of stops, a subtotal and delivery row, and a submit
 * section. showCheckoutSummary is the public entry point. It builds each stop through drawStopItem
 * and ends with showSubmitSection. The pay label and the subtotal go through the same styling
 * step: the first occurrence of the currency text is shrunk to 12sp light, and the result is
 * remembered against the label and the currency. Colors and text styles are read from
 * MaterialTheme in each composable rather than passed down.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonStyle
import app.compose.CircleIndicator
import app.compose.labeledTextContent
import app.compose.showImage
import app.order.detail.SubmitButton
import app.ui3.getBodyMedium
import app.ui3.getDividerColor
import app.ui3.getGreen9Color
import app.ui3.getHeadlineMedium
import app.ui3.getLabelMedium
import app.ui3.getOnPrimaryActionColor
import app.ui3.getPriceColor
import app.ui3.getTernaryColor
import app.ui3.getTitleMedium
import app.ui3.getTitleSmall
import com.prilaria.R
import com.prilaria.appmodel.ImagePath

/**
 * Draws an optional note row followed by the submit button, with the 16dp top gap placed on
 * whichever of the two comes first. A null or zero-length note skips the row entirely, so the
 * button then carries the gap itself.
 */
@Composable
private fun showSubmitSection(
    submitButtonText: String,
    note: String?,
    buttonColors: ButtonStyle?,
    submitEnabled: Boolean,
    showDivider: Boolean,
    onSubmit: () -> Unit
) {
    val colorScheme = MaterialTheme.colors
    val textStyles = MaterialTheme.typography
    if (!note.isNullOrEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = note,
                modifier = Modifier.padding(vertical = 4.dp),
                color = colorScheme.secondaryVariant,
                style = getBodyMedium(textStyles)
            )
            // When showDivider is true, a 14dp, 2dp-stroke progress indicator sits 5dp after the
            // note text. Because it lives inside the note row, it never appears without a note.
            if (showDivider) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(14.dp),
                    color = colorScheme.onBackground,
                    strokeWidth = 2.dp
                )
            }
        }
    }
    // The top padding mirrors the note check above. With note = null the button gets 16dp; with
    // note = "Pending" the row already has 16dp, so the button gets 0dp and the gap is never
    // doubled.
    SubmitButton(
        text = submitButtonText,
        onClick = onSubmit,
        modifier = Modifier.padding(top = if (note.isNullOrEmpty()) 16.dp else 0.dp),
        enabled = submitEnabled,
        colors = buttonColors,
        shape = RoundedCornerShape(50.dp)
    )
}

/**
 * Stops are drawn in list order, and the first entry is styled differently from the rest. onSubmit
 * and submitEnabled pass straight through to the button in showSubmitSection. note and showDivider
 * only affect that section.
 */
@Composable
fun showCheckoutSummary(
    title: String?,
    payLabel: String,
    currency: String,
    subtotal: String?,
    deliveryLabel: String?,
    submitButtonText: String,
    buttonColors: ButtonStyle?,
    submitEnabled: Boolean,
    stops: List<Stop>,
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
    note: String? = null,
    showDivider: Boolean = false
) {
    val colorScheme = MaterialTheme.colors
    val textStyles = MaterialTheme.typography
    // Recomputed only when payLabel or currency changes. For example, payLabel "Pay 12.50 USD"
    // with currency "USD" gives start = 10, so characters 10 until 13 get 12sp light. If the
    // currency text is absent, indexOf returns -1 and the label is shown unstyled.
    val payAnnotated = remember(payLabel, currency) {
        buildAnnotatedString {
            append(payLabel)
            val start = payLabel.indexOf(currency)
            if (start > -1) {
                addStyle(
                    SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Light),
                    start,
                    start + currency.length
                )
            }
        }
    }

    // Only the top corners are rounded, so the card's bottom edge sits flush with whatever is
    // below it. The clip comes before the background so the fill follows that shape.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(getGreen9Color(colorScheme)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null or zero-length title produces no header text and no 20dp vertical padding. The
        // inner panel then starts right at the card's top edge.
        title?.takeIf { it.isNotEmpty() }?.let { safeTitle ->
            Text(
                text = safeTitle,
                modifier = Modifier.padding(vertical = 20.dp, horizontal = 16.dp),
                color = getOnPrimaryActionColor(colorScheme),
                style = getTitleMedium(textStyles)
            )
        }
        // The inner panel repeats the top-only rounding and adds 16dp padding on every side. That
        // padding is what the second divider below widens past.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(getOnPrimaryActionColor(colorScheme))
                .padding(16.dp)
        ) {
            Text(
                text = payAnnotated,
                color = colorScheme.primaryVariant,
                style = getHeadlineMedium(textStyles).copy(fontWeight = FontWeight.Bold)
            )
            Divider(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(1.dp)
                    .background(getDividerColor(colorScheme))
            )
            Column(modifier = Modifier.padding(top = 16.dp)) {
                // showConnector is true for every stop but the last; with 3 stops, indices 0 and 1
                // get connectors and index 2 does not. Only index 0 passes Dp.Unspecified as the
                // border width, 1dp inner padding and a 12sp distance size. Later stops use a 1dp
                // border, 4dp padding, and a distance in the same size as the name.
                stops.forEachIndexed { index, stop ->
                    drawStopItem(
                        title = stop.title,
                        name = stop.name,
                        stopDistanceLabel = stop.stopDistanceLabel,
                        icon = stop.icon,
                        showConnector = stops.size > index + 1,
                        iconSize = if (index == 0) Dp.Unspecified else 1.dp,
                        padding = PaddingValues(if (index == 0) 1.dp else 4.dp),
                        distanceFontSize = if (index == 0) 12.sp else null
                    )
                }
            }
            // Raising maxWidth by 32dp matches the panel's 16dp padding on each side. For example,
            // a 328dp content width lets the line measure up to 360dp instead of stopping at the
            // padding.
            Divider(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(1.dp)
                    .background(getDividerColor(colorScheme))
                    // Allow the line to be measured wider than the card's content area
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(
                                maxWidth = constraints.maxWidth + 32.dp.roundToPx()
                            )
                        )
                        // The widened placeable is reported at its own size and placed at the
                        // origin, with no offset applied here.
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    }
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Uses the same currency styling as the pay label. The remember sits inside the
                // let, so it only exists while a non-empty subtotal is shown. A null or empty
                // subtotal leaves only the delivery label in the centered row.
                subtotal?.takeIf { it.isNotEmpty() }?.let { subtotalText ->
                    val subtotalAnnotated = remember(subtotalText, currency) {
                        buildAnnotatedString {
                            append(subtotalText)
                            val start = subtotalText.indexOf(currency)
                            if (start > -1) {
                                addStyle(
                                    SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Light),
                                    start,
                                    start + currency.length
                                )
                            }
                        }
                    }
                    Text(
                        text = subtotalAnnotated,
                        color = getGreen9Color(colorScheme),
                        style = getHeadlineMedium(textStyles).copy(fontWeight = FontWeight.Bold)
                    )
                }
                // The delivery label becomes a pill: the outer 8dp start padding separates it from
                // the subtotal, the clip and the 10% alpha fill share the 24dp shape, and a 1dp
                // border uses the full price color. The padding after the border keeps the icon
                // and text inside the outline.
                deliveryLabel?.takeIf { it.isNotEmpty() }?.let { deliveryText ->
                    labeledTextContent(
                        text = deliveryText,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(getPriceColor(colorScheme).copy(alpha = 0.1f))
                            .border(1.dp, getPriceColor(colorScheme), RoundedCornerShape(24.dp))
                            .padding(horizontal = 9.dp, vertical = 5.dp),
                        icon = ImagePath.Resource(R.drawable.ic_delivery_price),
                        colorFilter = ColorFilter.tint(getPriceColor(colorScheme)),
                        padding = PaddingValues(top = 0.dp),
                        iconSize = 11.dp,
                        color = colorScheme.secondaryVariant,
                        style = getLabelMedium(textStyles)
                    )
                }
            }
            // Placed last inside the padded panel, so the note and button share its 16dp side
            // insets.
            showSubmitSection(
                submitButtonText = submitButtonText,
                note = note,
                buttonColors = buttonColors,
                submitEnabled = submitEnabled,
                showDivider = showDivider,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * Draws one stop as a circular 20dp icon next to an optional title and the name with its distance.
 * When showConnector is set, a vertical connector is overlaid on the same Box.
 */
@Composable
private fun drawStopItem(
    title: String?,
    name: String,
    stopDistanceLabel: String,
    icon: ImagePath,
    showConnector: Boolean,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    padding: PaddingValues = PaddingValues(4.dp),
    colorFilter: ColorFilter? = null,
    distanceFontSize: TextUnit? = null,
) {
    val colorScheme = MaterialTheme.colors
    val textStyles = MaterialTheme.typography
    // Keyed only on name and stopDistanceLabel. With distanceFontSize set, "Depot" and "2 km"
    // become "Depot " followed by "(2 km)" in that size and extra-light weight; without it, the
    // whole "Depot (2 km)" takes the Text style.
    val nameStyled = remember(name, stopDistanceLabel) {
        if (distanceFontSize != null) {
            buildAnnotatedString {
                append("$name ")
                withStyle(
                    SpanStyle(
                        fontSize = distanceFontSize,
                        fontWeight = FontWeight.ExtraLight
                    )
                ) { append("($stopDistanceLabel)") }
            }
        } else {
            AnnotatedString("$name ($stopDistanceLabel)")
        }
    }
    // A Box lets the connector use matchParentSize and overlay the row, instead of adding height
    // to the stop.
    Box(modifier = modifier) {
        // The 16dp bottom padding makes the Box taller than the content, leaving space the
        // connector can span toward the next stop.
        Row(modifier = Modifier.padding(bottom = 16.dp)) {
            // iconSize is used as the border width, not the image size, which stays fixed at 20dp.
            // The padding is applied after the border, so it insets the image inside the ring.
            showImage(
                path = icon,
                contentDescription = name,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .border(iconSize, getDividerColor(colorScheme), CircleShape)
                    .padding(padding),
                colorFilter = colorFilter
            )
            Column(modifier = Modifier.padding(start = 4.dp)) {
                // Unlike the card title, an empty title still produces a Text with its 4dp bottom
                // padding; only null skips it.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = colorScheme.secondaryVariant,
                        maxLines = 1,
                        style = getTitleSmall(textStyles)
                    )
                }
                // The name and distance may wrap to at most 3 lines, while the title above is
                // limited to one.
                Text(
                    text = nameStyled,
                    color = colorScheme.primaryVariant,
                    maxLines = 3,
                    style = getTitleMedium(textStyles)
                )
            }
        }
        // A start padding of 10dp centers the connector under the 20dp icon, and a top padding of
        // 20dp starts it below the icon. Because matchParentSize includes the row's 16dp bottom
        // padding, the connector extends into the gap before the next stop.
        if (showConnector) {
            // Connector drawn down to the next stop
            CircleIndicator(
                color = getTernaryColor(colorScheme),
                modifier = Modifier
                    .padding(start = 10.dp, top = 20.dp, bottom = 2.dp)
                    .matchParentSize(),
                isHorizontal = false
            )
        }
    }
}
