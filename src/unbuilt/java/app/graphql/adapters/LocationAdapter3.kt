package app.graphql.adapters

import app.graphql.GetDropOffLocationQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Maps a drop-off location whose JSON keys are lat and long to latitude and longitude.
 */
object LocationAdapter3 : b_2<GetDropOffLocationQuery.DropoffLocation> {
  private val FIELD_NAMES: List<String> = listOf("lat", "long")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      GetDropOffLocationQuery.DropoffLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    loop@ while (true) {
      when (reader.a3(FIELD_NAMES)) {
        // Index 0 is lat and 1 is long, matching FIELD_NAMES; swapping the list would swap the
        // coordinates.
        0 -> latitude = d_2.c.a(reader, customScalarAdapters)
        1 -> longitude = d_2.c.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both coordinates are required, so a location with only one of them fails.
    return GetDropOffLocationQuery.DropoffLocation(latitude!!, longitude!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: GetDropOffLocationQuery.DropoffLocation,
  ) {
    writer.Y("lat")
    d_2.c.b(writer, customScalarAdapters, value.latitude)
    writer.Y("long")
    d_2.c.b(writer, customScalarAdapters, value.longitude)
  }
}
