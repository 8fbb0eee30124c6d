package app.graphql.adapters

import app.graphql.NafathRequestCodeMutation
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils
import app.graphql2.MessageAdapter

/**
 * The __typename is read first, then the rest of the object is passed to MessageAdapter. toJson
 * writes both into the same object.
 */
object TypenameOnlyAdapter : Adapter3<NafathRequestCodeMutation.Error> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      NafathRequestCodeMutation.Error {
    var __typename: String? = null
    while (true) {
      // Only __typename is matched here. Any other key ends the loop, so __typename has to come
      // before the fields handled by MessageAdapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This skips the value at the key where the loop stopped, before MessageAdapter reads on from
    // that point.
    reader.skipValue()
    val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
    // If no __typename was read before the loop stopped, this throws.
    return NafathRequestCodeMutation.Error(
      typename = __typename!!, 
      errorModel = errorModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NafathRequestCodeMutation.Error) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
  }
}
