package app.graphql.adapters

import app.graphql.DradeLinStopBreakMutation
import app.graphql.adapter.LocationInputAdapter2

/**
 * Write-only adapter: the mutation's variables are serialized here, but reading them back from a
 * response is rejected.
 */
object CurrentPositionAdapter : ha.b_2<DradeLinStopBreakMutation> {
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): DradeLinStopBreakMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: DradeLinStopBreakMutation) {
    // Only written when the optional value is present
    if (value.currentPosition is ha.f0_2.c_2) {
      writer.Y("currentPosition")
      // The existing comment already covers the presence check; this writes the present location
      // value through the nested adapter wrapping.
      ha.d_2.e(ha.d_2.b(ha.d_2.d(LocationInputAdapter2, false, 1, null))).b(writer, customScalarAdapters, value.currentPosition)
    }
  }
}
