/*
 * Defines the Apollo GraphQL mutation that logs a call for an order, with a timestamp and an
 * optional contact type, and returns a client mutation ID plus any error messages.
 * serializeVariables writes the three variables, the document is sent under name(), and adapter()
 * decodes the reply into Data.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CreateOrderCallRecordAdapter
import app.graphql.adapters.LogEntryInputAdapter
import app.graphql.input.ContactOptions
import java.io.IOException

data class CreateOrderCallRecordMutation(
  val orderId: String,
  val timestamp: Any,
  val logType: Optional<ContactOptions?>
) : Mutation<CreateOrderCallRecordMutation.Data> {
  public data class Data(
    public val createOrderCallRecord: CreateOrderCallRecord
  ) : Mutation.Data

  public data class CreateOrderCallRecord(
    public val clientMutationId: String?,
    public val errors: List<Error>?
  )

  public data class Error(
    public val message: String
  )

  @Throws(IOException::class)
  override public fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    /**
     * LogEntryInputAdapter writes the variables from this whole object.
     */
    LogEntryInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun adapter(): Adapter<Data> = CreateOrderCallRecordAdapter.obj()

  override public fun document(): String = document

  override public fun name(): String = "CreateOrderCallRecord"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override public fun id(): String = "d61f390be39c922f12bbf99a6170c7d79e993b92e156a317caf5c74656dbef93"

  public companion object {
    public val document: String
      get() = "mutation CreateOrderCallRecord(${'$'}orderId: ID!, ${'$'}timestamp: ISO8601DateTime!, ${'$'}logType: ContactOptions) { createOrderCallRecord(input: { orderId: ${'$'}orderId timestamp: ${'$'}timestamp logType: ${'$'}logType } ) { clientMutationId errors { message } } }"

  }
}
