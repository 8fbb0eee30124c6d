/*
 * Binds one saved-address row of a RecyclerView. bind picks a category tag from the bookmark's
 * category or name, fills the icon and texts, rebuilds the image strip through bindBookmarkImages,
 * and sends clicks back to the caller with the bound item. The image container is cleared and
 * refilled on every bind, so nothing from a previously bound item stays in the reused holder.
 */
package addaddress

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowDialogSavedLocationBinding
import app.common.ImageLoader
import app.common.ViewUtils
import app.common.dpToPx
import app.location.selection.LocationSelectionItem
import app.location2.BookmarkTagUIModel
import bookmarks.location.PlaceType
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.prilaria.R
import com.prilaria.utils.AppPrefs

internal class BookmarkItemViewHolder(
    private val binding: RowDialogSavedLocationBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds the strip in dropOffImagesContainer: one inflated thumbnail per image URL, or a
     * single add-image icon when the list is empty.
     */
    private fun bindBookmarkImages(
        binding: RowDialogSavedLocationBinding,
        item: LocationSelectionItem.SavedAddressUIModel,
    ) {
        val context = binding.root.context
        val dropOffLayout = binding.dropOffImagesContainer
        dropOffLayout.removeAllViews()

        if (item.bookmarkPlaceBean.bookmarkImages.size > 0) {
            // Offset grows by 8dp per image, so the first image sits at 0, the second at 8dp and
            // the third at 16dp.
            var marginStart = 0
            for (bean in item.bookmarkPlaceBean.bookmarkImages) {
                val imageLayout = View.inflate(
                    context,
                    R.layout.row_image_display,
                    null
                )

                // Each thumbnail is shifted further so the images overlap
                val cvMain = imageLayout.findViewById<MaterialCardView>(R.id.cvMain)
                // The cast only succeeds if cvMain's parent in row_image_display is a FrameLayout;
                // otherwise it throws ClassCastException.
                val param = cvMain!!.layoutParams as FrameLayout.LayoutParams
                param.marginStart = marginStart
                cvMain.layoutParams = param
                marginStart += 8f.dpToPx()

                ImageLoader.with(imageLayout.findViewById<ShapeableImageView>(R.id.ivImage)!!)
                    .dataToLoad(bean.imageUrl)
                    .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                    .build()
                    .load()
                dropOffLayout.addView(imageLayout)
            }
            // Left padding separates the floor text from the image strip, and is applied only in
            // the branch that has images.
            binding.dropOffFloorText.setPadding(8f.dpToPx(), 0, 0, 0)
        } else {
            // The placeholder is a plain image view with the fixed id ivPickAddressImage, added in
            // place of any thumbnails.
            val imageView = AppCompatImageView(binding.dropOffImagesContainer.context)
            imageView.setImageResource(R.drawable.ic_add_bookmark_image)
            imageView.id = R.id.ivPickAddressImage
            dropOffLayout.addView(imageView)
        }
    }

    internal fun bind(item: LocationSelectionItem.SavedAddressUIModel, onClick: (LocationSelectionItem.SavedAddressUIModel) -> Unit) {
        // Text direction is set only for the Arabic locale and only on these three text views.
        if (AppPrefs.isArabic()) {
            ViewUtils.setTextDirectionByLocale(
                binding.bookmarkNameText,
                binding.locationText,
                binding.dropOffFloorText
            )
        }

        // Lookup key is the category, falling back to the name when the category is empty; for
        // example, an empty category with the name "Home" looks up "Home".
        val placeType = item.bookmarkPlaceBean.category.ifEmpty { item.bookmarkPlaceBean.name }
        // The Factory is brought into scope with `with` so that create can be called on the
        // PlaceType that was found, with the name as the fallback label.
        val bookmarkTag = with(BookmarkTagUIModel.Factory) {
            PlaceType.findByTag(placeType).create(
                context = binding.root.context,
                fallbackLabel = item.bookmarkPlaceBean.name,
                category = item.bookmarkPlaceBean.category,
            )
        }

        binding.categoryIcon.setImageResource(bookmarkTag.icon)
        // The category icon is always tinted white, whatever tag was found.
        ImageViewCompat.setImageTintList(
            binding.categoryIcon,
            ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.white))
        )
        // The images are rebound on every bind, since the holder is reused; an empty image list
        // shows the add-image placeholder.
        bindBookmarkImages(binding, item)
        binding.dropOffImagesContainer.visibility = View.VISIBLE
        // The floor text is made visible only when at least one image exists.
        if (item.bookmarkPlaceBean.bookmarkImages.isNotEmpty()) {
            binding.dropOffFloorText.visibility = View.VISIBLE
        }
        binding.locationText.text = item.bookmarkPlaceBean.address
        binding.bookmarkNameText.text = bookmarkTag.label
        binding.dropOffFloorText.text = item.bookmarkPlaceBean.subAddress
        // The click hands the bound item back, so the caller learns which bookmark was tapped.
        binding.root.setOnClickListener { onClick(item) }
    }
}
