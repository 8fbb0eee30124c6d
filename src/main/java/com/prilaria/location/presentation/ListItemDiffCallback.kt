/*
 * Tells DiffUtil how to compare list rows, using plain equality both for identity and for
 * contents. An item whose equality changes is therefore handled as a removal plus an insertion
 * rather than an in-place update.
 */
package com.prilaria.location.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.location.selection.LocationSelectionItem

class ListItemDiffCallback : DiffUtil.ItemCallback<LocationSelectionItem>() {
    override fun areItemsTheSame(
        oldItem: LocationSelectionItem,
        newItem: LocationSelectionItem,
    ): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: LocationSelectionItem,
        newItem: LocationSelectionItem,
    ): Boolean {
        return oldItem == newItem
    }
}
