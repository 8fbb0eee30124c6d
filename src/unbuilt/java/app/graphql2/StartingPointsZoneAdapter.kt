package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
internal object StartingPointsZoneAdapter : Adapter<CityZoneModel> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CityZoneModel {
    var id: String? = null
    var name: String? = null
    var startingPoints: CityZoneModel.StartingPoints? = null

    while (true) {
      // selectName gives the index of the key in RESPONSE_NAMES, or -1 for an unknown key or the
      // end of the object, and -1 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startingPoints = NodesAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! checks throw a NullPointerException when id, name or startingPoints is missing from
    // the response.
    return CityZoneModel(
      id = id!!,
      name = name!!,
      startingPoints = startingPoints!!
    )
  }

  /**
   * Fields are written in the same order as RESPONSE_NAMES, so the output reads back in one pass.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CityZoneModel) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startingPoints")
    NodesAdapter2.obj().toJson(writer, customScalarAdapters, value.startingPoints)
  }

  private val RESPONSE_NAMES = listOf("id", "name", "startingPoints")
}
