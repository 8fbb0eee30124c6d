/*
 * Queries one promotional component by id over GraphQL and maps each response in the query's flow
 * to the domain model on the injected dispatcher. Responses without usable data end the flow with
 * an exception.
 */
package app.promotional

import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.graphql.PromotionalComponentQuery
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import promotions.PromotionalComponentSource
import promotions.mapping.toPromotionalComponent
import utils.graphql.ApiErrorHelper

class PromotionalComponentRepository(
    private val client: ApolloClient,
    private val objUtils: Utils,
    private val dispatcher: CoroutineDispatcher
) : PromotionalComponentSource {

    override fun getPromotionalComponent(id: String): Flow<PromotionalComponent> {
        return client.query(PromotionalComponentQuery(id))
            .toFlow()
            .map {
                // If any link in this chain is null, the run block throws, so the flow never emits
                // null.
                it.data?.promotionalComponent?.promotionalComponentFields?.toPromotionalComponent()
                    ?: run {
                        if (ApiErrorHelper.isAuthError(it.errors)) {
                         AppPrefs.handleSessionExpired(PrilariaApp.getInstance())
                            throw IllegalStateException("Unauthenticated")
                        } else {
                            // Only the first error's message is reported, and a response with no
                            // errors at all gets "Unknown error".
                            throw IllegalStateException(it.errors?.get(0)?.message ?: "Unknown error")
                        }
                    }
            }.flowOn(dispatcher)
    }
}
