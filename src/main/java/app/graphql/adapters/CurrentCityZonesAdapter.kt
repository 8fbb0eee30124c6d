/*
 * Maps a JSON object holding one currentCityZones key to GetCityZonesQuery.DradeLin and back. The
 * nested object goes to NodesPageInfoAdapter wrapped by obj(), which reads and writes the braces
 * around it.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCityZonesQuery

object CurrentCityZonesAdapter : Adapter<GetCityZonesQuery.DradeLin> {
  private val RESPONSE_NAMES: List<String> = listOf("currentCityZones")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetCityZonesQuery.DradeLin {
    var currentCityZones: GetCityZonesQuery.CurrentCityZones? = null
    while (true) {
      // Keys other than currentCityZones are skipped by selectName, and the -1 it returns at the
      // end of the object falls into the else branch.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentCityZones = NodesPageInfoAdapter.obj().fromJson(reader, customScalarAdapters = customScalarAdapters)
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
    // Only the key and its nested value are written; the braces of this object belong to whoever
    // calls toJson.
    writer.name("currentCityZones")
    NodesPageInfoAdapter.obj().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.currentCityZones)
  }
}
