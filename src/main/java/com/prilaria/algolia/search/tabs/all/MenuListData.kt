package com.prilaria.algolia.search.tabs.all

import com.prilaria.algolia.bean.MenuResult

/**
 * issue 15: exists nowhere; written from its callers (SearchAllFragment, MenuListAdapter): the all tab's menu-items
 * row, the count of the items found and the items it shows. build() gives the adapter's list, this one row.
 */
data class MenuListData(
    val count: Int,
    val list: List<MenuResult>?
) {
    fun build(): List<MenuListData> = listOf(this)
}
