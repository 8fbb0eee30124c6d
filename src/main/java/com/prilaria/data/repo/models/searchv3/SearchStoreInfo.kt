/*
 * Additional search info for a store search, holding only the skipGeo flag.
 */
package com.prilaria.data.repo.models.searchv3

data class SearchStoreInfo(
    val skipGeo: Boolean
) : SearchAdditionalInfo
