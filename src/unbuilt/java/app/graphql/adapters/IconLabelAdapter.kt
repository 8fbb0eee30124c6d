package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes PickupPoint. icon, label and rotateIcon are all required.
 */
object IconLabelAdapter : b_2<CaltaVanDetailsQuery.PickupPoint> {
  private val RESPONSE_NAMES = listOf("icon", "label", "rotateIcon")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      CaltaVanDetailsQuery.PickupPoint {
    var icon: String? = null
    var label: String? = null
    var rotateIcon: Boolean? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> icon = d_2.a.a(reader, customScalarAdapters)
        1 -> label = d_2.a.a(reader, customScalarAdapters)
        2 -> rotateIcon = d_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing rotateIcon fails with a NullPointerException rather than defaulting to false.
    return CaltaVanDetailsQuery.PickupPoint(icon!!, label!!, rotateIcon!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: CaltaVanDetailsQuery.PickupPoint
  ): Unit {
    writer.Y("icon")
    d_2.a.b(writer, customScalarAdapters, value.icon)
    writer.Y("label")
    d_2.a.b(writer, customScalarAdapters, value.label)
    writer.Y("rotateIcon")
    d_2.f.b(writer, customScalarAdapters, value.rotateIcon)
  }
}
