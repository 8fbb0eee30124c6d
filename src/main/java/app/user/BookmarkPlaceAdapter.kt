/*
 * Shows saved places in a RecyclerView, one RowSavedAddressBinding row each, with a name, two
 * address lines, an icon picked from the name and a strip of place photos. setPlaces replaces the
 * adapter's own copy of the list and redraws every row, and each row is filled through bindPlace
 * and bindImages. Taps go back through the single callback: false for the edit icon and true for
 * adding a photo. A photo tap only calls back when a click is allowed and the place has fewer than
 * AppConstants.listSpanCount images.
 */
package app.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowSavedAddressBinding
import app.common.AppConstants
import app.common.Utils
import app.common.ImageLoader
import app.common.ViewUtils
import app.common.dpToPx
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.prilaria.R
import com.prilaria.bean.BookmarkPlaceBean

class BookmarkPlaceAdapter(
    private val objUtils: Utils,
    private val callback: (BookmarkPlaceBean, Boolean) -> Unit
) :
    RecyclerView.Adapter<BookmarkPlaceAdapter.BookmarkViewHolder>() {
    /**
     * Adapter-owned list, filled only by setPlaces; getItemCount and getPlace read it.
     */
    private val places: ArrayList<BookmarkPlaceBean> = arrayListOf()

    class BookmarkViewHolder(val binding: RowSavedAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onEditLocationClicked(
        place: BookmarkPlaceBean,
        v: View
    ) {
        callback(place, false)
    }

    private fun onAddPhotoClicked(
        bindings: BookmarkViewHolder,
        place: BookmarkPlaceBean,
        v: View
    ) {
        // The click check uses a new Utils built from the container's context, not the injected
        // objUtils.
        if (Utils(bindings.binding.addressImagesContainer.context)
                .isClickAllowed()
        ) {
            // Photo limit: a place already holding listSpanCount or more images gets no callback.
            if (place.bookmarkImages.size < AppConstants.listSpanCount) {
                callback(place, true)
            }
        }
    }

    /**
     * Same click gate and photo limit as onAddPhotoClicked, but bound to pickAddressImage instead
     * of the image container.
     */
    private fun onAddPhotoTapped(
        bindings: BookmarkViewHolder,
        place: BookmarkPlaceBean,
        v: View
    ) {
        if (Utils(bindings.binding.addressImagesContainer.context)
                .isClickAllowed()
        ) {
            if (place.bookmarkImages.size < AppConstants.listSpanCount) {
                callback(place, true)
            }
        }
    }

    /**
     * RecyclerView passes positions below getItemCount, so the index falls within places.
     */
    private fun getPlace(position: Int) = places[position]

    private fun bindPlace(holder: BookmarkViewHolder, position: Int) {
        val place = getPlace(position)
        ViewUtils.setTextDirectionByLocale(
            holder.binding.locationTypeText,
            holder.binding.mainAddressLineText,
            holder.binding.addressLine2Text
        )
        bindImages(holder, place)
        holder.binding.locationTypeText.text = place.name
        holder.binding.mainAddressLineText.text = place.address
        holder.binding.addressLine2Text.text = place.subAddress
        // The icon comes from a case-insensitive match of the name against the localized home and
        // office labels. For example, if the home label reads Home, a place named HOME still gets
        // the home icon; any other name gets the generic icon.
        holder.binding.locationTypeIcon.setImageResource(
            when {
                place.name.equals(
                    holder.binding.locationTypeIcon.context.resources.getString(
                        R.string.lbl_ready_label_home
                    ), true
                ) -> R.drawable.ic_round_home_address

                place.name.equals(
                    holder.binding.locationTypeIcon.context.resources.getString(
                        R.string.lbl_ready_label_office
                    ), true
                ) -> R.drawable.ic_round_office_address

                else -> R.drawable.ic_round_other_address
            }
        )
        // Listeners are reset on every bind so that a recycled row calls back with its current
        // place, not a previous one.
        holder.binding.editLocationIcon.setOnClickListener { onEditLocationClicked(place, it) }
        holder.binding.addressImagesContainer.setOnClickListener {
            onAddPhotoClicked(holder, place, it)
        }
        holder.binding.pickAddressImage.setOnClickListener {
            onAddPhotoTapped(holder, place, it)
        }
    }

    private fun bindImages(holder: BookmarkViewHolder, address: BookmarkPlaceBean) {
        // Rows are recycled, so the container is emptied first; otherwise the previous place's
        // image views would pile up.
        holder.binding.addressImagesContainer.removeAllViews()
        if (address.bookmarkImages.isNotEmpty()) {

            var margin = 0
            for (imageBean in address.bookmarkImages) {
                val imageView =
                    View.inflate(
                        holder.binding.addressImagesContainer.context,
                        R.layout.row_image_display, null
                    )
                // The cast needs cvMain's layout params to be FrameLayout.LayoutParams, otherwise
                // it throws ClassCastException.
                val container = imageView.findViewById<View>(R.id.cvMain) as MaterialCardView
                val parms = container.layoutParams as FrameLayout.LayoutParams
                parms.marginStart = margin
                container.layoutParams = parms

                // Each image starts 8dp further in than the last, so three images get margins of
                // 0, 8dp and 16dp.
                margin += 8f.dpToPx()
                val image = imageView.findViewById<View>(R.id.ivImage) as ShapeableImageView
                ImageLoader.with(
                    image
                )
                    .dataToLoad(imageBean.imageUrl)
                    .placeholder(R.drawable.ic_price_walkthrough_place_holder)
                    .build()
                    .loadWithoutAnimation()

                holder.binding.addressImagesContainer.addView(imageView)
            }
            // Padding is set in both branches so a recycled row never keeps the other case's
            // value.
            holder.binding.addressLine2Text.setPadding(8f.dpToPx(), 0, 0, 0)
        } else {
            // With no images, a single add-image icon fills the container; tapping the container
            // reaches onAddPhotoClicked.
            val imageView = AppCompatImageView(holder.binding.addressImagesContainer.context)
            imageView.setImageResource(R.drawable.ic_add_bookmark_image)
            imageView.id = R.id.ivPickAddressImage
            holder.binding.addressImagesContainer.addView(imageView)
            holder.binding.addressLine2Text.setPadding(0, 0, 0, 0)
        }
    }


    override fun onBindViewHolder(
        holder: BookmarkViewHolder,
        position: Int
    ) {
        bindPlace(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding = RowSavedAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookmarkViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    /**
     * Copies the given elements into places, so later changes to the caller's list don't reach the
     * adapter; the bean objects themselves are shared.
     */
    fun setPlaces(list: ArrayList<BookmarkPlaceBean>) {
        this.places.clear()
        this.places.addAll(list)
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged()
    }
}
