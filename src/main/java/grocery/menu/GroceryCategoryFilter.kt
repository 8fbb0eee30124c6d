/*
 * Sorts categories into regular, banner and brand lists by comparing each normalized label with a
 * GroceryCategoryType name. A category lands in at most one list. A label matching no type lands
 * in none.
 */
package grocery.menu

import com.prilaria.service.grocery.bean.GroceryCategory
import text.TextNormalizer

fun List<GroceryCategory>.splitCategories(): GroceryUiState =
    GroceryUiState(
        regularCategories = filter { cat ->
            val label = cat.categoryLabel
            // A null or empty label counts as regular.
            label.isNullOrEmpty() ||
                    TextNormalizer.normalize(label) == GroceryCategoryType.Regular.name
        },
        bannerCategories = filter { cat ->
            cat.categoryLabel?.let { TextNormalizer.normalize(it) } == GroceryCategoryType.Banner.name &&
                    !cat.promotionPhotoUrl.isNullOrEmpty()
        },
        brandCategories = filter { cat ->
            cat.categoryLabel?.let { TextNormalizer.normalize(it) } == GroceryCategoryType.Brand.name
        }
    )
