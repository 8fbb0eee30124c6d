package com.prilaria.location.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.prilaria.location.presentation.model.DropOffLocationListItemUIModel

class ListItemDiffCallback : DiffUtil.ItemCallback<DropOffLocationListItemUIModel>() {
    override fun areItemsTheSame(
        oldItem: DropOffLocationListItemUIModel,
        newItem: DropOffLocationListItemUIModel,
    ): Boolean {
        // Identity and content both use equals, so any change in an item counts as a different
        // item and is removed and re-inserted rather than updated in place.
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: DropOffLocationListItemUIModel,
        newItem: DropOffLocationListItemUIModel,
    ): Boolean {
        return oldItem == newItem
    }
}
