/*
 * Describes the BureauLogOrderPlacementEvent mutation. sessionId and orderId are sent as two
 * variables, and the query builds the input object from them inline, so no input class is
 * involved. The reply nests bureau, then createOrderPlacementEvent, then a nullable errors list.
 * Each error carries its __typename plus the fields chosen by the ErrorModel fragment.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BureauAdapter3
import app.graphql.adapters.SessionOrderInputAdapter
import app.graphql2.RefFragment

data class BureauLogOrderPlacementEventMutation(
    val sessionId: String,
    val orderId: String,
) : Mutation<BureauLogOrderPlacementEventMutation.Data> {
    override fun id(): String = "f9f688fcba9180718bc9d3023accbaf002443e077a12bfed9f521ec5e274196c"

    // GraphQL document of this operation
    override fun document(): String = query

    override fun name(): String = "BureauLogOrderPlacementEvent"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SessionOrderInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter for Data
    override fun adapter(): Adapter<Data> = BureauAdapter3.obj()

    /**
     * bureau is nullable, and when it is null there is no createOrderPlacementEvent result to
     * inspect.
     */
    data class Data(val bureau: Bureau?) : Mutation.Data

    data class Bureau(val createOrderPlacementEvent: CreateOrderPlacementEvent)

    data class CreateOrderPlacementEvent(val errors: List<Error>?)

    /**
     * __typename is requested next to the fragment spread, and errorModel holds the fields the
     * ErrorModel fragment selects.
     */
    data class Error(
        val __typename: String,
        val errorModel: RefFragment,
    )

    companion object {
        /**
         * orderId is declared as ID! and sessionId as String!, yet both are held as Kotlin
         * Strings. The ErrorModel fragment definition is appended after the operation in the same
         * document.
         */
        val query = "mutation BureauLogOrderPlacementEvent(${'$'}sessionId: String!, ${'$'}orderId: ID!) { bureau { createOrderPlacementEvent(input: { sessionId: ${'$'}sessionId orderId: ${'$'}orderId } ) { errors { __typename ...ErrorModel } } } }  fragment ErrorModel on UserError { message }"
    }
}
