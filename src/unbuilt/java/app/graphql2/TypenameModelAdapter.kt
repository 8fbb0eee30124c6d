package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameModelAdapter : Adapter<CityZoneModel.Node> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CityZoneModel.Node {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Re-read the same object for the fragment fields
    reader.rewind()
    val startingPointModel = StartingPointAdapter.fromJson(reader, customScalarAdapters)

    return CityZoneModel.Node(
      __typename = typename!!,
      startingPointModel = startingPointModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CityZoneModel.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // StartingPointAdapter writes its fragment fields into the same object, right after
    // __typename.
    StartingPointAdapter.toJson(writer, customScalarAdapters, value.startingPointModel)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
