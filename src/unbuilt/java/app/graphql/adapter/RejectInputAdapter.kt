package app.graphql.adapter

import app.graphql.input.CreateConversationInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object RejectInputAdapter : b_2<CreateConversationInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): CreateConversationInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CreateConversationInput,
  ) {
    // Optional fields: written only when a value is present.
    if (value.orderId is f0_2.c_2) {
      // An absent orderId leaves no key, so the output can start with reasonId.
      writer.Y("orderId")
      d_2.e(d_2.i)
        .b(writer, customScalarAdapters, value.orderId)
    }
    // The reasonId is always written, between the two optional fields.
    writer.Y("reasonId")
    d_2.a.b(writer, customScalarAdapters, value.reasonId)
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      // Only the present case reaches this point, so an absent clientMutationId leaves no key at
      // all.
      d_2.e(d_2.i)
        .b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
