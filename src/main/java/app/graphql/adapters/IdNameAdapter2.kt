/*
 * Maps the main-category object of RecentOrdersQuery to and from JSON. Unlike most adapters here,
 * both of its fields are optional.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RecentOrdersQuery
object IdNameAdapter2 : Adapter<RecentOrdersQuery.MainCategory> {
  /**
   * Order matters: index 0 fills id and index 1 fills name in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      RecentOrdersQuery.MainCategory {
    var id: String? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so {"id": null, "name": "X"} yields id = null
        // and name = "X".
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so an object missing both keys still builds a MainCategory holding two
    // nulls.
    return RecentOrdersQuery.MainCategory(
      id = id, 
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.MainCategory) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
