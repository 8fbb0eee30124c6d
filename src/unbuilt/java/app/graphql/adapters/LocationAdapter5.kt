package app.graphql.adapters

import g00.u_2
import app.graphql.DispatcherOrderDetailsQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Both coordinates are optional doubles, so a location may come back with lat or long null
 * independently.
 */
object LocationAdapter5 : b_2<DispatcherOrderDetailsQuery.Location2> {
  override fun a(reader: f_2, customScalarAdapters: q_2): DispatcherOrderDetailsQuery.Location2 {
    var lat: Double? = null
    // long is a Kotlin keyword and must stay backquoted to be used as a name.
    var `long`: Double? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> lat = d_2.j.a(reader, customScalarAdapters)
        1 -> `long` = d_2.j.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DispatcherOrderDetailsQuery.Location2(
      lat = lat,
      long = `long`
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: DispatcherOrderDetailsQuery.Location2
  ) {
    writer.Y("lat")
    d_2.j.b(writer, customScalarAdapters, value.lat)
    writer.Y("long")
    d_2.j.b(writer, customScalarAdapters, value.long)
  }

  /**
   * Index 0 is lat and index 1 is long, matching the when arms above.
   */
  private val RESPONSE_NAMES: List<String> = u_2.p("lat", "long")
}
