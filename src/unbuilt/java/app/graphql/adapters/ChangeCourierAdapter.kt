package app.graphql.adapters

import app.graphql.ChangeCourierMutation
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes ChangeCourierData, whose only field is "changeCourier".
 */
object ChangeCourierAdapter : b_2<ChangeCourierMutation.ChangeCourierData> {
  private val RESPONSE_NAMES = listOf("changeCourier")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      ChangeCourierMutation.ChangeCourierData {
    var changeCourier: ChangeCourierMutation.ChangeCourierPayload? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The field is not nullable, so it is decoded with ErrorListAdapter directly, with no null
        // wrapper.
        0 -> changeCourier = d_2.d(ErrorListAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null "changeCourier" fails here with a NullPointerException.
    return ChangeCourierMutation.ChangeCourierData(changeCourier!!)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: ChangeCourierMutation.ChangeCourierData
  ): Unit {
    writer.Y("changeCourier")
    d_2.d(ErrorListAdapter, false).b(writer, customScalarAdapters, value.changeCourier)
  }
}
