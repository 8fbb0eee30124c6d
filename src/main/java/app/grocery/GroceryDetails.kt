package app.grocery

import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean
import com.google.gson.annotations.SerializedName

/**
 * Container for grocery-related data from the API response.
 * Contains item index, search index, and category list.
 *
 */
class GroceryDetails(
    /** Configuration for grocery item index */
    @SerializedName("itemListing")
    val itemIndex: GroceryItemIndexBean?,

    /** Configuration for grocery search index */
    @SerializedName("searchListing")
    val searchIndex: GrocerySearchIndexBean?,

    /** List of grocery categories */
    @SerializedName("categoryList")
    val categories: ArrayList<GroceryCategory>
) {
    /**
     * Both index configs are nullable; two null configs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroceryDetails) return false
        if (itemIndex != other.itemIndex) return false
        if (searchIndex != other.searchIndex) return false
        if (categories != other.categories) return false

        return true
    }

    /**
     * hashCode on a nullable reference returns 0 for null, so a missing itemIndex or searchIndex
     * hashes like a null field. It must use the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = itemIndex.hashCode()
        result = 31 * result + searchIndex.hashCode()
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroceryDetails(itemIndexConfig=$itemIndex, searchIndexConfig=$searchIndex, " +
                "groceryCategory=$categories)"
    }
}
