/*
 * Defines a GraphQL mutation that records an offer-sent event for a session, passing sessionId and
 * offerId as variables and reading back only user errors. serializeVariables hands this object to
 * SessionInputAdapter, the query builds the input object inline under bureau.createOfferSentEvent,
 * and BureauAdapter2 parses the reply into Data.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.BureauAdapter2
import app.graphql.adapters.SessionInputAdapter
import app.graphql2.RefFragment

data class BureauLogOfferSentEventMutation(val sessionId: String, val offerId: String) :
    Mutation<BureauLogOfferSentEventMutation.Data> {
    companion object {

        fun query(): String =
            """mutation BureauLogOfferSentEvent(${'$'}sessionId: String!, ${'$'}offerId: ID!) { bureau { createOfferSentEvent(input: { sessionId: ${'$'}sessionId offerId: ${'$'}offerId } ) { errors { __typename ...ErrorModel } } } }  fragment ErrorModel on UserError { message }"""

    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this whole mutation, so sessionId and offerId come from its
        // constructor values.
        SessionInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = BureauAdapter2.obj()
    override fun name(): String = "BureauLogOfferSentEvent"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun id(): String = "ac5befec81b9ee7126ad79a0fc91fd130794f3dae43995d54a47bbe8029abfba"

    override fun document(): String = BureauLogOfferSentEventMutation.query()
    /**
     * bureau is nullable, so callers must handle a missing bureau before reaching
     * createOfferSentEvent or its errors.
     */
    data class Data(val bureau: Bureau?) : Mutation.Data
    data class Bureau(
        val createOfferSentEvent: CreateOfferSentEvent
    )

    data class CreateOfferSentEvent(val errors: List<Error>?)
    /**
     * Each error keeps its __typename plus the ErrorModel fragment fields, which are held as a
     * RefFragment.
     */
    data class Error(val __typename: String, val errorModel: RefFragment)
}
