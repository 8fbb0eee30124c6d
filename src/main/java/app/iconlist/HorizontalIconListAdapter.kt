/*
 * Shows a horizontal row of circular icons with optional labels and forwards taps to an
 * ItemListener. Rows are bound by position from the list passed to the constructor, and
 * getItemCount is that list's size. The diff callback treats items as the same when their ids
 * match and as unchanged when data-class equality holds. Each holder resets its stroke foreground,
 * image, label and click handlers on every bind, so recycled views carry nothing over.
 */
package app.iconlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalIconListItemBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import com.prilaria.R

class HorizontalIconListAdapter(
    private val context: Context,
    private val items: List<HorizontalIconListItemUiState>,
    val actionListener: ItemListener,
) : ListAdapter<HorizontalIconListItemUiState, HorizontalIconListAdapter.ItemViewHolder>(
    HorizontalIconListAdapter.ItemDiffCallback()
) {

    /**
     * Reads from the constructor list, not from the ListAdapter's submitted list.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding =
            HorizontalIconListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(private val binding: HorizontalIconListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun bind(item: HorizontalIconListItemUiState) {
            with(binding) {
                // Sets the circular stroke drawable over the logo on each bind.
                ivLogo.foreground =
                    ContextCompat.getDrawable(
                        ivLogo.context,
                        R.drawable.bg_circle_stroke_2_background
                    )

                // Loads item.image cropped to a circle, with no load animation.
                ImageLoader.with(ivLogo)
                    .dataToLoad(item.image)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .build()
                    .loadWithoutAnimation()

                // Tapping the icon or the label sends the same item to the listener.
                ivLogo.setOnClickListener {
                    actionListener.onItemClick(item)
                }

                // The label text and its click handler are set only when name is non-null,
                // and cleared otherwise.
                item.name?.let {
                    tvName.text = it
                    tvName.setOnClickListener {
                        actionListener.onItemClick(item)
                    }
                } ?: run {
                    // A recycled holder may still show the previous item's label and listener, so
                    // both are reset here.
                    tvName.text = null
                    tvName.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Identity is by id, so an entry whose name or image changes under the same id counts as a
     * content change rather than a new item.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<HorizontalIconListItemUiState>() {

        override fun areItemsTheSame(
            oldItem: HorizontalIconListItemUiState,
            newItem: HorizontalIconListItemUiState,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: HorizontalIconListItemUiState,
            newItem: HorizontalIconListItemUiState,
        ): Boolean {
            // Data-class equality compares id, name and image.
            return oldItem == newItem
        }
    }

    interface ItemListener {
        fun onItemClick(item: HorizontalIconListItemUiState)
    }
}
