/*
 * Shows a list of PromotionalComponent items in a RecyclerView, each as a background image, an
 * optional icon, a currency-formatted title and a tappable root. Lists reach the adapter through
 * ListAdapter's submitList, and PromotionalDiffCallback decides which rows changed. Rows are
 * matched by id and rebound when equals reports a difference. onCreateViewHolder inflates one
 * binding per holder, onBindViewHolder hands the item at the position to bind, and each bind sets
 * every view afresh. Taps are forwarded through the onItemClick property.
 */
package app.ui2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotionalComponentBinding
import com.bumptech.glide.Glide
import com.prilaria.R
import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.utils.currency.CurrencyFormatter

class PromotionalComponentAdapter :
    ListAdapter<PromotionalComponent, PromotionalComponentAdapter.PromotionalViewHolder>(PromotionalDiffCallback()) {

    /**
     * The property is read when a tap happens, not when the row is bound, so assigning it after
     * rows are bound still takes effect; while it is null, taps do nothing.
     */
    var onItemClick: ((PromotionalComponent) -> Unit)? = null

    inner class PromotionalViewHolder(private val binding: PromotionalComponentBinding

    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once, when the holder is created and before any bind can change the title
         * colour, so an item without a usable text colour gets the layout's colours back instead
         * of the previous item's.
         */
        private val defaultTitleColors = binding.title.textColors

        fun bind(item: PromotionalComponent) {
            // The placeholder shows while the background loads, and the same drawable stays if the
            // load fails.
            Glide.with(binding.root)
                .load(item.background)
                .placeholder( R.drawable.ic_promotional_tag_placeholder )
                .error( R.drawable.ic_promotional_tag_placeholder )
                .into( binding.backgroundImage )

            // The icon is loaded only when a URL is present; otherwise it is cleared so a recycled
            // holder does not keep the icon of its previous item.
            if( item.image.isNullOrEmpty().not() ) {
                Glide.with( binding.root )
                    .load( item.image )
                    .into( binding.icon )
            } else {
                Glide.with( binding.root ).clear( binding.icon )
            }

            // The name is passed through CurrencyFormatter.buildCurrencySpannable with the bold
            // font resource, and the result replaces whatever text the recycled holder showed.
            binding.title.setText(
                CurrencyFormatter.buildCurrencySpannable(
                    context = binding.root.context,
                    text = item.name,
                    typeface = ResourcesCompat.getFont( binding.root.context, R.font.vazirmatn_bold)
                )
            )
           // Color.parseColor throws on a null or malformed colour string, so the layout's
           // default title colours are used in that case.
           val parsedColor = runCatching { Color.parseColor( item.textColor ) }.getOrNull()
           if( parsedColor != null ) {
               binding.title.setTextColor( parsedColor )
           } else {
               binding.title.setTextColor( defaultTitleColors )
           }

            // A fresh listener is installed on every bind, so a tap reports the item currently
            // bound, not one the holder showed earlier.
            binding.root.setOnClickListener {
                onItemClick?.invoke( item )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionalViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; parent is
        // still passed so the root's layout params are resolved against it.
        val binding = PromotionalComponentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromotionalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionalViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class PromotionalDiffCallback : DiffUtil.ItemCallback<PromotionalComponent>() {
        /**
         * Rows with equal ids count as the same row, so an item whose contents changed but whose
         * id did not is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: PromotionalComponent, newItem: PromotionalComponent): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Called only for pairs that passed the id check; it relies on PromotionalComponent's
         * equals, and a false result rebinds that row.
         */
        override fun areContentsTheSame(oldItem: PromotionalComponent, newItem: PromotionalComponent): Boolean {
            return oldItem == newItem
        }
    }
}
