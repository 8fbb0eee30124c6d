package grocery.menu

import com.prilaria.service.grocery.bean.GroceryCategory

/**
 * Categories grouped by display type.
 *
 * All categories combined is `regularCategoryList + bannerCategoryList + brandCategoryList`.
 */
data class GroceryUiState(
    val regularCategoryList: List<GroceryCategory>,
    val bannerCategoryList: List<GroceryCategory>,
    val brandCategoryList: List<GroceryCategory>
) {
    /**
     * Computed on every read, so each call builds a new list in order: regular, then banner, then
     * brand.
     */
    val allCategories: List<GroceryCategory>
        get() = regularCategoryList + bannerCategoryList + brandCategoryList
}
