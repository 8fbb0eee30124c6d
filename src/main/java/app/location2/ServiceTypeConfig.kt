/*
 * Copies the query's type config into the store model, returning null when the query has none.
 */
package app.location2

import app.graphql.HomeScreenQuery
import com.prilaria.stores.model.TypeConfig

internal fun toTypeConfig(config: HomeScreenQuery.TypeConfig?): TypeConfig? =
    config?.let {
        TypeConfig(
            apiKey = it.apiKey,
            publicKey = it.publicKey,
            widgetUrl = it.widgetUrl
        )
    }
