package app.compose.content

import android.view.View
import android.widget.TextView
import app.binding.OrderDetailsBinding
import app.common.ImageLoader
import app.common.ImageLoaderOptions.ImageCropType
import app.common.ViewUtils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2

/**
 * Holder class to show order earnings
 *
 */
class OrderEarningsHolder(private val view: View) {
    /**
     * Assigned only when the delivered-with-earnings condition holds.
     */
    private lateinit var orderData : CaltaVanDetailsQuery.Data2
    private val binding :OrderDetailsBinding = OrderDetailsBinding.bind(view)
    init {
        // Hidden until bind sees a delivered order with earnings.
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
        // This is the complement of OrderDetailsHolder's hide condition. In any other case nothing
        // is touched, and the view keeps its previous visibility and text.
        if (OrderStatus2.DELIVERED ==orderDetailGraphQL.order?.status &&  orderDetailGraphQL.order?.details?.earnings!=null){
            this.orderData = orderDetailGraphQL
            ViewUtils.setVisible(binding.root)

            val order = this.orderData.order
            binding.nameText.text = order?.details?.shop?.name ?: ""
            // Order ID
            binding.orderIdText.text = "#" + (order?.orderId ?: "")
            binding.orderStatusText.text =
                orderData.labels?.courierPoint?.orderStatus
                    ?: ""
            ImageLoader.forView(binding.ivPhoto).setLoadData(
                order?.details?.shop?.logo
                    ?: "",
            ).setFitType(ImageCropType.CIRCLE_CROP).build()
                .loadWithoutAnimation()


            ImageLoader.forView(binding.ivUser)
                .setLoadData(order?.details?.buyer?.profilePic ?: "")
                .setFitType(ImageCropType.CIRCLE_CROP).build()
                .loadWithoutAnimation()

            // Labels come from the response's courierPoint texts. Amounts are server strings shown
            // unformatted, and each missing value shows as empty text.
            val courierPoint = orderData.labels?.courierPoint
            val details = order?.details?.earnings

            // earning
            setLabelAndAmount(
                binding.tvEarningLabel,
                binding.tvAmount,
                courierPoint?.earnings?.earnings ?: "",
                details?.netEarnings ?: ""
            )

            // Order cost
            setLabelAndAmount(
                binding.tvOrderCostLabel,
                binding.tvOrderCost,
                courierPoint?.earnings?.orderCost ?: "",
                details?.itemsCost ?: ""
            )

            // Delivery Fees
            setLabelAndAmount(
                binding.tvDeliveryCostLabel,
                binding.tvDeliveryCost,
                courierPoint?.earnings?.deliveryFees ?: "",
                details?.deliveryCost ?: ""
            )

            // Customer Bonus
            setLabelAndAmount(
                binding.tvCustomerBonusLabel,
                binding.tvCustomerBonus,
                courierPoint?.earnings?.customerBonus ?: "",
                details?.bonus ?: ""
            )

            // Payout
            setLabelAndAmount(
                binding.tvPayoutLabel,
                binding.tvPayout,
                courierPoint?.earnings?.payout ?: "",
                details?.payout ?: ""
            )

            // Account Balance
            setLabelAndAmount(
                binding.tvAccountBalanceLabel,
                binding.tvAccountBalance,
                courierPoint?.earnings?.accountBalanceStatus ?: "",
                details?.accountBalanceChange ?: ""
            )

            // This text is a single label with no paired amount.
            binding.vatAndCommissionText.text =
                courierPoint?.earnings?.vatAndCommission?: ""
        }
    }

}
