/*
 * Holds global search results: a required category list, an optional menu list, and optional
 * search info.
 */
package app.search

import com.prilaria.algolia.bean.MenuResult
import com.prilaria.algolia.bean.SearchResultBean
import app.search4.SearchInfo

data class GlobalSearchResponse(
    val categoryList: List<SearchResultBean>,
    val menuList: List<MenuResult>?,
    val searchInfo: SearchInfo?
) {
    override fun toString(): String {
        return "SearchingAlgoliaGlobalAllResponse(categoryList=$categoryList, menuList=$menuList, searchInfo=$searchInfo)"
    }
}
