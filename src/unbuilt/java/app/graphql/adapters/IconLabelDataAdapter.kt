package app.graphql.adapters

import app.graphql.ViewCourierAssignmentMutation
import graphql.Adapter3
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Adapter for a drop-off point shown as an icon, label and rotation flag, all required.
 */
object IconLabelDataAdapter : Adapter3<ViewCourierAssignmentMutation.DropoffPoint> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewCourierAssignmentMutation.DropoffPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter expects a JSON boolean, so a null rotateIcon fails here.
        2 -> rotateIcon = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any of the three fields missing from the response throws on the non-null assertions.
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
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("rotateIcon")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.rotateIcon)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "icon",
    "label",
    "rotateIcon"
  )
}
