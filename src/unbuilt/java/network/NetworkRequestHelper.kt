package network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking

/**
 * Runs a GraphQL call as an RxJava 3 Single: the call executes when subscribed, on the
 * subscriber's scheduler, and emits its response (GraphQL errors stay in the response; transport
 * failures go to onError).
 */
object NetworkRequestHelper {

    fun <D : Operation.Data> execute(call: ApolloCall<D>): Single<ApolloResponse<D>> =
        Single.fromCallable { runBlocking { call.execute() } }
}
