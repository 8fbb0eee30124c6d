package com.prilaria.algolia.search.tabs.all

import com.prilaria.algolia.bean.MenuResult

/**
 * The all tab's menu-items row (SearchAllFragment, MenuListAdapter): the count of the items found and the
 * items it shows. build() gives the adapter's list, this one row.
 */
data class MenuListData(
    val count: Int,
    val list: List<MenuResult>?
) {
    fun build(): List<MenuListData> = listOf(this)
}
