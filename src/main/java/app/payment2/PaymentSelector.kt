/*
 * A strategy that chooses a payment option from methods and cards and remembers the current
 * choice.
 */
package app.payment2

import app.payment.PaymentOption
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean

interface PaymentSelector {
    fun select(paymentMethods: List<PaymentListBean>, cards: List<PaymentCardsBean>): PaymentOption?
    fun setSelected(selected: PaymentOption)
    fun getSelected(): PaymentOption?
}
