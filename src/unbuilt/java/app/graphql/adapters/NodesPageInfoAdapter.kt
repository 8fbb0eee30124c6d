package app.graphql.adapters

import app.graphql.GetCityZonesQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for a page of city zones. The nodes list is optional and pageInfo is required.
 */
object NodesPageInfoAdapter : Adapter<GetCityZonesQuery.CurrentCityZones> {
  private val RESPONSE_NAMES = listOf("nodes", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCityZonesQuery.CurrentCityZones {
    var _nodes: List<GetCityZonesQuery.TypenameData?>? = null
    var _pageInfo: GetCityZonesQuery.PageInfo? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The list itself may be null, and so may each entry. Entries use the second obj argument
        // set to true, as pageInfo does.
        0 -> _nodes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameDataAdapter, true)))).fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = Adapters.obj(TypedResultAdapter3, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing nodes key gives null. A missing pageInfo throws a NullPointerException.
    return GetCityZonesQuery.CurrentCityZones(
      nodes = _nodes,
      pageInfo = _pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCityZonesQuery.CurrentCityZones) {
    writer.Y("nodes")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypenameDataAdapter, true)))).toJson(writer, customScalarAdapters, value.nodes)
    writer.Y("pageInfo")
    Adapters.obj(TypedResultAdapter3, true).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
