package app.menu.search

import com.prilaria.bean.Shop

interface SearchItemInteraction {
    /**
     * item may be null. itemPosition is the clicked position.
     */
    fun onItemClick(item: Shop, itemPosition: Int)
}
