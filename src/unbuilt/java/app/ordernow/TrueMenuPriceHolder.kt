package app.ordernow

import android.view.View
import app.binding.TmpInstructionBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.extensions.hide
import app.extensions.ifNull
import app.extensions.show
import com.prilaria.R
import com.prilaria.bean.PromotionType
import com.prilaria.bean.Shop
import com.prilaria.service.data.TrueMenuPriceDetail
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.utils.currency.CurrencyFormatter

class TrueMenuPriceHolder(
    itemView: View
) {

    private val binding = TmpInstructionBinding.bind(itemView)

    private fun hideTmpInfo(trueMenuPriceDetail: TrueMenuPriceDetail?) {
        binding.layoutTMP.hide()
    }

    fun bindTrueMenuPrice(
        basketPromotion: BasketPromotionBean,
        trueMenuPriceDetail: TrueMenuPriceDetail?
    ) {

        // The let around the nullable detail carries no null check itself; the inner safe call
        // does.
        trueMenuPriceDetail.let {

            // The result is non-null only when the detail was present, because show returns Unit.
            val result: Unit? =
                it?.let { trueMenuPriceDetail ->
                    binding.tvTMPInstruction.text =
                        CurrencyFormatter.buildCurrencySpannable(
                            context = binding.root.context,
                            text = trueMenuPriceDetail.storePriceNoMarkup,
                        )

                    binding.layoutTMP.show()
                }

            // A missing detail hides the instruction row, so recycled views never keep stale text.
            result.ifNull { hideTmpInfo(trueMenuPriceDetail) }

        }

        // The promotion icon loads whether or not the detail exists, falling back to the small
        // local icon on error.
        ImageLoader.with(binding.ivTMP).dataToLoad(basketPromotion.iconUrl)
            .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
            .error(R.drawable.ic_tmp_small).build().load()

    }

    fun hideTmpIns() {
        binding.layoutTMP.hide()
    }

    fun hasTrueMenuPrice(shop: Shop): Boolean {
        // True only when at least one promotion's theme marks it as a true menu price; a null list
        // gives false.
        return shop.promotions != null && shop.promotions.any {
            it.discountOptions?.themeColors?.getPromotionType() == PromotionType.TRUE_MENU_PRICE
        }
    }
}
