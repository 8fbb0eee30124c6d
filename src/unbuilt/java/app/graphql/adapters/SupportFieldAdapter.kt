package app.graphql.adapters

import app.graphql.CreateGuestConversationMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the mutation's top-level "support" field. A missing or null "support" yields a Data2 with
 * support null rather than failing.
 */
object SupportFieldAdapter : Adapter<CreateGuestConversationMutation.Data2> {
  private val RESPONSE_NAMES: List<String> = listOf("support")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateGuestConversationMutation.Data2 {
    var support: CreateGuestConversationMutation.Support? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the key repeats, the last value read wins.
        0 -> support = Adapters.nullable(Adapters.obj(CreateGuestConversationAdapter)).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // Any index other than 0 ends the object and builds the result from what was read so
          // far.
          return CreateGuestConversationMutation.Data2(
              support = support
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateGuestConversationMutation.Data2,
  ) {
    writer.name("support")
    Adapters.nullable(Adapters.obj(CreateGuestConversationAdapter)).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.support)
  }
}
