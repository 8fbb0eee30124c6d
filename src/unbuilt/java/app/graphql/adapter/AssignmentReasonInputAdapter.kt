package app.graphql.adapter

import app.graphql.input.RejectInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for RejectInput; it is never read.
 */
public object AssignmentReasonInputAdapter : b_2<RejectInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): RejectInput
      {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: RejectInput,
  ) {
    writer.Y("assignmentId")
    d_2.a.b(writer, customScalarAdapters, value.assignmentId)
    // reason is written only when it is an f0_2.c_2.
    if (value.reason is f0_2.c_2) {
      writer.Y("reason")
      // The reason value is encoded through AssignmentReasonAdapter, so it goes out as the
      // RejectReason raw string.
      d_2.e(d_2.b(AssignmentReasonAdapter)).b(writer, customScalarAdapters, value.reason)
    }
    // clientMutationId is likewise emitted only when it is an f0_2.c_2.
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
