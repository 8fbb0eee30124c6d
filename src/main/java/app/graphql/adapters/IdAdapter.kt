/*
 * Maps a JSON object holding only an id string to SaveIxriVioMutation.Order and back. Both methods
 * work on the fields of an object that the caller has already opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.SaveIxriVioMutation
import java.io.IOException

object IdAdapter : Adapter<SaveIxriVioMutation.Order> {
  private val RESPONSE_KEYS = listOf("id")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation.Order {
    var id: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An object without an id key leaves id null, so the !! throws rather than building an Order.
    return SaveIxriVioMutation.Order(id = id!!)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveIxriVioMutation.Order) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
