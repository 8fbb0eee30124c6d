/*
 * Converts BuyerOrderDetailQuery.Sender, which carries only its id, to and from JSON through
 * StringAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

object SenderAdapter : Adapter<BuyerOrderDetailQuery.Sender> {
  private val RESPONSE_NAMES = listOf("id")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Sender {
    var id: String? = null

    // The loop stops once selectName returns anything but 0; if id was never read, the !! in the
    // constructor call throws, since the id is required.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return BuyerOrderDetailQuery.Sender(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyerOrderDetailQuery.Sender,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
