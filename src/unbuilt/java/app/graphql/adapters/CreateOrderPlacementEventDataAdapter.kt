package app.graphql.adapters

import app.graphql.BureauLogOrderPlacementEventMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for the bureau object holding the createOrderPlacementEvent result.
 */
object CreateOrderPlacementEventDataAdapter :
    Adapter3<BureauLogOrderPlacementEventMutation.Bureau> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BureauLogOrderPlacementEventMutation.Bureau {
    var createOrderPlacementEvent:
        BureauLogOrderPlacementEventMutation.CreateOrderPlacementEvent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Delegates to CreateOrderPlacementDataAdapter; the false flag is passed the same way in
        // toJson.
        0 -> createOrderPlacementEvent = Adapters.obj(CreateOrderPlacementDataAdapter, false)
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws if createOrderPlacementEvent was absent from the response.
    return BureauLogOrderPlacementEventMutation.Bureau(
    createOrderPlacementEvent = createOrderPlacementEvent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BureauLogOrderPlacementEventMutation.Bureau,
  ) {
    writer.name("createOrderPlacementEvent")
    Adapters.obj(CreateOrderPlacementDataAdapter, false).toJson(writer, customScalarAdapters,
        value.createOrderPlacementEvent)
  }

  private val RESPONSE_NAMES: List<String> = listOf("createOrderPlacementEvent")
}
