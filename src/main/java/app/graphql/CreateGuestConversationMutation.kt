/*
 * Sends the CreateGuestConversation mutation through Apollo. The caller builds it from a
 * CreateGuestConversationInput, and serializeVariables writes that input as the $input variable.
 * DOCUMENT or id() names the operation. adapter() then reads the reply into Data, then Support,
 * then CreateGuestConversation.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputAdapter4
import app.graphql.adapters.SupportFieldAdapter
import app.graphql.input.CreateGuestConversationInput

data class CreateGuestConversationMutation(
  val input: CreateGuestConversationInput,
) : Mutation<CreateGuestConversationMutation.Data> {
  /**
   * This value is returned as written and is not computed from DOCUMENT, so editing the query text
   * leaves it unchanged.
   */
  override fun id(): String = "68fe7419e150394f2c7ccd0f44b3d34f7a51d57d94fcba5bb0cbc048a24ce149"

  override fun document(): String = DOCUMENT

  override fun name(): String = "CreateGuestConversation"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    InputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  // default-argument overload: the flag is left at its default
  override fun adapter(): Adapter<Data> = SupportFieldAdapter.obj()

  data class Data(
    val support: Support?,
  ) : Mutation.Data

  data class Support(
    val createGuestConversation: CreateGuestConversation,
  )

  /**
   * Both fields are nullable, so a reply may carry a conversationId, a list of errors, both or
   * neither, and callers must check each one.
   */
  data class CreateGuestConversation(
    val conversationId: String?,
    val errors: List<Error>?,
  )

  data class Error(
    val message: String,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "mutation CreateGuestConversation(${'$'}input: CreateGuestConversationInput!) { support { createGuestConversation(input: ${'$'}input) { conversationId errors { message } } } }"
  }
}
