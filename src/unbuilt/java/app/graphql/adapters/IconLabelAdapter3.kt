package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery

/**
 * All three fields are required: icon and label are strings and rotateIcon is a boolean.
 */
object IconLabelAdapter3 : ha.b_2<CaltaVanDetailsQuery.DropoffPoint> {
  private val FIELD_NAMES = listOf("icon", "label", "rotateIcon")
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): CaltaVanDetailsQuery.DropoffPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> icon = ha.d_2.a.a(reader, customScalarAdapters)
        1 -> label = ha.d_2.a.a(reader, customScalarAdapters)
        // rotateIcon is read with the boolean adapter; icon and label use the string adapter.
        2 -> rotateIcon = ha.d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any field is missing, the !! throws a NullPointerException rather than using a default
    // value.
    return CaltaVanDetailsQuery.DropoffPoint(
        icon = icon!!,
        label = label!!,
        rotateIcon = rotateIcon!!
    )
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: CaltaVanDetailsQuery.DropoffPoint) {
    writer.Y("icon")
    ha.d_2.a.b(writer, customScalarAdapters, value.icon)
    writer.Y("label")
    ha.d_2.a.b(writer, customScalarAdapters, value.label)
    writer.Y("rotateIcon")
    ha.d_2.f.b(writer, customScalarAdapters, value.rotateIcon)
  }
}
