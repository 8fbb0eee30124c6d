/*
 * Wraps a ShopDetails: the shop is read once at construction, while the static labels are read
 * from the details on each access.
 */
package app.shop.detail

import com.prilaria.bean.Shop
import com.prilaria.bean.ShopDetails
import com.prilaria.bean.ShopStaticLabelsBean

class ShopDetailsItem(val shopDetails: ShopDetails) {
    private val shop: Shop = shopDetails.shop

    fun getShop(): Shop {
        return shop
    }

    val shopStaticLabels: ShopStaticLabelsBean
        get() = shopDetails.shopStaticLabels
}
