package grocery.menu

import com.prilaria.service.grocery.bean.GroceryCategory

/**
 * The three lists are independent filters over the same source.
 */
data class GroceryUiState(
    val regularCategories: List<GroceryCategory>,
    val bannerCategories: List<GroceryCategory>,
    val brandCategories: List<GroceryCategory>
) {
    val allCategories: List<GroceryCategory>
        get() = regularCategories + bannerCategories + brandCategories
}
