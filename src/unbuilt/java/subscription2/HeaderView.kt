package subscription2

import android.view.View
import android.widget.TextView
import app.binding.SubscriptionBinding
import app.common.ImageLoader
import com.prilaria.utils.AppUtils
import app.extensions.setTextColorHex
import app.extensions.setVisible
import app.graphql.ManageSubscriptionQuery

/**
 * The subscription summary card (layout of SubscriptionBinding) on the manage and detail screens:
 * status, validity and next payment rows, the note and the invoice download row, filled from the
 * manage-subscription query. A row without its data is hidden.
 */
class HeaderView(val rootView: View) {
    private val binding = SubscriptionBinding.bind(rootView)

    fun bind(data: ManageSubscriptionQuery.Data2) {
        binding.headerText.text = data.subscriptionCancelationLabels.labelTitle

        val detail = data.manageSubscription.detail
        val status = detail.status
        binding.statusLayout.setVisible(status != null)
        if (status != null) {
            bindRow(binding.statusLabel, status.label, status.color)
            bindRow(binding.statusValue, status.value, status.valueColor ?: status.color)
        }
        val validity = detail.validity
        binding.validityLayout.setVisible(validity != null)
        binding.validityDivider.setVisible(validity != null)
        if (validity != null) {
            bindRow(binding.validityText, validity.label, validity.color)
            bindRow(binding.validityValue, validity.value, validity.color)
        }
        val nextPayment = detail.nextPayment
        binding.nextPaymentLayout.setVisible(nextPayment != null)
        binding.nextPaymentDivider.setVisible(nextPayment != null)
        if (nextPayment != null) {
            bindRow(binding.nextPaymentLabel, nextPayment.label, nextPayment.color)
            bindRow(binding.nextPaymentValue, nextPayment.value, nextPayment.color)
        }

        val note = data.manageSubscription.note
        binding.noteText.setVisible(note != null)
        if (note != null) bindRow(binding.noteText, note.label, note.color)

        val invoice = data.subscriptionInvoiceButton
        binding.downloadInvoiceLayout.setVisible(!invoice.url.isNullOrEmpty())
        bindRow(binding.downloadInvoiceButton, invoice.label, invoice.color)
        ImageLoader.with(binding.downloadInvoiceIcon).dataToLoad(invoice.icon).build().load()
        binding.downloadInvoiceLayout.setOnClickListener {
            invoice.url?.let { AppUtils.openUrl(rootView.context, it) }
        }
    }

    private fun bindRow(view: TextView, text: String?, color: String?) {
        view.text = text.orEmpty()
        view.setTextColorHex(color)
    }
}
