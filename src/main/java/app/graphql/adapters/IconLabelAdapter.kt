/*
 * Maps a pickup point object with three required fields, icon, label and rotateIcon, to and from
 * CaltaVanDetailsQuery.PickupPoint using the built-in string and boolean adapters.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaltaVanDetailsQuery

object IconLabelAdapter : Adapter<CaltaVanDetailsQuery.PickupPoint> {
  /**
   * Indexes 0, 1 and 2 in this list are the ones the when branches in fromJson match, so the list
   * order and those branches have to change together.
   */
  private val RESPONSE_NAMES = listOf("icon", "label", "rotateIcon")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaltaVanDetailsQuery.PickupPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three keys was absent, its var is still null and the matching !! throws, so a
    // partial object never yields a PickupPoint.
    return CaltaVanDetailsQuery.PickupPoint(icon!!, label!!, rotateIcon!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CaltaVanDetailsQuery.PickupPoint
  ): Unit {
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }
}
