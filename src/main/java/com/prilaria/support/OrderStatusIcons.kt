/*
 * Maps an order status to the drawable shown for it. Some statuses share an icon, and some get a
 * fixed tint. UNKNOWN__ maps to null.
 */
package com.prilaria.support

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.prilaria.R
import app.graphql.input.OrderStatus3
import app.common.ViewUtils

/**Returns status icon of an order */
fun getStatusIcon(status: OrderStatus3, context: Context): Drawable? {
    return resolveStatusIcon(status, context)
}

/**Returns respective drawable based on order status */
private fun resolveStatusIcon(status: OrderStatus3, context: Context): Drawable?  = when (status) {
    // mutate() comes before setTint so the tint changes only this drawable, not the shared state
    // that the untinted DELIVERED icon also loads from ic_check.
    OrderStatus3.PARTIALLY_DELIVERED -> ViewUtils.getDrawable(context, R.drawable.ic_check)?.mutate()?.also{it.setTint(Color.parseColor("#58595B"))}
    OrderStatus3.DELIVERED -> ViewUtils.getDrawable(context, R.drawable.ic_check)
    OrderStatus3.CANCELED -> ViewUtils.getDrawable(context, R.drawable.ic_close_red)?.mutate()?.also{it.setTint(Color.parseColor("#E10600"))}
    OrderStatus3.DELIVERING, OrderStatus3.WAITING_FOR_DELIVERY -> ViewUtils.getDrawable(context, R.drawable.ic_wheel_order_delivering)
    OrderStatus3.PREPARING -> ViewUtils.getDrawable(context, R.drawable.ic_clock_order_preparing)
    OrderStatus3.RETURN -> ViewUtils.getDrawable(context, R.drawable.ic_delivered_order)?.mutate()?.also{it.setTint(Color.parseColor("#58595B"))}
    // Callers must handle a null drawable for this status.
    OrderStatus3.UNKNOWN__ -> null
}
