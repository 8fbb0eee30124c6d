package app.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui3.getForeground1Color
import app.ui3.getPrimaryActionColor
import app.ui3.getSecondaryActionColor
import app.ui3.getTernaryColor
import app.ui3.getErrorBackgroundColor
import app.ui3.getForeground3Color
import o0.v0_2

/**
 * Text colour for each status chip. The when is exhaustive over StatusDisplay, so adding a subtype
 * fails to compile until it gets a colour in all three functions here.
 */
@Composable
fun StatusDisplay.textColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrderStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.DeliveringStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.DeliveredStatus -> v0_2.a.getPrimaryActionColor().copy(alpha = 0.10f)
        is StatusDisplay.PartiallyDeliveredStatus -> v0_2.a.getTernaryColor()
        is StatusDisplay.CanceledStatus -> v0_2.a.getErrorBackgroundColor()
        is StatusDisplay.DropOffArrivedStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.ExpiredStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.OtherStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.ResponsePendingStatus -> v0_2.a.getForeground1Color()
        is StatusDisplay.ReturnStatus -> v0_2.a.getSecondaryActionColor().copy(alpha = 0.40f)
        is StatusDisplay.WaitingForDeliveryStatus -> v0_2.a.getForeground1Color()
    }
}

/**
 * Icon colour per status; Canceled and Expired share one colour, and PartiallyDelivered, Other and
 * Return share another.
 */
@Composable
fun StatusDisplay.iconColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrderStatus -> v0_2.a.getPrimaryActionColor()
        is StatusDisplay.DeliveringStatus -> v0_2.a.getPrimaryActionColor()
        is StatusDisplay.DeliveredStatus -> v0_2.a.getPrimaryActionColor()
        is StatusDisplay.PartiallyDeliveredStatus -> v0_2.a.j()
        is StatusDisplay.CanceledStatus -> v0_2.a.d()
        is StatusDisplay.DropOffArrivedStatus -> v0_2.a.getPrimaryActionColor()
        is StatusDisplay.ExpiredStatus -> v0_2.a.d()
        is StatusDisplay.OtherStatus -> v0_2.a.j()
        is StatusDisplay.ResponsePendingStatus -> v0_2.a.getPrimaryActionColor()
        is StatusDisplay.ReturnStatus -> v0_2.a.j()
        is StatusDisplay.WaitingForDeliveryStatus -> v0_2.a.getPrimaryActionColor()
    }
}

/**
 * Border colour per status; Delivered, Canceled, Expired and Return tint the border with 10% alpha
 * of their accent, the rest share one neutral border.
 */
@Composable
fun StatusDisplay.borderColor(): Color {
    return when (this) {
        is StatusDisplay.PickingOrderStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.DeliveringStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.DeliveredStatus -> v0_2.a.getPrimaryActionColor().copy(alpha = 0.10f)
        is StatusDisplay.PartiallyDeliveredStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.CanceledStatus -> v0_2.a.d().copy(alpha = 0.10f)
        is StatusDisplay.DropOffArrivedStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.ExpiredStatus -> v0_2.a.d().copy(alpha = 0.10f)
        is StatusDisplay.OtherStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.ResponsePendingStatus -> v0_2.a.getForeground3Color()
        is StatusDisplay.ReturnStatus -> v0_2.a.getSecondaryActionColor().copy(alpha = 0.10f)
        is StatusDisplay.WaitingForDeliveryStatus -> v0_2.a.getForeground3Color()
    }
}
