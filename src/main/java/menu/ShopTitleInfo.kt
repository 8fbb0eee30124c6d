package menu

import com.prilaria.bean.Shop

/**
 * The shop's name and title as shown above the shop details; update() re-reads them when the
 * shop's details arrive.
 */
class ShopTitleInfo(shop: Shop?) {
    var name: String = ""
        private set
    var title: String = ""
        private set

    init {
        update(shop)
    }

    fun update(shop: Shop?) {
        name = shop?.vName.orEmpty()
        title = shop?.vTitle.orEmpty()
    }
}
