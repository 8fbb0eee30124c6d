/*
 * Maps a CourierPoint with an icon, a label and a rotateIcon flag to and from JSON, and requires
 * all three when reading.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object IconButtonAdapter2 : Adapter<CaltaVanDetailsQuery.CourierPoint> {
  private val FIELD_NAMES: List<String> = listOf("icon", "label", "rotateIcon")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.CourierPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    loop@ while (true) {
      // The branch numbers follow the order of FIELD_NAMES, so reordering that list without
      // changing the branches would store values in the wrong variables.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A key that was never read leaves its variable null, and !! then throws NullPointerException.
    // An explicit JSON null is rejected earlier, by the non-nullable String or Boolean adapter.
    return CaltaVanDetailsQuery.CourierPoint(icon!!, label!!, rotateIcon!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.CourierPoint,
  ) {
    // Keys are written in FIELD_NAMES order. Opening and closing the object is left to the caller,
    // such as obj().
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }
}
