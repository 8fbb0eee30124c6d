package com.prilaria.categories

import app.search4.AlgoliaResponse
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.categories.CategoryDetailNewViewModel.WrapperModel

/**
 * Joins the responses of a category's first-page multi search into one page of listing rows,
 * as SearchingAlgoliaCategoryItemsUseCaseV3 merges its own: every hit becomes a SearchResultBean,
 * a promotional category keeps only promoted places, the last response's places come ahead of the
 * first response's, and the first response's search info (paging) is kept.
 */
object SearchResultCombiner {

    fun combineForCategory(
        result: ResultInfo<List<AlgoliaResponse<out Any>>>?,
        isPromotionalCategory: Boolean,
    ): ResultInfo<AlgoliaResponse<WrapperModel>> {
        if (result == null || !result.isSuccess) {
            return ResultInfo.failure(result?.exception)
        }
        val responses = result.value.orEmpty().map { response ->
            val beans = response.data.map { item ->
                item as? SearchResultBean
                    ?: response.gson.fromJson(response.gson.toJsonTree(item), SearchResultBean::class.java)
            }.filter { bean -> !isPromotionalCategory || bean.isPromoted }
            AlgoliaResponse(beans, response.searchInfo)
        }
        val first = responses.firstOrNull()
            ?: return ResultInfo.success(AlgoliaResponse(emptyList(), null))
        val places = if (responses.size > 1) responses.last().data.plus(first.data) else first.data
        return ResultInfo.success(AlgoliaResponse(places.map { WrapperModel(it, null) }, first.searchInfo))
    }
}
