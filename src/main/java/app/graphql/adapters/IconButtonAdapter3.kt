/*
 * Maps the DropoffPoint of DispatcherOrderDetailsQuery to and from JSON: an icon string, a label
 * string and a rotateIcon boolean. fromJson fills three nullable locals as their names appear,
 * then requires all of them. toJson emits icon, label, rotateIcon, in that order, into an object
 * the caller has opened.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

object IconButtonAdapter3 : Adapter<DispatcherOrderDetailsQuery.DropoffPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("icon", "label", "rotateIcon")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DispatcherOrderDetailsQuery.DropoffPoint {
    var _icon: String? = null
    var _label: String? = null
    var _rotateIcon: Boolean? = null
    // The order of keys in the input does not matter; indices 0, 1 and 2 follow RESPONSE_NAMES,
    // and any other result stops reading.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rotateIcon is required like the strings: a JSON false is kept as false, but a missing key
    // leaves null and the !! throws.
    return DispatcherOrderDetailsQuery.DropoffPoint(
      icon = _icon!!,
      label = _label!!,
      rotateIcon = _rotateIcon!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DispatcherOrderDetailsQuery.DropoffPoint
  ) {
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }
}
