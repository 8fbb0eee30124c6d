package app.grocery

import com.prilaria.algolia.bean.MenuResult
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryItemIndexBean
import com.prilaria.service.grocery.bean.GrocerySearchIndexBean

/**
 * Grocery data with the cart and shop details.
 *
 */
class GroceryTransferData(
    /** List of grocery categories */
    val items: List<GroceryCategory>,

    /** Cart contents */
    val cart: LinkedHashMap<Int, MenuResult>,

    /** Business account ID of the shop */
    val businessAccountId: Int,

    /** Branch ID of the shop */
    val branchId: Int,

    /** Shop ID for the selected grocery shop */
    val shopId: String? = null,

    /** Parent category ID */
    val parentId: Int? = -1,

    /** Child category ID */
    val childId: Int? = -1,

    /** Flag indicating if this is a reorder */
    val isFromReOrder: Boolean? = false,

    /** Grocery search index configuration */
    val grocerySearchIndexBean: GrocerySearchIndexBean? = null,

    /** Grocery item index configuration */
    val groceryItemIndexBean: GroceryItemIndexBean? = null
) {
    /**
     * cart is a LinkedHashMap, but map equality ignores insertion order, so two carts with the
     * same entries in a different order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroceryTransferData) return false
        if (items != other.items) return false
        if (cart != other.cart) return false
        if (businessAccountId != other.businessAccountId) return false
        if (branchId != other.branchId) return false
        if (shopId != other.shopId) return false
        if (parentId != other.parentId) return false
        if (childId != other.childId) return false
        if (isFromReOrder != other.isFromReOrder) return false
        if (grocerySearchIndexBean != other.grocerySearchIndexBean) return false
        if (groceryItemIndexBean != other.groceryItemIndexBean) return false

        return true
    }

    /**
     * Nullable Int ids fall back to 0, so a null parentId or childId hashes the same as id 0. That
     * only means a collision; equals still tells them apart. The defaults for these ids are -1,
     * not null.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + cart.hashCode()
        result = 31 * result + businessAccountId
        result = 31 * result + branchId
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (parentId ?: 0)
        result = 31 * result + (childId ?: 0)
        result = 31 * result + (isFromReOrder?.hashCode() ?: 0)
        result = 31 * result + (grocerySearchIndexBean?.hashCode() ?: 0)
        result = 31 * result + (groceryItemIndexBean?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the whole cart and item list, so the output can be long for big orders.
     */
    override fun toString(): String {
        return "GroceryTransferData(items=$items, cart=$cart, businessAccountId=$businessAccountId, " +
                "branchId=$branchId, shopId=$shopId, parentId=$parentId, childId=$childId, " +
                "isFromReOrder=$isFromReOrder, grocerySearchIndexBean=$grocerySearchIndexBean, " +
                "groceryItemIndexBean=$groceryItemIndexBean)"
    }
}
