/*
 * Maps a dropoff point of the view-courier-assignment mutation, made of two required strings and
 * one required boolean, between JSON and ViewCourierAssignmentMutation.DropoffPoint.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ViewCourierAssignmentMutation

object IconLabelDataAdapter : Adapter<ViewCourierAssignmentMutation.DropoffPoint> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewCourierAssignmentMutation.DropoffPoint {
    var icon: String? = null
    var label: String? = null
    // Kept as Boolean? so that an absent rotateIcon can be told apart from false until the !!
    // check below.
    var rotateIcon: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> rotateIcon = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each !! fails the whole read if its key was absent. For example, a point sent with icon and
    // label but no rotateIcon throws instead of defaulting to false.
    return ViewCourierAssignmentMutation.DropoffPoint(
    icon = icon!!,
    label = label!!,
    rotateIcon = rotateIcon!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ViewCourierAssignmentMutation.DropoffPoint,
  ) {
    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }

  /**
   * The order fixes the when indices: icon is 0, label is 1 and rotateIcon is 2.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "icon",
    "label",
    "rotateIcon"
  )
}
