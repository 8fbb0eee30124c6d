/*
 * Finds a previously chosen option by uniqueId, searching non-expired cards before payment
 * methods, and flags any match as user-selected.
 */
package app.payment2

import app.payment.PaymentOption
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean

object PaymentSelectionHelper {
    // Expired cards are never preselected
    @JvmStatic
    fun findPreselected(
        selected: String?,
        paymentMethods: List<PaymentListBean>,
        cards: List<PaymentCardsBean>
    ): PaymentOption? {
        findByUniqueId(selected, cards.filterNot { it.isExpired })?.let {
            return it
        }
        findByUniqueId(selected, paymentMethods)?.let {
            return it
        }
        return null
    }

    @JvmStatic
    fun findByUniqueId(
        uniqueId: String?,
        options: List<PaymentOption>
    ): PaymentOption? {
        val i = options.indexOfFirst { it.uniqueId == uniqueId }
        return if (i != -1) {
            // The flag is set on the bean inside the caller's list, not on a copy. A null uniqueId
            // matches an option whose uniqueId is null.
            options[i].apply { isUserSelected = true }
        } else {
            null
        }
    }
}
