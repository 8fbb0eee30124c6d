package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.BonusDetailQuery
import json.JsonReader
import json.JsonWriter

/**
 * labels is required, order is optional.
 */
object LabelOrderAdapter : Adapter3<BonusDetailQuery.Data2> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BonusDetailQuery.Data2 {
    var _labels: BonusDetailQuery.Labels? = null
    var _order: BonusDetailQuery.OrderWithDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _labels = Adapters.notNull(OrderQueryAdapter).fromJson(reader, customScalarAdapters)
        // order may be null; when present it is parsed by DetailsAdapter.
        1 -> _order = Adapters.nullable(Adapters.notNull(DetailsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Absent labels throws here; absent order yields null.
    return BonusDetailQuery.Data2(
      labels = _labels!!,
      order = _order
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusDetailQuery.Data2
  ) {
    writer.name("labels")
    Adapters.notNull(OrderQueryAdapter).toJson(writer, customScalarAdapters, value.labels)

    writer.name("order")
    Adapters.nullable(Adapters.notNull(DetailsAdapter)).toJson(writer, customScalarAdapters, value.order)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "labels",
    "order"
  )
}
