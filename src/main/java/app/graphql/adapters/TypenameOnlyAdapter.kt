/*
 * Reads NafathRequestCodeMutation's error object twice: once for __typename, then, after a rewind,
 * through MessageAdapter for its other fields. Both results are joined into one Error, and toJson
 * writes them back into a single object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.NafathRequestCodeMutation
import app.graphql2.MessageAdapter

object TypenameOnlyAdapter : Adapter<NafathRequestCodeMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      NafathRequestCodeMutation.Error {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // __typename is read as a required string, while the other keys are passed over in this
        // first pass.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // selectName has read the whole object by now; rewinding lets MessageAdapter read its fields
    // from the same object.
    reader.rewind()
    // MessageAdapter runs for every object, regardless of the typename value, and its result
    // becomes errorModel.
    val errorModel = MessageAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename still fails here through !!, after MessageAdapter has already read the
    // object.
    return NafathRequestCodeMutation.Error(
      __typename = __typename!!, 
      errorModel = errorModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NafathRequestCodeMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // MessageAdapter adds its fields to the same object directly after __typename.
    MessageAdapter.toJson(writer, customScalarAdapters, value.errorModel)
  }
}
