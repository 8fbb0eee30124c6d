package app.graphql.adapters

import app.graphql.HelpActionQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Here the Labels type holds a single nullable "order" field. A response without it still parses,
 * with order null.
 */
object OrderAdapter3 : Adapter<HelpActionQuery.Labels> {
  private val RESPONSE_NAMES: List<String> = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HelpActionQuery.Labels {
    var order: HelpActionQuery.Order2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Delegates to OrderDetailsAdapter3 wrapped in nullable, so an explicit JSON null is kept
        // as null.
        0 -> order = Adapters.nullable(Adapters.obj(OrderDetailsAdapter3)).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          return HelpActionQuery.Labels(
              order = order
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HelpActionQuery.Labels,
  ) {
    writer.name("order")
    Adapters.nullable(Adapters.obj(OrderDetailsAdapter3)).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.order)
  }
}
