package app.ui.labels

import com.prilaria.bean.PaymentIcons

/**
 * Builds a lookup map from brand to icon for the given [PaymentIcons] list.
 */
object BrandIconMapper {
    /**
     * When two entries share a brand, associateBy keeps the icon of the last one in the list.
     */
    fun brandIconMap(paymentIcons: List<PaymentIcons>): Map<String, String> =
        paymentIcons.associateBy({ it.brand }, { it.icon })
}
