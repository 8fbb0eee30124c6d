package app.ordernow

import android.text.TextUtils
import android.view.View
import app.binding.GoldBarBinding
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.PromotionAmountFormatter
import com.prilaria.R
import com.prilaria.bean.PromotionType
import com.prilaria.bean.Shop
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.shopmenu.bean.GoldBarLabels
import com.prilaria.utils.currency.CurrencyFormatter
import java.util.Locale
import app.common.ViewUtils

class GoldBarPromotionHolder(
    itemView: View,
    private val isFromCheckOut: Boolean
) {

    private val binding = GoldBarBinding.bind(itemView)

    fun hide() {
        ViewUtils.hide(binding.root)
    }


    /**
     * True when any promotion's theme colors mark it as a gold bar; a null promotion list gives
     * false.
     */
    fun hasGoldBarPromotion(shop: Shop): Boolean {
       return shop.promotions?.any {
            val hasThem = it.discountOptions?.themeColors != null
            if (hasThem)
                it?.discountOptions?.themeColors?.getPromotionType() == PromotionType.GOLD_BAR
            else false
        } ?: false
    }

    fun bindGoldBar(
        cartAmount: Double,
        currency: String,
        basketPromotion: BasketPromotionBean,
        goldbarLabels: GoldBarLabels?
    ) {
        val isRtl = TextUtils.getLayoutDirectionFromLocale(
            Locale.getDefault()
        ) == View.LAYOUT_DIRECTION_RTL
        val amount = basketPromotion.criteria ?: 0
        val percentageOrAmount = basketPromotion.discountOptions

        val showAmount = PromotionAmountFormatter.formatAmount(cartAmount, basketPromotion)

        // Keep amount and currency in left-to-right order inside right-to-left text
        val amountLabel =
            if (isRtl) {
                val formattingRule = CurrencyFormatter.findCurrencyRule(currency)
                // Suffix-currency amounts get explicit left-to-right embedding marks so the number
                // and currency are not reordered by right-to-left text.
                if (!formattingRule.direction.equals("prefix", ignoreCase = true)) {
                    "\u202A$showAmount $currency\u202C"
                } else "$showAmount $currency"
            } else "$showAmount $currency"

        // Below the criteria the add-more label is used; a missing criteria counts as 0, so any
        // non-negative cart reaches the cashback labels.
        val basePresetString = if (cartAmount < amount) {
            goldbarLabels?.addMoreLabel
        } else if (percentageOrAmount?.currency?.contains("%") == true){
            if (isFromCheckOut) goldbarLabels?.cashbackOnOrder
            else goldbarLabels?.cashbackUnlock
        }else{
            if (isFromCheckOut) goldbarLabels?.cashbackOnOrder
            else goldbarLabels?.cashbackUnlock
        }

        val wrappedAmount = "<b>$amountLabel</b>"
        // The label is a format pattern whose placeholder receives the bold amount; with no label
        // the pattern is empty and the text ends up blank.
        val formattedString = String.format(basePresetString ?: "", wrappedAmount)

        binding.instructionText.text = CurrencyFormatter.buildCurrencySpannable(
            binding.root.context,
            formattedString.trim(),
            AppConstants.mediumTypeface, null, true
        )


        // The holder becomes visible only after the text is set, and the promotion icon loads with
        // the local gold bar drawable as placeholder.
        ViewUtils.show(binding.root)
        ImageLoader.with(binding.goldBarIcon).dataToLoad(basketPromotion.iconUrl)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .placeholder(R.drawable.gold_bar_icon).build().load()
    }
}
