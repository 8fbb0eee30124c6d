package app.fetch

import aq.ApolloPromotionalComponentSource
import promotions.PromotionalComponentSource
import ga.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.di3.ServiceProvidersModule

/**
 * Builds the promotional component source, wiring in the shared utils from ServiceProvidersModule
 * so callers pass only the Apollo client.
 */
object QueryFactory {
    fun create(
        apolloClient: b_2,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PromotionalComponentSource {
        // Fetched on every call, so each source gets whatever instance the module provides at that
        // moment.
        val appUtils = ServiceProvidersModule.provideUtils()
        return ApolloPromotionalComponentSource(
            apolloClient = apolloClient,
            appUtils = appUtils,
            dispatcher = dispatcher
        )
    }
}
