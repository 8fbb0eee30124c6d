package app.graphql.adapter

import app.graphql.input.FaceRecognitionVerifyInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

object MutationIdInputAdapter : b_2<FaceRecognitionVerifyInput> {
  /**
   * Input objects are only ever sent, so reading one fails at once with an error.
   */
  override fun a(
    reader: f_2,
    customScalarAdapters: q_2,
  ): FaceRecognitionVerifyInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: FaceRecognitionVerifyInput,
  ) {
    // Optional field: written only when a value is present.
    if (value.clientMutationId is f0_2.c_2) {
      // This is the only field, so an absent clientMutationId makes the object write no keys.
      writer.Y("clientMutationId")
      d_2.e(d_2.i)
        .b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
