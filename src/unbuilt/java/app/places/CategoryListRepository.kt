package app.places

import app.search4.AlgoliaResponse
import app.search4.UserLocation
import com.prilaria.ResultInfo
import com.prilaria.categories.CategoryDetailNewViewModel
import refresh.ObjUtilsHolder
import listing.TagSeparator

/**
 * Fetches a page of category items for the user location.
 */
interface CategoryListRepository {
    /**
     * Page and size select the slice; nullable filters are optional and may be passed as null.
     */
    suspend fun fetchCategoryItems(
        page: Int,
        size: Int?,
        query: String?,
        userLocation: UserLocation?,
        isPromotionalCategory: Boolean,
        serviceTypeId: Int?,
        categoryId: Int?,
        selectedFilterCategoryId: Int?,
        selectedFilterTagIds: List<Int>?,
        tagSeparator: TagSeparator?,
        promotionUC: ObjUtilsHolder?,
    ): ResultInfo<AlgoliaResponse<CategoryDetailNewViewModel.WrapperModel>>
}
