/*
 * Shows a modal bottom sheet where the user raises or lowers the quantity of each order item and
 * then applies the edited list. The caller's items are copied into a snapshot state list. The
 * minus and plus icons replace the element at their row index with a copy that holds the new
 * quantity, and that replacement recomposes the row. One isVisible flag gates the whole sheet, and
 * each of the three ways out clears it: the sheet's own dismiss request, the close icon and the
 * apply button. Only the apply button passes the edited list to onListChange; the other two call
 * onDismiss and report no edits.
 */
package butler.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.modifier.safeClickable
import app.ui3.azureishWhite
import app.ui3.butlerTextColorGreen
import app.ui3.platinumE2
import com.prilaria.R
import com.prilaria.butler.ui.model.OrderItem
import kotlinx.coroutines.launch

/**
 * Both callbacks default to no-ops. The apply button sets isVisible to false and calls
 * onListChange but not onDismiss. It does not call hide(), so the sheet leaves composition at once
 * with no closing animation. Items lowered to zero stay in the list handed to onListChange, with
 * quantity 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditOrderBottomSheet(
    listOrderItem: List<OrderItem>,
    onDismiss: () -> Unit = {},
    onListChange: (List<OrderItem>) -> Unit = {}
) {

    // With skipPartiallyExpanded set to false, the sheet may rest half-expanded as well as fully
    // expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // hide() is a suspend function, so the close icon needs a coroutine scope tied to this
    // composable to call it from a click handler.
    val scope = rememberCoroutineScope()

    // remember has no keys, so the flag survives recomposition but starts again at true only when
    // this composable is removed and added anew.
    var isVisible by remember { mutableStateOf(true) }

    // A snapshot state list is used so that assigning itemList[index] is observed, which
    // recomposes the affected row and its quantity text.
    val itemList = remember { mutableStateListOf<OrderItem>().apply { addAll(listOrderItem) } }
    // listOrderItem is copied into itemList once, when itemList is first created.
    // Once isVisible is false, nothing in this function sets it back to true, so the caller must
    // drop this composable and compose it again to show the sheet a second time.
    if (isVisible) {
        // This request comes from the sheet itself, for example a swipe down or a tap outside it.
        // The flag is cleared before onDismiss runs, so the sheet is gone from the next
        // composition whatever the caller does.
        ModalBottomSheet(
            onDismissRequest = {
                isVisible = false
                onDismiss()
            },
            sheetState = modalBottomSheetState,
            containerColor = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp).background(Color.White)
            ) {
                // The title takes the remaining width through weight(1f), which pushes the close
                // icon to the end edge of the header.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.modify_order),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 19.sp
                        )
                    )
                    // Color.Unspecified as tint draws the drawable in its own colors instead of
                    // tinting it.
                    Icon(
                        painterResource(R.drawable.ic_close_butler),
                        contentDescription = stringResource(id = R.string.lbl_close),
                        modifier = Modifier
                            .size(24.dp)
                            .safeClickable {
                                scope
                                    .launch {
                                        // The coroutine waits here until the hide animation
                                        // finishes. Only then do the next lines clear isVisible
                                        // and notify the caller, so the sheet slides out before it
                                        // is removed.
                                        modalBottomSheetState.hide()
                                        isVisible = false
                                        onDismiss()
                                    }
                            },
                        tint = Color.Unspecified
                    )
                }
                // The list is capped at 400dp. Longer lists scroll inside that height while the
                // header and apply button stay in view.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                        .padding(16.dp)
                ) {
                    // The items have no key, so rows are identified by position. The index is what
                    // both click handlers use to write the new quantity back.
                    itemsIndexed(itemList) { index, orderItem ->
                        Column {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) lets a long name take the free space and wrap,
                                // keeping the quantity controls at the right edge.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = orderItem.displayName,
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        letterSpacing = 0.sp,
                                        lineHeight = 16.sp
                                    )
                                )

                                // In each icon, clickable comes before clip, background and
                                // padding, so the whole 24dp box responds to taps, including the
                                // 6dp padding around the glyph.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Minus Button, never goes below zero
                                    Icon(
                                        painter = painterResource(R.drawable.ic_minus_butler_order_qty),
                                        contentDescription = stringResource(R.string.lbl_remove),
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clickable {
                                                // The current quantity is read from itemList, while
                                                // copy keeps every other field of orderItem. For
                                                // example, 3 becomes coerceAtLeast(1) = 3 and then
                                                // 2. For 0, coerceAtLeast(1) gives 1 and then 0, so
                                                // repeated taps at zero keep writing 0.
                                                itemList[index] =
                                                    orderItem.copy(quantity = itemList[index].quantity.coerceAtLeast(1) - 1)
                                            }
                                            .clip(RoundedCornerShape(16))
                                            .background(MaterialTheme.colors.azureishWhite)
                                            .padding(6.dp),
                                        tint = MaterialTheme.colors.butlerTextColorGreen
                                    )
                                    // Shows the quantity of the element passed in for this
                                    // composition. After a click replaces itemList[index], the row
                                    // recomposes with the new element, and this text follows it.
                                    Text(
                                        text = orderItem.quantity.toString(),
                                        modifier = Modifier.padding(horizontal = 12.dp),
                                        style = TextStyle(
                                            color = Color.Black,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            letterSpacing = 0.sp,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 19.sp
                                        )
                                    )
                                    // Plus Button
                                    Icon(
                                        painter = painterResource(R.drawable.ic_plus_butler_order_qty),
                                        contentDescription = stringResource(R.string.add),
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clickable {
                                                // There is no upper bound: each tap adds one, so 2
                                                // becomes 3, then 4. The quantity is read from
                                                // itemList in the same way as the minus button.
                                                itemList[index] =
                                                    orderItem.copy(quantity = itemList[index].quantity + 1)
                                            }
                                            .clip(RoundedCornerShape(16))
                                            .background(MaterialTheme.colors.azureishWhite)
                                            .padding(6.dp),
                                        tint = MaterialTheme.colors.butlerTextColorGreen
                                    )
                                }
                            }
                            // Divider
                            Divider(
                                modifier = Modifier.padding(vertical = 12.dp),
                                thickness = 1.dp,
                                color = MaterialTheme.colors.platinumE2
                            )
                        }
                    }
                }
                // Button
                TextButton(
                    onClick = {
                        isVisible = false
                        onListChange(itemList)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black
                    )
                ) {
                    // The label of the apply button is drawn by ButtonComposables.applyButtonContent.
                    ButtonComposables.applyButtonContent(this)
                }
            }
        }
    }
}
