/*
 * Shows the drop-off location choices in a list, mapping each LocationSelectionItem to a view
 * type, an inflated view holder and a bound row. Taps on a row come back through the bound
 * callbacks and go to the ConfirmLocationListener passed in, either as a request to enable
 * location or as the chosen bookmark.
 */
package com.prilaria.location.presentation

import addaddress.BookmarkItemViewHolder
import addaddress.LocationSourceType
import addaddress.PlaceItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.location.selection.LocationSelectionItem
import app.binding.CurrentLocationNotFoundBinding
import app.binding.RowDialogSavedLocationBinding

class DropOffLocationAdapter(
    private val onSelectionListener: DropOffLocationOptionsBottomSheet.ConfirmLocationListener
) : ListAdapter<LocationSelectionItem, RecyclerView.ViewHolder>(
    ListItemDiffCallback()
) {

    /**
     * The view type is the ordinal of a LocationSourceType, so onCreateViewHolder must compare
     * against the same ordinals; a Placeholder yields the ordinal of NoLocation.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is LocationSelectionItem.Placeholder -> LocationSourceType.NoLocation
        is LocationSelectionItem.SavedAddressUIModel -> LocationSourceType.SavedAddress
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // These casts hold because each holder class is created only for the view type derived
        // from the class of the item at that same position.
        when (holder) {
            is PlaceItemViewHolder -> holder.bind(
                item as LocationSelectionItem.Placeholder,
                ::onEnableLocationClicked
            )

            is BookmarkItemViewHolder -> holder.bind(
                item as LocationSelectionItem.SavedAddressUIModel,
                ::onSavedLocationSelected
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LocationSourceType.NoLocation.ordinal -> PlaceItemViewHolder(
                CurrentLocationNotFoundBinding.inflate(
                    layoutInflater, parent, false
                )
            )

            LocationSourceType.SavedAddress.ordinal -> BookmarkItemViewHolder(
                RowDialogSavedLocationBinding.inflate(
                    layoutInflater, parent, false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    private fun onEnableLocationClicked() {
        onSelectionListener.onEnableLocation()
    }

    private fun onSavedLocationSelected(location: LocationSelectionItem.SavedAddressUIModel) {
        onSelectionListener.onBookmarkSelected(location.bookmarkPlaceBean)
    }
}
