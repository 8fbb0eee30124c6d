/*
 * Shows order images in a RecyclerView, one per holder. Binding does not load the image straight
 * away: it asks ViewSizeHelper to wait until the holder's image view has a laid-out size. An
 * ImageSizeCallback then loads the image at that size, center-cropped, from the path of the image
 * at the bound position. Taps on the image view reach the optional ItemClickListener as the
 * holder's current adapter position.
 */
package app.compose.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderImageDisplayBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import listeners.ItemClickListener
import com.prilaria.bean.OrderImage

class ImageAdapter(
    val images: List<OrderImage>,
    private val onClickListener: ItemClickListener?
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    /**
     * One helper serves every holder, and each bind registers a new size callback for that
     * holder's image view.
     */
    private val imageLoader: ViewSizeHelper = ViewSizeHelper()

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        imageLoader.waitForLayoutSize(
            holder.binding.ivImage,
            ImageSizeCallback(holder, this, position)
        )
    }

    /**
     * Keeps the position given at bind time; the path is looked up in adapter.images only when the
     * size is ready.
     */
    private class ImageSizeCallback(
        private val holder: ImageViewHolder,
        private val adapter: ImageAdapter,
        private val position: Int
    ) : ViewSizeHelper.SizeCallback {
        override fun onSizeReady(size: ViewSizeHelper.Size) {
            ImageLoader.with(holder.binding.ivImage)
                .requestSize(size)
                .dataToLoad(adapter.images.get(position).path)
                .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                .build()
                .load()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = OrderImageDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageViewHolder(binding)
    }

    private fun onItemClick(holder: ImageViewHolder, view: View?) {
        if (onClickListener != null) {
            // Reports absoluteAdapterPosition read at tap time, not the position captured at bind
            // time.
            onClickListener!!.onItemClick(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Declared inner so its click handler can reach the adapter's private onItemClick; the
     * listener is attached once, at creation, rather than on every bind.
     */
    inner class ImageViewHolder(val binding: OrderImageDisplayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivImage.setOnClickListener({ view -> onItemClick(this, view) })
        }
    }
}
