package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.GetReachedStuckOrdersLimitQuery
import json.JsonReader
import json.JsonWriter

/**
 * courierStatus may be absent or null; an empty object gives a Me with null status.
 */
object CourierStatusAdapter3 : Adapter3<GetReachedStuckOrdersLimitQuery.Me> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetReachedStuckOrdersLimitQuery.Me {
    var _courierStatus: GetReachedStuckOrdersLimitQuery.CourierStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Null passes through as null; a present value is parsed by StuckOrdersLimitAdapter.
        0 -> _courierStatus = Adapters.nullable(Adapters.notNull(StuckOrdersLimitAdapter)).fromJson(reader, customScalarAdapters)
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
    Adapters.nullable(Adapters.notNull(StuckOrdersLimitAdapter)).toJson(writer, customScalarAdapters, value.courierStatus)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "courierStatus"
  )
}
