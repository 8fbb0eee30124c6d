package app.graphql.adapter

import app.graphql.input.CurrentPositionInput
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

object LocationInputAdapter2 : b_2<CurrentPositionInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): CurrentPositionInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CurrentPositionInput,
  ) {
    // Both coordinates are always written, latitude first, and both use the same adapter.
    writer.Y("latitude")
    d_2.c.b(writer, customScalarAdapters, value.latitude)
    writer.Y("longitude")
    d_2.c.b(writer, customScalarAdapters, value.longitude)
  }
}
