package data.repo

import com.apollographql.apollo3.api.Optional

/**
 * The value as a GraphQL argument that is sent; null becomes an absent argument.
 */
internal fun <T> T?.asOptional(): Optional<T?> = Optional.presentIfNotNull(this)
