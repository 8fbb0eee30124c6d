package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object NodesAdapter2 : Adapter<CityZoneModel.StartingPoints> {
  private val RESPONSE_NAMES: List<String> = listOf("nodes")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CityZoneModel.StartingPoints {
    var nodes: List<CityZoneModel.Node>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and each element may be null; true.obj() passes the buffering flag into the
        // element adapter.
        0 -> nodes = TypenameModelAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // nodes is passed on as read, so an absent key and an explicit null both give null.
    return CityZoneModel.StartingPoints(
        nodes = nodes
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CityZoneModel.StartingPoints
  ) {
    writer.name("nodes")
    // The wrapper chain has to match the one in fromJson, or output will not parse back the same
    // way.
    TypenameModelAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
