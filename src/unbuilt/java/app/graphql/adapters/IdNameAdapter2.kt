package app.graphql.adapters

import app.graphql.RecentOrdersQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils

/**
 * Both id and name are nullable here. An empty object gives a MainCategory2 with both fields null
 * and never throws.
 */
object IdNameAdapter2 : Adapter3<RecentOrdersQuery.MainCategory2> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "id",
    "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      RecentOrdersQuery.MainCategory2 {
    var id: String? = null
    var name: String? = null
    while (true) {
      // Names outside the list end the loop, and fields not read stay null. A repeated key keeps
      // the last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecentOrdersQuery.MainCategory2(
      id = id, 
      name = name
    )
  }

  /**
   * Null values are written out as explicit JSON nulls, so both keys are always present in the
   * output.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentOrdersQuery.MainCategory2) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
