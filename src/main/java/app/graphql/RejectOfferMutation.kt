/*
 * Describes a GraphQL mutation that rejects an offer. Its one RejectOfferInput variable is written
 * by serializeVariables, and the reply is parsed through adapter() into Data. The payload is
 * narrower than in the other two mutations: it selects only errors, with no clientMutationId.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.NestedInputAdapter
import app.graphql.adapters.RejectOfferAdapter
import app.graphql.input.RejectOfferInput
import java.io.IOException

/**
 * As a data class, two mutations with equal input compare and hash equally. The runtime calls
 * document, serializeVariables and adapter on the instance.
 */
data class RejectOfferMutation(val input: RejectOfferInput) : Mutation<RejectOfferMutation.Data> {
  // Operation document
  override fun document(): String = RejectOfferMutation.document

  override fun name(): String = "RejectOffer"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun id(): String = "cd1bac86280f87ab0cfb36f878fc6bd1d45513f6bca1043d842fbad581fd3621"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = NestedInputAdapter.toJson(writer, customScalarAdapters, this)

  // Response adapter
  override fun adapter(): Adapter<RejectOfferMutation.Data> = RejectOfferAdapter.obj()

  data class Data(val rejectOffer: RejectOfferPayload) : Mutation.Data

  /**
   * Errors is the whole result. A null or empty list carries no failure messages, and no other
   * field here reports success.
   */
  data class RejectOfferPayload(val errors: List<Error>?)

  data class Error(val message: String)

  companion object {
    val document: String
      get() = """mutation RejectOffer(${'$'}input: RejectOfferInput!) { rejectOffer(input: ${'$'}input) { errors { message } } }"""
  }
}
