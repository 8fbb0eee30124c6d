/*
 * Reuses only the last selected uniqueId, with no default fallback, and reports each select call
 * to an optional listener. setSelected updates both the stored option and the id, so the next
 * select looks for the manually chosen option.
 */
package app.payment2

import app.payment.PaymentOption
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean

class SelectionTrackingSelector(
    private var lastSelectedId: String?,
    private val listener: PreselectionListener<PreselectionResult>?
) : PaymentSelector {
    private var selectedOption: PaymentOption? = null
    override fun select(
        paymentMethods: List<PaymentListBean>,
        cards: List<PaymentCardsBean>
    ): PaymentOption? {
        selectedOption = PaymentSelectionHelper.findPreselected(lastSelectedId, paymentMethods, cards)
        notifyListener()
        return selectedOption
    }

    override fun setSelected(selected: PaymentOption) {
        selectedOption = selected
        lastSelectedId = selected.uniqueId
    }

    override fun getSelected() = selectedOption

    private fun notifyListener() {
        val preselectionResult: Boolean
        val failureReason: String?
        if (selectedOption != null) {
            preselectionResult = true
            failureReason = null
        } else {
            preselectionResult = false
            // A null id means nothing was chosen before, while a non-null id means that option
            // matched neither a valid card nor a method.
            failureReason = if (lastSelectedId == null) "last_method_null" else "method_not_available"
        }
        // The result is always wrapped as success, and a miss is signalled by preselectionResult
        // being false.
        listener?.onResult(
            Result.success(
                PreselectionResult(
                    preselectionResult, lastSelectedId, failureReason
                )
            )
        )
    }
}
