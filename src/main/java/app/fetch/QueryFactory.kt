/*
 * Builds a PromotionalComponentSource by wrapping the given ApolloClient, a utilities object from
 * ServiceProvidersModule and a dispatcher (Dispatchers.IO by default) in a
 * PromotionalComponentRepository.
 */
package app.fetch

import app.promotional.PromotionalComponentRepository
import promotions.PromotionalComponentSource
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.di3.ServiceProvidersModule

object QueryFactory {
    fun create(
        apolloClient: ApolloClient,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PromotionalComponentSource {
        // Looked up on every create call, since the factory keeps no state of its own.
        val appUtils = ServiceProvidersModule.provideUtils()
        return PromotionalComponentRepository(
            client = apolloClient,
            objUtils = appUtils,
            dispatcher = dispatcher
        )
    }
}
