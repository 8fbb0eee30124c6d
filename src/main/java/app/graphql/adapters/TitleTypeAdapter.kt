/*
 * Maps the Status model of GetSupportOrdersQuery to and from JSON. It has a required string title
 * and a required type of OrderStatus3, which ChangeCourierReasonAdapter reads from and writes to
 * JSON.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetSupportOrdersQuery.Status
import app.graphql.input.OrderStatus3
import app.graphql.adapter.ChangeCourierReasonAdapter

object TitleTypeAdapter : Adapter<Status> {
  private val RESPONSE_NAMES = listOf("title", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
    var _title: String? = null
    var _type: OrderStatus3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        // ChangeCourierReasonAdapter is called directly, without obj(), so it consumes the type
        // value itself.
        1 -> _type = ChangeCourierReasonAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null title or type leaves its local null, and !! throws NullPointerException.
    return Status(
      title = _title!!,
      type = _type!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Status,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("type")
    ChangeCourierReasonAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
