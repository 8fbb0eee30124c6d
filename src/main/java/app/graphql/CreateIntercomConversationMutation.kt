/*
 * Defines the Apollo GraphQL mutation that opens a conversation from a CreateConversationInput and
 * reads back a conversation ID and any error messages. serializeVariables writes the input, the
 * document is sent under name(), and adapter() parses the reply into Data.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.CancelInputAdapter
import app.graphql.adapters.CreateIntercomConversationAdapter
import app.graphql.input.CreateConversationInput
import java.io.IOException

data class CreateIntercomConversationMutation(
  val input: CreateConversationInput
) : Mutation<CreateIntercomConversationMutation.Data> {
  public data class Data(
    public val createIntercomConversation: CreateIntercomConversation
  ) : Mutation.Data

  public data class CreateIntercomConversation(
    public val conversationId: String?,
    public val errors: List<Error>?
  )

  public data class Error(
    public val message: String
  )

  @Throws(IOException::class)
  override public fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    /**
     * CancelInputAdapter is given this whole mutation, and the document expects its single value
     * as $input of type CreateConversationInput!.
     */
    CancelInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override public fun adapter(): Adapter<Data> = CreateIntercomConversationAdapter.obj()

  override public fun document(): String = document

  override public fun name(): String = "CreateIntercomConversation"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override public fun id(): String = "a573417859d5ebee6075f91b05c657ad123a431b41068120ee3bb2471fd04233"

  public companion object {
    public val document: String
      get() = "mutation CreateIntercomConversation(${'$'}input: CreateConversationInput!) { createIntercomConversation(input: ${'$'}input) { conversationId errors { message } } }"

  }
}
