/*
 * Shows a list of image URLs as rows and reports a tap on an image by its position. Each bind
 * sends the URL at that position through the ImageLoader builder with center crop, a fresh
 * spinning progress placeholder and no load animation. The click listener is attached once when a
 * holder is created, not on every bind.
 */
package app.order2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.binding.OrderImageDisplayBinding
import com.prilaria.R
import listeners.ItemClickListener

/**
 * Adapter that shows a list of images loaded from URLs
 */
class ImageSliderAdapter(
        private val imageUrls: List<String>,
        private val onItemClickListener: ItemClickListener?
) : RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>() {

    /**
     * Builds a circular progress drawable for the image loading placeholder
     */
    private fun buildLoadingPlaceholder(context: Context): CircularProgressDrawable {
        // A new drawable is made for each bind, and start() is called so it spins while the image
        // loads; stroke and radius are in pixels.
        return CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 20f
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
            start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = OrderImageDisplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The chained options take effect only once build() and loadWithoutAnimation() run, so
        // those final calls must stay at the end of the chain.
        ImageLoader.with(holder.binding.ivImage)
            .dataToLoad(imageUrls[position])
            .disableImgixUrl()
            .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
            .circularProgressDrawable(buildLoadingPlaceholder(holder.binding.ivImage.context))
            .build()
            .loadWithoutAnimation()
    }

    /**
     * The row count is the URL list size, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = imageUrls.size

    inner class ImageViewHolder(val binding: OrderImageDisplayBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once for each holder, and absoluteAdapterPosition is read at tap
         * time so a recycled holder reports its current row.
         */
        init {
            binding.root.setOnClickListener {
                onItemClickListener?.onItemClicked(absoluteAdapterPosition)
            }
        }
    }
}
