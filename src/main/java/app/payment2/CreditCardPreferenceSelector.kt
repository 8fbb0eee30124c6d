/*
 * Chooses a payment option by trying the last selection first, then the first non-expired default
 * card, then a payment method. Whatever it returns is marked user-selected. It keeps the choice in
 * selectedOption, so each select call starts from the previous or manually set option.
 */
package app.payment2

import app.payment.PaymentOption
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean

class CreditCardPreferenceSelector(private val preferCreditCard: Boolean) : PaymentSelector {
    private var selectedOption: PaymentOption? = null

    override fun select(
        paymentMethods: List<PaymentListBean>,
        cards: List<PaymentCardsBean>
    ): PaymentOption? {
        // Feeding the stored option back in keeps the same choice across refreshed lists while its
        // uniqueId is still offered.
        selectedOption = selectPreferred(selectedOption, paymentMethods, cards)
        return selectedOption
    }

    override fun setSelected(selected: PaymentOption) {
        selectedOption = selected
    }

    override fun getSelected() = selectedOption

    private fun selectPreferred(
        lastSelectedMethod: PaymentOption?,
        paymentMethods: List<PaymentListBean>,
        cards: List<PaymentCardsBean>
    ): PaymentOption? {
        var selected = PaymentSelectionHelper.findPreselected(
            lastSelectedMethod?.uniqueId, paymentMethods, cards
        )
        if (selected != null) return selected

        // Fall back to the default valid card, then to a payment method
        val validCards = cards.filterNot { it.isExpired }
        val defaultIndex = validCards.indexOfFirst { it.isDefault }
        if (defaultIndex != -1) {
            selected = validCards[defaultIndex].apply { isUserSelected = true }
        } else {
            val creditIndex = findCreditCardIndex(paymentMethods)
            // findCreditCardIndex returns 0 even when there are no methods, and 0 is outside an
            // empty list's indices, so selected stays null.
            if (creditIndex in paymentMethods.indices) {
                paymentMethods[creditIndex].isUserSelected = true
                selected = paymentMethods[creditIndex]
            }
        }
        return selected
    }

    private fun findCreditCardIndex(paymentMethods: List<PaymentListBean>): Int {
        if (preferCreditCard) {
            val i =
                paymentMethods.indexOfFirst { it.code.equals("credit_card", true) }
            if (i != -1) return i
        }
        // Falls back to the first method when credit cards are not preferred, or when no code
        // equals credit_card ignoring case.
        return 0
    }
}
