package app.graphql.adapter

import app.graphql.input.WorkHourInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object RangeInputAdapter : b_2<WorkHourInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): WorkHourInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: WorkHourInput,
  ) {
    // Optional fields: written only when a value is present.
    if (value.from is f0_2.c_2) {
      // The two bounds are independent, so either key may be left out, or both may be.
      writer.Y("from")
      d_2.e(d_2.i)
        .b(writer, customScalarAdapters, value.from)
    }
    if (value.to is f0_2.c_2) {
      writer.Y("to")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.to)
    }
  }
}
