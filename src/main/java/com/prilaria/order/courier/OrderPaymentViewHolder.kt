/*
 * Fills the order's payment row and forwards taps on its edit icon. The row is hidden for a
 * delivered order that has earnings. Otherwise it is shown, and its title, amount, currency,
 * description, icons and colours come from an OrderPaymentInfo built from the order's payment
 * info. The edit icon's visibility is left to setEditVisible, which the owner calls after bind.
 */
package com.prilaria.order.courier

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PaymentRowBinding
import app.common.AppConstants
import app.common.Utils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2
import app.common.ViewUtils
import com.prilaria.bean.order.OrderPaymentInfo

class OrderPaymentViewHolder(private val view: View) {
	interface ItemListener {
		fun onEditClicked()
	}

	private val binding = PaymentRowBinding.bind(view)
	private var itemListener: ItemListener? = null
	private val appUtils: Utils = Utils(view.context)

	init {
		ViewUtils.hide(binding.root)
		binding.ivEdit.setOnClickListener { this.onEditClick(it) }
	}

	private fun onEditClick(v: View) {
		// A tap is dropped while clicks are throttled, the network is down, or before bind has set
		// a listener.
		if (appUtils.isClickAllowed() && Utils.isNetworkAvailable(view.context)) {
			itemListener?.onEditClicked()
		}
	}

	fun bind(data: CaltaVanDetailsQuery.Data2, itemListener: ItemListener) {
		this.itemListener = itemListener
		val status = data.order?.status

		// A delivered order without earnings still shows the row.
		if (OrderStatus2.DELIVERED == status && data.order?.details?.earnings != null) {
			ViewUtils.hide(binding.root)
			return
		}
		ViewUtils.show(binding.root)

		// With no payment info the row stays visible, keeping whatever texts it already had.
		val paymentInfo = data.order?.details?.paymentInfo?: return
		// Missing type and amount become empty and 0.0. The last argument records whether the
		// server sent an amount at all.
		val orderPaymentInfo = OrderPaymentInfo(
			paymentInfo.orderPaymentType ?: "",
			paymentInfo.collectedAmount ?: 0.0,
			paymentInfo.payAmountColor,
			paymentInfo.payDescriptionColor,
			data.order!!.status,
			data.labels?.order?.orderDetails,
			paymentInfo.collectedAmount != null
		)

		binding.tvPayLabel.text = "${orderPaymentInfo.title} :"
		// For example, an m4b order with 12.5 shows "12.5", while a non-m4b order without a
		// generated bill shows "-.--".
		binding.tvAmount.text = when {
			data.order?.details?.m4b == true || orderPaymentInfo.isBillGenerated -> (orderPaymentInfo.amount ?: 0.0).toString()
			else -> "-.--"
		}
		binding.tvCurrency.text = AppConstants.getUserDetail().user.currency
		binding.tvDescription.text = orderPaymentInfo.description
		binding.ivIconPayment.setImageResource(orderPaymentInfo.billIcon)
		binding.ivEdit.setImageResource(orderPaymentInfo.billAddEditIcon)
		with(binding) {
			tvAmount.setTextColor(ContextCompat.getColor(view.context, orderPaymentInfo.amountColor))
			tvCurrency.setTextColor(ContextCompat.getColor(view.context, orderPaymentInfo.amountColor))
			tvDescription.setTextColor(ContextCompat.getColor(view.context, orderPaymentInfo.descriptionColor))
		}
	}

	fun setEditVisible(visible: Boolean) {
		// bind never changes the edit icon's visibility, only its image.
		ViewUtils.setVisible(binding.ivEdit, visible)
	}

}
