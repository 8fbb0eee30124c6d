package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Maps a courier point with an icon, a label and a rotation flag.
 */
object IconButtonAdapter2 : b_2<CaltaVanDetailsQuery.CourierPoint> {
  private val FIELD_NAMES: List<String> = listOf("icon", "label", "rotateIcon")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.CourierPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    loop@ while (true) {
      // The index returned selects the field by its position in FIELD_NAMES, so reordering that
      // list changes which branch handles which key.
      when (reader.a3(FIELD_NAMES)) {
        0 -> icon = d_2.a.a(reader, customScalarAdapters)
        1 -> label = d_2.a.a(reader, customScalarAdapters)
        2 -> rotateIcon = d_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All three fields are required; any one missing throws a NullPointerException here.
    return CaltaVanDetailsQuery.CourierPoint(icon!!, label!!, rotateIcon!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.CourierPoint,
  ) {
    writer.Y("icon")
    d_2.a.b(writer, customScalarAdapters, value.icon)
    writer.Y("label")
    d_2.a.b(writer, customScalarAdapters, value.label)
    writer.Y("rotateIcon")
    d_2.f.b(writer, customScalarAdapters, value.rotateIcon)
  }
}
