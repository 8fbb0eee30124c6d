package app.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui3.foreground1
import app.ui3.primaryAction
import app.ui3.secondaryAction
import app.ui3.ternary
import app.ui3.DavysGrey
import app.ui3.errorBackground
import app.ui3.foreground3
import androidx.compose.material.MaterialTheme

/**
 * Background colour for each status chip. The when is exhaustive over StatusDisplay, so adding a subtype
 * fails to compile until it gets a colour in all three functions here.
 */
@Composable
fun StatusDisplay.backgroundColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrder -> MaterialTheme.colors.foreground1
        is StatusDisplay.Delivering -> MaterialTheme.colors.foreground1
        is StatusDisplay.Delivered -> MaterialTheme.colors.primaryAction.copy(alpha = 0.10f)
        is StatusDisplay.PartiallyDelivered -> MaterialTheme.colors.ternary
        is StatusDisplay.Canceled -> MaterialTheme.colors.errorBackground
        is StatusDisplay.DropOffArrived -> MaterialTheme.colors.foreground1
        is StatusDisplay.Expired -> MaterialTheme.colors.foreground1
        is StatusDisplay.Other -> MaterialTheme.colors.foreground1
        is StatusDisplay.ResponsePending -> MaterialTheme.colors.foreground1
        is StatusDisplay.Return -> MaterialTheme.colors.secondaryAction.copy(alpha = 0.40f)
        is StatusDisplay.WaitingForDelivery -> MaterialTheme.colors.foreground1
    }
}

/**
 * Text colour per status; Canceled and Expired share one colour, and PartiallyDelivered, Other and
 * Return share another.
 */
@Composable
fun StatusDisplay.textColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrder -> MaterialTheme.colors.primaryAction
        is StatusDisplay.Delivering -> MaterialTheme.colors.primaryAction
        is StatusDisplay.Delivered -> MaterialTheme.colors.primaryAction
        is StatusDisplay.PartiallyDelivered -> MaterialTheme.colors.DavysGrey
        is StatusDisplay.Canceled -> MaterialTheme.colors.error
        is StatusDisplay.DropOffArrived -> MaterialTheme.colors.primaryAction
        is StatusDisplay.Expired -> MaterialTheme.colors.error
        is StatusDisplay.Other -> MaterialTheme.colors.DavysGrey
        is StatusDisplay.ResponsePending -> MaterialTheme.colors.primaryAction
        is StatusDisplay.Return -> MaterialTheme.colors.DavysGrey
        is StatusDisplay.WaitingForDelivery -> MaterialTheme.colors.primaryAction
    }
}

/**
 * Border colour per status; Delivered, Canceled, Expired and Return tint the border with 10% alpha
 * of their accent, the rest share one neutral border.
 */
@Composable
fun StatusDisplay.borderColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrder -> MaterialTheme.colors.foreground3
        is StatusDisplay.Delivering -> MaterialTheme.colors.foreground3
        is StatusDisplay.Delivered -> MaterialTheme.colors.primaryAction.copy(alpha = 0.10f)
        is StatusDisplay.PartiallyDelivered -> MaterialTheme.colors.foreground3
        is StatusDisplay.Canceled -> MaterialTheme.colors.error.copy(alpha = 0.10f)
        is StatusDisplay.DropOffArrived -> MaterialTheme.colors.foreground3
        is StatusDisplay.Expired -> MaterialTheme.colors.error.copy(alpha = 0.10f)
        is StatusDisplay.Other -> MaterialTheme.colors.foreground3
        is StatusDisplay.ResponsePending -> MaterialTheme.colors.foreground3
        is StatusDisplay.Return -> MaterialTheme.colors.secondaryAction.copy(alpha = 0.10f)
        is StatusDisplay.WaitingForDelivery -> MaterialTheme.colors.foreground3
    }
}
