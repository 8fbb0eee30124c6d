/*
 * Fills an earnings summary card for a delivered order that has earnings data. It covers the shop
 * name and logo, order ID, status, buyer photo and six label/amount pairs, and the VAT and
 * commission note. The card is hidden at construction and becomes visible only inside bind() when
 * both conditions hold. Any missing label or amount is shown as an empty string.
 */
package app.compose.content

import android.view.View
import android.widget.TextView
import app.binding.OrderDetailsBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import app.common.ViewUtils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2

/**
 * Holder class to show order earnings
 *
 */
class OrderEarningsHolder(private val view: View) {
    /**
     * Assigned only when bind() accepts the order, just before it is read.
     */
    private lateinit var orderData : CaltaVanDetailsQuery.Data2
    private val binding :OrderDetailsBinding = OrderDetailsBinding.bind(view)
    init {
        // Stays hidden for every order bind() rejects, because bind() has no else branch.
        ViewUtils.hide(binding.root)
    }

    /**
     * Setting values in layout
     *
     */
    private fun setLabelAndAmount(tvTitle: TextView, tvAmount: TextView, title: String, amount: String) {
        tvTitle.text = title
        tvAmount.text = amount
    }
    fun bind(orderDetailGraphQL: CaltaVanDetailsQuery.Data2) {
        // Both a DELIVERED status and non-null earnings are required. This is the exact case in
        // which OrderDetailsHolder hides itself.
        if (OrderStatus2.DELIVERED ==orderDetailGraphQL.order?.status &&  orderDetailGraphQL.order?.details?.earnings!=null){
            this.orderData = orderDetailGraphQL
            ViewUtils.setVisible(binding.root)

            val order = this.orderData.order
            binding.nameText.text = order?.details?.shop?.name ?: ""
            // Order ID
            binding.orderIdText.text = "#" + (order?.orderId ?: "")
            binding.orderStatusText.text =
                orderData.labels.order?.orderStatus
                    ?: ""
            // The shop logo is loaded cropped to a circle with no transition animation. A missing
            // logo passes an empty string to the loader.
            ImageLoader.with(binding.photo).dataToLoad(
                order?.details?.shop?.logo
                    ?: "",
            ).fitType(ImageCropType.CIRCLE_CROP).transition(false).build()
                .load()


            ImageLoader.with(binding.userIcon)
                .dataToLoad(order?.details?.buyer?.profilePic ?: "")
                .fitType(ImageCropType.CIRCLE_CROP).transition(false).build()
                .load()

            // Captions come from the labels, and the amounts come from the order's earnings in the
            // same order as the rows below.
            val courierPoint = orderData.labels.order
            val details = order?.details?.earnings

            // earning
            setLabelAndAmount(
                binding.earningLabel,
                binding.amountText,
                courierPoint?.earnings?.earnings ?: "",
                details?.netEarnings ?: ""
            )

            // Order cost
            setLabelAndAmount(
                binding.orderCostLabel,
                binding.orderCostText,
                courierPoint?.earnings?.orderCost ?: "",
                details?.itemsCost ?: ""
            )

            // Delivery Fees
            setLabelAndAmount(
                binding.deliveryCostLabel,
                binding.deliveryCostText,
                courierPoint?.earnings?.deliveryFees ?: "",
                details?.deliveryCost ?: ""
            )

            // Customer Bonus
            setLabelAndAmount(
                binding.customerBonusLabel,
                binding.customerBonusText,
                courierPoint?.earnings?.customerBonus ?: "",
                details?.bonus ?: ""
            )

            // Payout
            setLabelAndAmount(
                binding.payoutLabel,
                binding.payoutText,
                courierPoint?.earnings?.payout ?: "",
                details?.payout ?: ""
            )

            // Account Balance
            setLabelAndAmount(
                binding.accountBalanceLabel,
                binding.accountBalanceText,
                courierPoint?.earnings?.accountBalanceStatus ?: "",
                details?.accountBalanceChange ?: ""
            )

            binding.vatAndCommissionText.text =
                courierPoint?.earnings?.vatAndCommission?: ""
        }
    }

}
