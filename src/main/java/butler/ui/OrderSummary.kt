/*
 * Renders a chat-style order summary from a server message: a greeting line, then a bordered panel
 * with a title and edit controls, a horizontal strip of item chips, pickup and delivery rows
 * joined by a dotted connector, the price, optional notes and a checkout button. OrderSummaryCard
 * holds one piece of local state, cartExpanded. The edit controls set it, and while it is true an
 * EditOrderBottomSheet is composed after the card. Dismissing the sheet or changing the list
 * clears it, and a changed list is passed out through onUpdateCart. Other taps go straight to the
 * caller's callbacks. addOrderItemsRow feeds each item with its index to OrderItemRow, and
 * drawDots paints the connector inside a Canvas, using a color read from the theme beforehand.
 */
package butler.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.butler.ui.model.OrderItem
import com.prilaria.butler.ui.model.ServerMessage
import app.compose.Image
import components.PriceText
import compose.debouncedClickable
import app.ui3.azureishWhite
import app.ui3.butlerTextColorGreen
import app.ui3.cultured
import app.ui3.darkGray
import app.ui3.struckPrice
import app.ui3.titleText

/**
 * Draws one order item as a rounded, outlined chip: a tinted quantity badge followed by the item
 * label. The index is used only to choose the leading padding.
 */
@Composable
fun OrderItemRow(index: Int, data: OrderItem) {
    // The first chip (index 0) gets no horizontal padding, so it lines up with the start of the
    // strip. Every later chip gets 5dp on each side, which gives about 10dp between neighbours.
    // The outer padding comes before clip and border, so it acts as a margin outside the outline.
    Row(
        modifier = Modifier
            .padding(horizontal = if (index == 0) 0.dp else 5.dp)
            .clip(RoundedCornerShape(30.dp))
            .height(35.dp)
            .border(1.dp, MaterialTheme.colors.cultured, RoundedCornerShape(30.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(30.dp))
                .background(MaterialTheme.colors.azureishWhite),
            contentAlignment = Alignment.Center
        ) {
            // Quantity is shown with an "x" suffix, so a quantity of 3 reads "3x". The value is
            // printed exactly as stored, with no check for zero or negative numbers.
            Text(
                text = "${data.quantity}x",
                modifier = Modifier.padding(4.dp),
                style = TextStyle(
                    color = MaterialTheme.colors.butlerTextColorGreen,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp
                )
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // Label precedence: a non-empty displayName wins. Otherwise a non-null size is prefixed to
        // name. Otherwise name alone is used. For example, displayName "" with size "Large" and
        // name "Latte" gives "Large Latte". An empty size string still takes the second branch and
        // produces a leading space.
        Text(
            text = data.displayName.takeIf { it.isNotEmpty() } ?: data.size?.let { "${it} ${data.name}" } ?: data.name,
            style = TextStyle(
                color = MaterialTheme.colors.darkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        )
    }
}

/**
 * Builds the summary card from one OrderSummary message. All navigation and checkout actions are
 * forwarded to the callbacks. Cart editing is handled here by opening the edit sheet over
 * data.orderItems. onCheckOutClick receives the same data object the card was built from.
 */
@Composable
fun OrderSummaryCard(
    data: ServerMessage.OrderSummary,
    onPickupLocationClick: () -> Unit,
    onDeliveryLocationClick: () -> Unit,
    onUpdateCart: (List<OrderItem>) -> Unit,
    onCheckOutClick: (ServerMessage.OrderSummary) -> Unit,
    onEditClick: ()->Unit
) {
    // Read here, in composable scope, because the Canvas draw lambda below is not composable and
    // cannot read MaterialTheme.colors itself.
    val primary = MaterialTheme.colors.darkGray
    // Lives only in this composition. It resets to false if the card leaves composition, and a new
    // data value does not reset it.
    var cartExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(vertical = 9.dp)
    ) {
        Row {
            Image(
                ImagePath.Resource(R.drawable.ic_butler_icon),
                stringResource(R.string.butler_icon),
                Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = data.message,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    lineHeight = 16.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Clip comes before border and padding, so the outline follows the 8dp rounded corners and
        // the 12dp padding sits inside it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, MaterialTheme.colors.cultured, RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = data.title,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                        lineHeight = 19.sp
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                // The "Edit" label and the pencil icon next to it run the same two steps: open the
                // sheet, then notify onEditClick. Keep both handlers in sync if either one
                // changes.
                Text(
                    text = stringResource(R.string.lbl_edit),
                    modifier = Modifier.debouncedClickable(onClick = {
                        cartExpanded = true
                        onEditClick()
                    }),
                    style = TextStyle(
                        color = MaterialTheme.colors.butlerTextColorGreen,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.sp,
                        lineHeight = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    ImagePath.Resource(R.drawable.ic_edit_green),
                    stringResource(R.string.lbl_edit),
                    Modifier.debouncedClickable(onClick = {
                        cartExpanded = true
                        onEditClick()
                    })
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Items come from data.orderItems through addOrderItemsRow. An empty list renders an
            // empty strip, but the spacers around it still take up space.
            LazyRow {
                addOrderItemsRow(data)
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The whole pickup row is the tap target. Clip is applied before background, so the
            // cultured fill has rounded corners.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .debouncedClickable(onClick = { onPickupLocationClick() })
                    .background(MaterialTheme.colors.cultured)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This inner group and the address text each take weight 1f, so they split the
                // width left over after the spacer and arrow equally. Each side then ellipsizes to
                // one line within its half.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        ImagePath.Resource(R.drawable.ic_your_location),
                        stringResource(R.string.lbl_pickup_location)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // A null or empty title falls back to the localized pickup label. A null
                    // address in the next Text falls back to an empty string, so that half of the
                    // row stays blank.
                    Text(
                        text = data.pickupLocation.title?.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.lbl_pickup),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colors.titleText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
                Text(
                    text = data.pickupLocation.address ?: "",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colors.butlerTextColorGreen,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp,
                        lineHeight = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    ImagePath.Resource(R.drawable.ic_arrow_down_green),
                    stringResource(R.string.lbl_pickup)
                )
            }
            // Dotted connector between the pickup and delivery rows
            Canvas(
                modifier = Modifier
                    .height(25.dp)
                    .width(10.dp)
                    .padding(horizontal = 17.dp)
                    .offset(y = (-10).dp)
                    .zIndex(1f)
            ) {
                // Draws three dots with the theme color captured before the Canvas. The Canvas is
                // shifted up 10dp and raised in z-order, so the dots can overlap the pickup row.
                drawDots(primary, this)
            }
            // The delivery row is shifted up 20dp to close the gap under the connector. Offset
            // moves only where the row is drawn, so the column still reserves its full height, and
            // the gap appears below the row instead. It mirrors the pickup row: same weight split,
            // with the title falling back to the delivery label and the address falling back to an
            // empty string.
            Row(
                modifier = Modifier
                    .offset(y = (-20).dp)
                    .clip(RoundedCornerShape(8.dp))
                    .debouncedClickable(onClick = { onDeliveryLocationClick() })
                    .background(MaterialTheme.colors.cultured)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        ImagePath.Resource(R.drawable.ic_your_location),
                        stringResource(R.string.lbl_delivery)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = data.deliveryLocation.title?.takeIf { it.isNotEmpty() }
                            ?: stringResource(R.string.lbl_delivery),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colors.titleText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
                Text(
                    text = data.deliveryLocation.address ?: "",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = MaterialTheme.colors.butlerTextColorGreen,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp,
                        lineHeight = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    ImagePath.Resource(R.drawable.ic_arrow_down_green),
                    stringResource(R.string.lbl_delivery)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = data.priceTitle,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                        lineHeight = 16.sp
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The struck-through amount and its 4dp spacer appear only when it differs
                    // from orderAmount. With orderAmount 80 and struckAmount 100, both are shown.
                    // With 80 and 80, only the 80 is shown.
                    if (data.orderAmount != data.struckAmount) {
                        PriceText(
                            data.struckAmount,
                            data.currency,
                            Modifier,
                            TextStyle(
                                color = MaterialTheme.colors.struckPrice,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Light,
                                letterSpacing = 0.sp,
                                textDecoration = TextDecoration.LineThrough,
                                lineHeight = 19.sp
                            ),
                            TextStyle(
                                color = MaterialTheme.colors.struckPrice,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Light,
                                letterSpacing = 0.sp,
                                textDecoration = TextDecoration.LineThrough,
                                lineHeight = 19.sp
                            )
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // The current amount is always shown, in black, with the same currency as the
                    // struck amount.
                    PriceText(
                        data.orderAmount,
                        data.currency,
                        Modifier,
                        TextStyle(
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.sp,
                            lineHeight = 19.sp
                        ),
                        TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            letterSpacing = 0.sp,
                            lineHeight = 19.sp
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Notes appear only when orderNotes is non-null and contains a non-whitespace
            // character. A value of "  " hides the row entirely.
            data.orderNotes?.takeIf { it.isNotBlank() }?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        ImagePath.Resource(R.drawable.ic_order_notes_butler),
                        stringResource(R.string.lbl_notes)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colors.titleText,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 12.sp
                        )
                    )
                }
                // This spacer sits inside the notes branch, so the gap above the button is only
                // added when notes are shown.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Checkout hands the whole summary message back unchanged. No local edit state is
            // applied to it, because cart edits leave only through onUpdateCart.
            Button(
                onClick = { onCheckOutClick(data) },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black)
            ) {
                // The button's RowScope is passed on, so CheckoutButtonContent lays out its
                // content inside the button row.
                CheckoutButtonContent.buttonContent(this)
            }
        }
    }
    // The sheet receives the original data.orderItems. onListChange closes the sheet before
    // calling onUpdateCart, so the sheet is closed even if the callback throws. The card itself
    // shows the edited list only after the caller supplies a new data value.
    if (cartExpanded) {
        EditOrderBottomSheet(
            listOrderItem = data.orderItems,
            onDismiss = { cartExpanded = false },
            onListChange = {
                cartExpanded = false
                onUpdateCart(it)
            }
        )
    }
}

/**
 * Extension on LazyListScope so it can be called directly inside the LazyRow builder. itemsIndexed
 * supplies each position, which OrderItemRow needs for its first-chip padding.
 */
private fun LazyListScope.addOrderItemsRow(summary: ServerMessage.OrderSummary) {
    itemsIndexed(summary.orderItems) { index, item ->
        OrderItemRow(index, item)
    }
}

/**
 * Draws three dots of equal size, stacked vertically and centred in the draw area. Sizes are given
 * in dp and converted to pixels through the DrawScope's density.
 */
private fun drawDots(
    color: Color,
    drawScope: DrawScope
) {

    with(drawScope) {
        // The radius and the gap between dots are converted to pixels, so the pattern keeps the
        // same physical size on every screen density.
        val radius = 1.2.dp.toPx()
        val spacing = 4.dp.toPx()
        // Three diameters plus two gaps. At density 1 this is 3 × 2.4 + 2 × 4 = 15.2px.
        val totalHeight = 3 * radius * 2 + 2 * spacing   // height of 3 dots
        // Centres the block vertically, then moves down one radius to the first dot's centre. In a
        // 25px-high area at density 1: (25 − 15.2) / 2 + 1.2 = 6.1.
        val startY = (size.height - totalHeight) / 2f + radius
        val centerX = size.width / 2f
        for (i in 0..2) {
            // Each centre is one diameter plus one gap below the previous one. Continuing the
            // example at 6.4px per step gives centres at 6.1, 12.5 and 18.9, so the middle dot
            // sits at the area's centre, 12.5.
            val y = startY + i * (2 * radius + spacing)
            drawCircle(color = color, radius = radius, center = Offset(centerX, y))
        }
    }
}
