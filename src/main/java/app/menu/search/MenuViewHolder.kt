/*
 * Binds one menu search result card: item name, shop name, shop logo, item image and price,
 * switching between a single price and a discounted pair. Layout sizes are fixed once, at
 * construction, depending on whether the list is a grid. The holder does not store the result. The
 * owner must assign the item lambda, and a tap resolves the current position through it and passes
 * the result to the listener.
 */
package app.menu.search

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchMenuItemBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils
import app.common.dpToPx
import app.common.ViewUtils
import app.extensions.setMargins
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs

class MenuViewHolder(
    private val binding: SearchMenuItemBinding,
    private val interaction: MenuItemClickListener?,
    isGridView: Boolean? = false
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be assigned by the owner before any tap; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: (position: Int) -> MenuResult?

    init {
        // A null isGridView counts as false and takes the fixed-size branch.
        if (isGridView == true) {
            val params = binding.cardAlias.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.cardAlias.layoutParams = params
            // Grid cards fill the cell width and have zero margins.
            binding.cardAlias.setMargins(0f, 0f, 0f, 0f)
        } else {
            // Set fixed dimensions when NOT in grid view
            val params = binding.cardAlias.layoutParams
            params.width = 140f.dpToPx()
            binding.cardAlias.layoutParams = params

            // Set fixed height for image view
            val imageParams = binding.storeImage.layoutParams
            imageParams.height = 105f.dpToPx()
            binding.storeImage.layoutParams = imageParams

            // Set text size
            binding.itemNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            // Set font sizes for amount views
            binding.amountAfterDiscountText.setSizes(14f)
            binding.amountText.setSizes(10f)
        }
        binding.root.setOnClickListener { v: View ->
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                item(absoluteAdapterPosition)?.let {
                    notifyItemSelected(it)
                }
        }
    }


    private fun notifyItemSelected(
        store: MenuResult,
    ) {
        // The position is read again here, at notification time.
        interaction?.onItemClick(store, absoluteAdapterPosition)
    }

    /**
     * The item may be null; texts are then set to null, both images load null data with the
     * placeholder, and the price takes the non-discount branch.
     */
    fun bind(item: MenuResult?, language: String) {
        binding.apply {
            itemNameText.text = item?.getName(language)
            shopNameText.text = item?.getShopName(language)
            // Text direction is adjusted only when AppPrefs reports Arabic.
            if (AppPrefs.isArabic()){
                ViewUtils.setTextDirectionByLocale(itemNameText, shopNameText)
            }

            ImageLoader.with(logoImage)
                .dataToLoad(item?.shopPic)
                .placeholder(R.drawable.img_placeholder)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .build()
                .loadWithoutAnimation()

            ImageLoader.with(storeImage)
                .dataToLoad(item?.image)
                .placeholder(R.drawable.img_placeholder)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER)
                .topRadius(4.dpToPx())
                .build()
                .loadWithoutAnimation()
            // A non-empty discounted price selects the discount layout: with itemPrice 20 and
            // itemDiscountedPrice 15, 15 is the main amount, 20 is the before amount and the plain
            // amount is hidden. A null or empty discount shows only itemPrice.
            if (!item?.itemDiscountedPrice.isNullOrEmpty()) {
                discountTagImage.visibility = View.VISIBLE
                discountContainer.visibility = View.VISIBLE
                amountText.visibility = View.GONE
                amountAfterDiscountText.setAmountAndCurrency(
                    Utils.formatAmount(item?.itemDiscountedPrice),
                    item?.currency.toString()
                )
                amountBeforeDiscountText.setAmountAndCurrency(
                    Utils.formatAmount(item?.itemPrice),
                    item?.currency.toString()
                )
            } else {
                discountTagImage.visibility = View.GONE
                discountContainer.visibility = View.GONE
                amountText.visibility = View.VISIBLE
                amountText.setAmountAndCurrency(
                    Utils.formatAmount(item?.itemPrice),
                    item?.currency.toString()
                )
            }


        }

    }
}
