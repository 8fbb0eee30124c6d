package app.graphql.adapter

import app.graphql.input.ShiftsFilterInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object ScheduleInputAdapter : b_2<ShiftsFilterInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): ShiftsFilterInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ShiftsFilterInput,
  ) {
    writer.Y("dates")
    // The dates list is always written; each element goes through d_2.g.
    d_2.a(d_2.g).b(writer, customScalarAdapters, value.dates)
    // Optional fields: written only when a value is present.
    if (value.workHours is f0_2.c_2) {
      writer.Y("workHours")
      // The list is wrapped by d_2.b and then made optional by d_2.e; each element is an object
      // written with RangeInputAdapter.
      d_2.e(d_2.b(d_2.d(RangeInputAdapter, false)))
        .b(writer, customScalarAdapters, value.workHours)
    }
    if (value.startingPointIds is f0_2.c_2) {
      writer.Y("startingPointIds")
      // Same wrapping as workHours, with the element adapter d_2.a applied to d_2.a.
      d_2.e(d_2.b(d_2.a(d_2.a)))
        .b(writer, customScalarAdapters, value.startingPointIds)
    }
  }
}
