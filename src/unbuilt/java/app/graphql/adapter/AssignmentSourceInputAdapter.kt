package app.graphql.adapter

import app.graphql.input.ViewInput
import ha.b_2
import ha.d_2
import ha.f0_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Write-only adapter for ViewInput; it is never read.
 */
public object AssignmentSourceInputAdapter : b_2<ViewInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ViewInput {
    // Reading always fails, since this type may only appear as input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: ViewInput,
  ) {
    writer.Y("assignmentId")
    d_2.a.b(writer, customScalarAdapters, value.assignmentId)
    // source is written only when it is an f0_2.c_2.
    if (value.source is f0_2.c_2) {
      writer.Y("source")
      // The source value is encoded by wrapping DateScalarAdapter in d_2.b and then d_2.e.
      d_2.e(d_2.b(DateScalarAdapter)).b(writer, customScalarAdapters,
          value.source)
    }
    // clientMutationId is emitted only when it is an f0_2.c_2.
    if (value.clientMutationId is f0_2.c_2) {
      writer.Y("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
