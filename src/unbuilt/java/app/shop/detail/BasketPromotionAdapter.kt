package app.shop.detail

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BasketPromotionRowBinding
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import com.prilaria.R
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.utils.currency.CurrencyFormatter

/**
 * Adapter for displaying basket promotions
 */
class BasketPromotionAdapter(private val promotions: List<BasketPromotionBean>?) :
    RecyclerView.Adapter<BasketPromotionAdapter.PromotionViewHolder>() {
    /**
     * One helper serves every row, so each image load waits on its own view's measured size.
     */
    private val viewSizeHelper = ViewSizeHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding =
            BasketPromotionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // INVISIBLE rather than GONE keeps the description's space in the row. A null list, a null
        // item or a null description all count as empty.
        holder.binding.tvPromoDescription.visibility =
            if ((promotions?.get(position)?.description ?: "").isEmpty())
            View.INVISIBLE
        else
            View.VISIBLE

        // The `!!` cannot fail during binding, because getItemCount returns 0 for a null list and
        // no rows are bound then.
        holder.binding.tvPromoTitle.text = CurrencyFormatter.buildCurrencySpannable(
            holder.binding.root.context,
            promotions!![position].fullLabel.toString(),
            AppConstants.boldTypeface
        )
        holder.binding.tvPromoDescription.text = CurrencyFormatter.buildCurrencySpannable(
            holder.binding.root.context,
            CurrencyFormatter.replaceCurrencySymbols(promotions[position].description.toString())
        )

        // Enable scrolling for description text view
        holder.binding.tvPromoDescription.movementMethod = ScrollingMovementMethod()
        // The image is requested only once ivImage has a measured size, so the load matches the
        // view's dimensions.
        viewSizeHelper.waitForLayoutSize(
            holder.binding.ivImage,
            object : ViewSizeHelper.SizeCallback {
                override fun onSizeReady(size: ViewSizeHelper.Size) {
                    holder.imageRequest.dataToLoad(promotions!![position].promotionImage ?: "")
                        .requestSize(size).build().loadWithoutAnimation()
                }
            })
    }

    override fun getItemCount(): Int {
        return promotions?.size ?: 0
    }

    /**
     * ViewHolder for individual promotion items
     */
    inner class PromotionViewHolder(val binding: BasketPromotionRowBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Built once per holder with crop and error drawable preset, then reused on every bind
         * with that row's image data.
         */
        val imageRequest = ImageLoader.with(binding.ivImage)
            .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
            .error(R.drawable.img_promotion_thumb)
    }
}
