package app.graphql.adapter

import app.graphql.input.SaveEtaInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object OrderTypeInputAdapter : b_2<SaveEtaInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): SaveEtaInput =
    error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: SaveEtaInput,
  ) {
    // The orderId, type and eta fields are always written; eta goes through a different adapter
    // from the two before it.
    writer.Y("orderId")
    d_2.a.b(writer, customScalarAdapters, value.orderId)
    writer.Y("type")
    d_2.a.b(writer, customScalarAdapters, value.type)
    writer.Y("eta")
    d_2.c.b(writer, customScalarAdapters, value.eta)
    // Optional field: written only when a value is present.
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      // Only the present case reaches this point, so an absent clientMutationId leaves no key at
      // all.
      d_2.e(d_2.i)
        .b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
