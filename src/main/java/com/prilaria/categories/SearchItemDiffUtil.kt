package com.prilaria.categories

import androidx.recyclerview.widget.DiffUtil
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel

object SearchItemDiffUtil {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WrapperModel>() {
        // Items count as the same when either their listing ids or their promotion ids match.
        override fun areItemsTheSame(
            oldItem: WrapperModel,
            newItem: WrapperModel
        ) : Boolean {
            // Items without a listing model give null ids and never match on them here.
            var isSame = oldItem.categoryModel?.objectID != null &&
                    oldItem.categoryModel?.objectID ==  newItem.categoryModel?.objectID
            if (!isSame){
                // Reached only when the listing ids differ; items without promotion models
                // never match through null ids.
                isSame = oldItem.promotionModel?.concertId != null &&
                        oldItem.promotionModel?.concertId ==  newItem.promotionModel?.concertId
            }
            return isSame
        }

        override fun areContentsTheSame(
            oldItem: WrapperModel,
            newItem: WrapperModel
        ) = oldItem == newItem
    }

    @JvmStatic
    fun getDiffCallback() = DIFF_CALLBACK
}
