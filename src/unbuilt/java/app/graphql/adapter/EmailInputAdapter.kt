package app.graphql.adapter

import app.graphql.input.ValidateEmailInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for ValidateEmailInput; it is never read.
 */
public object EmailInputAdapter : b_2<ValidateEmailInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2):
      ValidateEmailInput {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: ValidateEmailInput,
  ) {
    // emailAddress is always written.
    writer.Y("emailAddress")
    d_2.a.b(writer, customScalarAdapters, value.emailAddress)
    // clientMutationId is written only when it is an f0_2.c_2; otherwise the key is omitted.
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
