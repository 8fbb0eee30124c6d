/*
 * Maps CallOptionsDetailsQuery.Data2, whose only field "order" is optional, delegating that object
 * to CallOptionsAdapter wrapped in obj() and nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CallOptionsDetailsQuery

object OrderResponseAdapter : Adapter<CallOptionsDetailsQuery.Data2> {
  private val RESPONSE_NAMES = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CallOptionsDetailsQuery.Data2 {
    // Stays null when the key is missing or holds JSON null, and is passed to Data2 without !!, so
    // neither case throws.
    var order: CallOptionsDetailsQuery.Order2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> order = CallOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CallOptionsDetailsQuery.Data2(order)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CallOptionsDetailsQuery.Data2
  ): Unit {
    // A null order is still written, as the name followed by a JSON null.
    writer.name("order")
    CallOptionsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.order)
  }
}
