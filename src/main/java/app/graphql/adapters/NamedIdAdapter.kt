/*
 * Converts a ServiceType, with an optional id and optional name, between JSON and Kotlin. Unlike
 * IdNameAdapter3, which handles the same two keys for a different type, both values here use
 * NullableStringAdapter, so fromJson never throws for a missing field and toJson writes JSON null
 * for a null one.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RecentOrdersQuery.ServiceType

public object NamedIdAdapter : Adapter<ServiceType> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServiceType {
    var id: String? = null
    var name: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ServiceType(
      id = id,
      name = name,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceType,
  ) {
    // Both keys are always written in the order id then name, whatever order they had in the
    // response that was read.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
