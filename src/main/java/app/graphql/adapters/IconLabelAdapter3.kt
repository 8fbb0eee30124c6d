/*
 * Converts the DropoffPoint object of CaltaVanDetailsQuery, holding an icon string, a label string
 * and a rotateIcon flag, all of them required. fromJson collects the fields in whatever order they
 * arrive, and toJson writes them back as icon, label, rotateIcon.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object IconLabelAdapter3 : Adapter<CaltaVanDetailsQuery.DropoffPoint> {
  private val FIELD_NAMES = listOf("icon", "label", "rotateIcon")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.DropoffPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    // If the same key occurs twice in the object, the later value overwrites the earlier one in
    // its local.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws when its key never appeared, so a dropoff point missing icon, label or
    // rotateIcon cannot be built.
    return CaltaVanDetailsQuery.DropoffPoint(
        icon = icon!!,
        label = label!!,
        rotateIcon = rotateIcon!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.DropoffPoint) {
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }
}
