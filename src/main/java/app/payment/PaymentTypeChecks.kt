/*
 * Classifies a PaymentOption: list beans use their own card and cash flags, card beans are always
 * card and never cash, and any other type is neither.
 */
package app.payment

import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean

val PaymentOption.isCardPayment: Boolean
    get() = when (this) {
        is PaymentListBean -> isCard
        is PaymentCardsBean -> true
        else -> false
    }

val PaymentOption.isCashPayment: Boolean
    get() = when (this) {
        is PaymentListBean -> isCash
        is PaymentCardsBean -> false
        else -> false
    }
