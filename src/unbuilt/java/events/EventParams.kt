package events

import app.analytics.SearchSource
import com.prilaria.bean.ShopDetails

/**
 * The item-details analytics payload: which item of which shop was viewed or changed, where it
 * came from, what the user chose on it and the cart total at that moment.
 */
data class EventParams(
    val eventName: String,
    val eventPage: String,
    val hasItemImage: Boolean,
    val hasItemDescription: Boolean,
    val shopDetails: ShopDetails?,
    val actionSource: SearchSource,
    val itemName: String? = null,
    val itemCategoryName: String? = null,
    val itemPosition: Int = 0,
    val itemCategoryPosition: Int = 0,
    val itemQuantity: Int = 0,
    val itemPrice: Double = 0.0,
    val hasAdons: Boolean = false,
    val hasVarieties: Boolean = false,
    val hasUnlimitedAdons: Boolean = false,
    val selectedAdonsCount: Int = 0,
    val selectedAddons: String? = null,
    val totalPrice: Double = 0.0,
)
