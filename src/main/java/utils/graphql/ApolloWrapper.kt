/*
 * Runs Apollo queries and mutations on the IO dispatcher and hands the outcome to a listener on
 * the main dispatcher. Each call launches its own coroutine and returns at once. A response with
 * data goes to onData; otherwise onErrors receives the response's errors, or an empty list when an
 * ApolloException is thrown.
 */
package utils.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Apollo wrapper that returns data or errors on UI thread.
 *
 * **Note** it does not pass exception object.
 */
object ApolloWrapper {

    fun <D : Mutation.Data> mutate(
        client: ApolloClient,
        mutation: Mutation<D>,
        listener: MutationListener<D>,
    ) {
        // The scope is created per call and nothing here cancels it, so callbacks arrive whenever
        // the request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.mutation(mutation).execute()
                val data = response.data
                // Data takes precedence even if errors are also present; errors are passed only
                // when data is null, with null errors turned into an empty list.
                if (data != null) {
                    withContext(Dispatchers.Main) {
                        listener.onData(data!!)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        listener.onErrors(response.errors.orEmpty())
                    }
                }
            } catch (e: ApolloException) {
                // A thrown ApolloException reaches the listener as an empty error list, the same
                // as a response with neither data nor errors.
                withContext(Dispatchers.Main) {
                    listener.onErrors(listOf())
                }
            }
        }
    }

    fun <D : Query.Data> query(
        client: ApolloClient,
        query: Query<D>,
        listener: QueryListener<D>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // NetworkOnly skips the normalized cache, so every query goes to the server.
                val response = client.query(query).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                val data = response.data
                if (data != null) {
                    withContext(Dispatchers.Main) {
                        listener.onData(data!!)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        listener.onErrors(response.errors.orEmpty())
                    }
                }
            } catch (e: ApolloException) {
                withContext(Dispatchers.Main) {
                    listener.onErrors(listOf())
                }
            }
        }
    }

    interface QueryListener<T : Query.Data> {
        fun onData(data: T)
        fun onErrors(errors: List<Error>)
    }

    interface MutationListener<T : Mutation.Data> {
        fun onData(data: T)
        fun onErrors(errors: List<Error>)
    }
}
