/*
 * Sealed row types with a string id: Header and EmptyResult use their title's hash, and Result
 * uses its bean's id.
 */
package com.prilaria.bean

import com.prilaria.algolia.bean.SearchResultBean

sealed class SearchResult(val id: String) {
    data class Header(val title: String) : SearchResult(title.hashCode().toString())
    data class EmptyResult(val title: String) : SearchResult(title.hashCode().toString())
    /**
     * A null bean or id yields an empty id, shared by all such results.
     */
    data class Result(val searchResultBean: SearchResultBean?) :
        SearchResult(searchResultBean?.id ?: "")
}
