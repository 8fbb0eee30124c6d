package app.graphql.adapters

import app.graphql.GetCityZonesQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * The currentCityZones field is required and is parsed by NodesPageInfoAdapter.
 */
object CurrentCityZonesAdapter : Adapter<GetCityZonesQuery.DradeLin> {
  private val RESPONSE_NAMES: List<String> = listOf("currentCityZones")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetCityZonesQuery.DradeLin {
    var currentCityZones: GetCityZonesQuery.CurrentCityZones? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentCityZones = Adapters.obj(NodesPageInfoAdapter).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          // The !! throws when currentCityZones was absent or never read, so no DradeLin is
          // built without zones.
          return GetCityZonesQuery.DradeLin(
              currentCityZones = currentCityZones!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCityZonesQuery.DradeLin,
  ) {
    writer.name("currentCityZones")
    Adapters.obj(NodesPageInfoAdapter).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.currentCityZones)
  }
}
