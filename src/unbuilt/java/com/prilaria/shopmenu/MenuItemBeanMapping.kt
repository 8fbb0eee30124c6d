package com.prilaria.shopmenu

import com.prilaria.algolia.bean.MenuResult
import com.prilaria.shopmenu.bean.MenuItemBean

/**
 * A cart item of the shop menu as the grocery/search cart keeps it (the reverse of
 * MenuResult.toMenuItemBean): the discounted price, when there is one, comes from the bean's
 * DiscountPrice; fields the bean does not carry keep MenuResult's empty defaults.
 */
fun MenuItemBean.mapTo(categoryId: String): MenuResult {
    val discount = discountPrice
    return MenuResult().copy(
        categoryId = categoryId,
        itemId = id?.toIntOrNull() ?: -1,
        enName = enName,
        arName = arName.orEmpty(),
        itemPrice = discount?.originalPrice ?: price.orEmpty(),
        itemDiscountedPrice = discount?.discountedPrice,
        hasDiscount = discount != null,
        itemShortDescriptionEn = shortDesc,
        itemShortDescriptionAr = shortDesc.orEmpty(),
        image = photoUrl,
        currency = currency.orEmpty(),
        isOnline = isActive,
        disableStatus = status.orEmpty(),
        businessAccountId = businessAccountId?.toIntOrNull() ?: 0,
        itemQuantity = itemQuantity,
        availableQuantity = availableQuantity,
    )
}
