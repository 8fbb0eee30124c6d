package app.order2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.RecruiterOrderImageBinding
import app.common.ImageLoader
import app.common.PaymentCardIconHelper.ImageCropType
import listeners.ItemClickListener
import com.prilaria.R

/**
 * Binds image URLs by position. Taps report the index to the listener, which may be null.
 */
class ImageListAdapter(
    private val images: List<String>,
    private val clickListener: ItemClickListener?
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: RecruiterOrderImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read at tap time so it matches the current list. It can be
                    // NO_POSITION (-1) once the holder is detached from the adapter.
                    clickListener?.onItemClick(absoluteAdapterPosition)
                }
            })
        }
    }

    /**
     * A new spinner is built for each bind, and it is started here so it animates while that image
     * loads.
     */
    private fun createSpinner(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            strokeWidth = 5.0f
            centerRadius = 20.0f
            setColorSchemeColors(ContextCompat.getColor(context, R.color.primary_action))
            start()
        }
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int
    ) {
        val imageUrl = images[position]

        ImageLoader.with(holder.binding.ivImage)
            .dataToLoad(imageUrl)
            .disableImgixUrl()
            .fitType(ImageCropType.CENTER_CROP)
            .circularProgressDrawable(createSpinner(holder.binding.ivImage.context))
            .build().loadWithoutAnimation()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val binding = RecruiterOrderImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = images.size
}
