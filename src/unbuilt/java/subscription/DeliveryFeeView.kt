package subscription

import android.content.Context
import android.view.View
import app.binding.SubsInstructionBinding
import app.common.AppConstants
import app.common.Utils
import app.extensions.setVisible
import com.prilaria.R
import com.prilaria.bean.PrilariaBlackHash
import com.prilaria.utils.currency.CurrencyFormatter
import subscription2.FeeLabelView

class DeliveryFeeView(itemView: View) {
    private val context: Context = itemView.context
    private val binding: SubsInstructionBinding = SubsInstructionBinding.bind(itemView)

    /**
     * Both values are parsed as numbers, and a non-numeric string throws NumberFormatException.
     * Example: price "20" with limit "15" gives true. A limit of "0" always gives false.
     */
    private fun isFeeAboveLimit(price: String?, limit: String?): Boolean {
        return !(price.isNullOrEmpty() || limit.isNullOrEmpty()) &&
                limit.toDouble() > 0 &&
                price.toDouble() > limit.toDouble()
    }

    private fun resolveLabel(
        deliveryType: DeliveryType,
        averageBasketPrice: Double?,
        currencySign: String,
        prilariaBlack: PrilariaBlackHash?,
        deliveryLimit: String?,
        originalPrice: String?
    ): String {
        // The icon is hidden for free delivery and shown for every other type.
        feeLabelView.setVisible(deliveryType != DeliveryType.GOT_FREE)

        return when (deliveryType) {
            DeliveryType.GOT_FREE -> {
                // When the fee is above the cover limit, the label shows the maximum covered
                // amount. Without prilariaBlack this label is empty.
                if (isFeeAboveLimit(originalPrice, deliveryLimit)) {
                    prilariaBlack?.getMaxCoverWithAmount(deliveryLimit.toString(), currencySign) ?: ""
                } else {
                    prilariaBlack?.freeDeliveryLabel
                        ?: context.getString(R.string.lbl_mb_free_delivery)
                }
            }

            DeliveryType.NOT_SELECTED -> {
                prilariaBlack?.notSelectedLabel ?: context.getString(R.string.lbl_mb_not_selected)
            }

            else -> {
                // A missing basket amount is formatted as 0.0. Example: 12.5 becomes the amount
                // put into the "add more" text.
                val priceText = Utils.formatAmount(averageBasketPrice ?: 0.0)
                // An empty server label falls back to the local string, with its "%{amount}"
                // placeholder replaced.
                prilariaBlack?.getAddMoreLabelWithAmount(priceText, currencySign)
                    ?.takeIf { it.isNotEmpty() }
                    ?: context.getString(R.string.lbl_mb_add_more)
                        .replace("%{amount}", priceText)
            }
        }
    }

    private val feeLabelView by lazy {
        FeeLabelView(binding.iSubscriptionIcon.root, 16, false)
    }

    fun bindDeliveryFee(
        type: DeliveryType,
        amount: Double? = null,
        currency: String,
        prilariaBlack: PrilariaBlackHash? = null,
        deliveryLimit: String? = null,
        deliveryFee: String? = null
    ) {
        // When this flag is false, the label and icon stay as they were.
        if (!AppConstants.isCameraOpen) return

        feeLabelView.setVisible(type != DeliveryType.GOT_FREE)

        val label = resolveLabel(
            deliveryType = type,
            averageBasketPrice = amount,
            currencySign = currency,
            prilariaBlack = prilariaBlack,
            deliveryLimit = deliveryLimit,
            originalPrice = deliveryFee
        )
        binding.tvSubsInstruction.text = CurrencyFormatter.buildCurrencySpannable(
            context,
            CurrencyFormatter.replaceCurrencySymbols(label),
            typeface = AppConstants.boldTypeface
        )
    }


    fun setInsVisible(isShow: Boolean) {
        binding.llSubsInstruction.setVisible(isShow)
    }

    enum class DeliveryType {
        GOT_FREE,
        NOT_SELECTED,
        ADD_MORE
    }
}
