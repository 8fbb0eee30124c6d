/*
 * Converts GetReachedStuckOrdersLimitQuery.Me between JSON and its model. Its only key,
 * courierStatus, is handled by StuckOrdersLimitAdapter, wrapped in obj() so it reads and writes
 * inside its own object braces and in nullable() so a JSON null maps to null. fromJson loops until
 * selectName finds no more listed keys, then builds Me, and toJson writes the one key back.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetReachedStuckOrdersLimitQuery

/**
 * courierStatus may be absent or null; an empty object gives a Me with null status.
 */
object CourierStatusAdapter3 : Adapter<GetReachedStuckOrdersLimitQuery.Me> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetReachedStuckOrdersLimitQuery.Me {
    var _courierStatus: GetReachedStuckOrdersLimitQuery.CourierStatus? = null
    // If courierStatus appears twice in a response, the later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Null passes through as null; a present value is parsed by StuckOrdersLimitAdapter.
        0 -> _courierStatus = StuckOrdersLimitAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetReachedStuckOrdersLimitQuery.Me(
      courierStatus = _courierStatus
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetReachedStuckOrdersLimitQuery.Me
  ) {
    writer.name("courierStatus")
    // A null courierStatus is written as an explicit JSON null rather than left out, so reading it
    // back again gives null.
    StuckOrdersLimitAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierStatus)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "courierStatus"
  )
}
