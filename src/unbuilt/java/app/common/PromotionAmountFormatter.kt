package app.common

import com.prilaria.shopmenu.bean.BasketPromotionBean

/**
 * The amount a gold bar promotion line shows: below the promotion's criteria, what is left to add
 * to the cart; from there on, the cashback (a percentage of the cart, capped by the maximum
 * amount when one is set, or the fixed amount).
 */
object PromotionAmountFormatter {
    fun formatAmount(cartAmount: Double, promotion: BasketPromotionBean): String {
        val criteria = promotion.criteria ?: 0
        if (cartAmount < criteria) return Utils.formatAmount(criteria - cartAmount)
        val option = promotion.discountOptions
        val value = option?.amount?.toDoubleOrNull() ?: 0.0
        val cashback = if (option?.currency?.contains("%") == true) {
            val percentOfCart = cartAmount * value / 100
            val max = promotion.maximumAmount ?: 0
            if (max > 0) minOf(percentOfCart, max.toDouble()) else percentOfCart
        } else value
        return Utils.formatAmount(cashback)
    }
}
