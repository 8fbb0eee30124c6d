package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetCityZonesQuery

/**
 * Adapter for a page of city zones. The nodes list is optional and pageInfo is required.
 */
object NodesPageInfoAdapter : Adapter<GetCityZonesQuery.CurrentCityZones> {
  private val RESPONSE_NAMES = listOf("nodes", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCityZonesQuery.CurrentCityZones {
    var _nodes: List<GetCityZonesQuery.Node>? = null
    var _pageInfo: GetCityZonesQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself may be null, and so may each entry. Entries use the second obj argument
        // set to true, as pageInfo does.
        0 -> _nodes = TypenameDataAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = TypedResultAdapter3.obj(true).fromJson(reader, customScalarAdapters)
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
    writer.name("nodes")
    TypenameDataAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    writer.name("pageInfo")
    TypedResultAdapter3.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
