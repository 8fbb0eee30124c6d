package app.ordernow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotionItemBinding
import app.common.AppConstants
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.dpToPx
import app.extensions.getTintedDrawable
import com.prilaria.R
import com.prilaria.shopmenu.bean.BasketPromotionBean
import com.prilaria.utils.currency.CurrencyFormatter

class PromotionAdapter(
    private val items: List<BasketPromotionBean>,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding =
            PromotionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The count is captured when the holder is created, so a holder keeps the layout decision
        // made for the list size at that time.
        return PromotionViewHolder(binding, items.size)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = items.size

    inner class PromotionViewHolder(
        internal val binding: PromotionItemBinding,
        private val totalItemCount: Int
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(position: Int) {
            val promotion = items[position]
            // A single promotion stretches across the screen width
            if (totalItemCount == 1) {
                val screenWidth = binding.root.context.resources.displayMetrics.widthPixels
                val padding = 28.0.dpToPx()
                // For example, a 1080 px wide screen minus 28 dp (84 px at density 3) gives 996
                // px.
                val targetWidth = screenWidth - padding
                binding.promoMainContainer.layoutParams =
                    binding.promoMainContainer.layoutParams.apply { width = targetWidth }
                // The inner container wraps its content so only the outer one carries the
                // stretched width.
                binding.promoContainer.layoutParams =
                    binding.promoContainer.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
            binding.titleText.text = CurrencyFormatter.buildCurrencySpannable(
                context = binding.root.context,
                text = promotion.shortLabel ?: "",
                typeface = AppConstants.boldTypeface
            )
            binding.detailText.text = CurrencyFormatter.buildCurrencySpannable(
                context = binding.root.context,
                text = promotion.shortDescription ?: ""
            )

            val textColor = ContextCompat.getColor(binding.root.context, promotion.getTextColorRes())
            binding.titleText.setTextColor(textColor)
            binding.detailText.setTextColor(textColor)

            val backgroundGradientColor = ContextCompat.getColor(
                binding.root.context,
                promotion.getBackgroundColorRes()
            )

            val drawable = R.drawable.bg_promotion_discount_blue.getTintedDrawable(
                context = binding.root.context,
                color = backgroundGradientColor,
                alphaFraction = promotion.getBackgroundColorAlpha()
            )

            // If the tinted drawable cannot be built, the ticket keeps whatever background it
            // already had.
            drawable?.let {
                binding.ticketView.setBackgroundBeforeDivider(it)
                binding.ticketView.setBackgroundAfterDivider(it)
            }

            binding.ticketView.setBorderColor(backgroundGradientColor)
            // The local icon shows at once and doubles as the error image if the URL load fails.
            binding.icon.setImageResource(promotion.getIconRes())
            ImageLoader.with(binding.icon).dataToLoad(promotion.iconUrl)
                .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER).error(promotion.getIconRes()).build().load()

            // The bound position is captured, so the callback reports the index from the last
            // bind.
            itemView.setOnClickListener {
                onItemClick(position)
            }
        }
    }
}
